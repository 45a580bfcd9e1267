/*
 * Writes backup infos and alarm instances to a file-based H2 database in a temporary directory,
 * then shuts it down. It reconnects to the same URL and checks that everything was kept and that
 * the queries filter and order as expected. Methods return 0 on success and negative codes on
 * failure. A batch holding an invalid id is rejected as a whole. The second session also moves a
 * backup from failed to queued and removes a queued one.
 */
package de.talrator.v5.re.shared;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.talrator.v5.shared.Basic;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class H2SqlDatabaseHandlerTest {
    /**
     * A second fixed timestamp, 800,000 ms before T.
     */
    private static final long MIDNIGHT = 1_699_999_200_000L;
    private static final long T = 1_700_000_000_000L;

    @Test
    void backupInfosAndAlarmInstancesAreStoredAndReadBack(@TempDir Path dir) throws Exception {
        // A file URL rather than an in-memory one, so the data outlives the shutdown of the first
        // session.
        String url = "jdbc:h2:" + dir.resolve("mds").toAbsolutePath();
        H2SqlDatabaseHandler db = new H2SqlDatabaseHandler(url);
        db.connect();
        try {
            // The single quotes in the alias are read back unchanged in the second session.
            assertEquals(0, db.addBackupInfo(new DataObjectBackupInfo(10L, "Gate 'north'", true, false,
                    new long[][] { { 0, 3_600_000 }, { 7_200_000, 9_000_000 } }, T, MIDNIGHT)));
            // This constructor also takes a volume (4096) and an error code (-23001). That places
            // the backup among the failed ones, while the first backup, with no error code, stays
            // queued.
            assertEquals(0, db.addBackupInfo(new DataObjectBackupInfo(11L, "Yard", false, true, new long[][] { { 0, 1000 } },
                    MIDNIGHT, T, MIDNIGHT, 4096L, -23001)));

            // Each entry holds the content id, a second value, the instance id, the start and the
            // end. The second value is what the occurrence records begin with further down.
            LinkedList<Long[]> instances = new LinkedList<>();
            instances.add(new Long[] { 10L, 5L, 100L, T, T + 500 });
            instances.add(new Long[] { 10L, 5L, 101L, T + 1000, T + 1300 });
            instances.add(new Long[] { 20L, 6L, 200L, T + 200, T + 900 });
            assertEquals(0, db.writeAlarmInstances(instances));
            assertEquals(0, db.addAlarmInstance(new DataObjectAlarmInstance(10L, 7L, 102L, T + 5000, T + 5100)));
            LinkedList<Long[]> invalid = new LinkedList<>();
            invalid.add(new Long[] { 10L, 5L, 103L, T + 6000, T + 6100 });
            invalid.add(new Long[] { 10L, 5L, -1L, T + 7000, T + 7100 });
            // The instance id -1 makes the batch fail with -20002. The valid instance 103 is not
            // kept either, as the empty query for T + 5500 to T + 8000 shows.
            assertEquals(-20002, db.writeAlarmInstances(invalid)); // none of them is written
        } finally {
            db.shutdown();
        }

        // a second connect keeps the tables of the same version
        db = new H2SqlDatabaseHandler(url);
        db.connect();
        try {
            assertEquals("6.17.1", db.getTableVersion("BackupInfos"));
            // Only backup 10 has no error code, so it is the single queued entry.
            List<DataObjectBackupInfo> queued = db.getQueuedBackups();
            assertEquals(1, queued.size());
            DataObjectBackupInfo backup = queued.get(0);
            assertEquals("Gate 'north'", backup.getContentAlias());
            assertTrue(backup.isExportStandardTrack());
            assertEquals(false, backup.isExportAlarmTrack());
            assertArrayEquals(new long[][] { { 0, 3_600_000 }, { 7_200_000, 9_000_000 } }, backup.getBackupTimeranges());
            assertNull(backup.getBackupErrorCode());
            assertEquals(Long.valueOf(10L), db.getQueuedBackup(10L).getContentId());

            List<DataObjectBackupInfo> failed = db.getFailedBackups();
            assertEquals(1, failed.size());
            assertEquals(Integer.valueOf(-23001), failed.get(0).getBackupErrorCode());
            assertEquals(Long.valueOf(4096L), failed.get(0).getBackupVolume());
            // Retrying backup 11 takes it off the failed list.
            assertEquals(0, db.retryBackup(11L, MIDNIGHT));
            assertEquals(0, db.getFailedBackups().size());
            // Discarding 10 removes it from the queue, which then holds only 11.
            assertEquals(0, db.discardFailedBackup(10L, MIDNIGHT));
            assertEquals(Long.valueOf(11L), db.getQueuedBackups().get(0).getContentId());
            assertEquals(1, db.getQueuedBackups().size());

            // Content 10 between T and T + 2000 gives 100 and 101, ordered by start. Each entry
            // holds the id, the start and the end.
            LinkedList<Long[]> found = db.getAlarmInstances(T, T + 2000, 10L);
            assertEquals(2, found.size());
            assertArrayEquals(new Long[] { 100L, T, T + 500 }, found.get(0));
            assertArrayEquals(new Long[] { 101L, T + 1000, T + 1300 }, found.get(1));
            // With a null content id, every content is searched, and 200 (start T + 200) sorts
            // between 100 (T) and 101 (T + 1000).
            assertEquals(Arrays.asList(100L, 200L, 101L), Arrays.asList(db.getAlarmInstances(T, T + 2000, null).stream()
                    .map(entry -> entry[0]).toArray()));
            assertEquals(0, db.getAlarmInstances(T + 5500, T + 8000, 10L).size());
            // The lookup needs both the instance id and its content id. Content 20 does not own
            // 101, so the result is null.
            assertArrayEquals(new Long[] { T + 1000, T + 1300 }, db.getAlarmInstance(101L, 10L));
            assertNull(db.getAlarmInstance(101L, 20L));

            // Content 10 up to T + 6000 gives two records: one for the second value 5 (instances
            // 100 and 101) and one for 7 (instance 102).
            LinkedList<byte[]> occurrences = db.getAlarmScenarioOccurrencies(T, T + 6000, 10L);
            assertEquals(2, occurrences.size());
            // 16 + 2 * 9 = 34 bytes for the record that covers two instances.
            assertEquals(16 + 2 * 9, occurrences.get(0).length);
            assertEquals(5L, Basic.byteArrayToInt8(occurrences.get(0), 0, 8));
            assertEquals(7L, Basic.byteArrayToInt8(occurrences.get(1), 0, 8));
        } finally {
            db.shutdown();
        }
    }
}
