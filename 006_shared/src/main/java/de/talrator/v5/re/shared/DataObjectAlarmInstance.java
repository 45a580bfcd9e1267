/*
 * Stores alarm instances, each a content ID, script ID, instance ID and start/end timestamps, in
 * the SQL table AlarmInstances and reads them back. The constructor checks the fields, and
 * updateEntry inserts them as a new row through an SQL string built by concatenation. The static
 * updateDatabaseSchema creates the table and its indexes, so it must run before any insert or
 * query can succeed. Three static readers query the table: getAlarmInstance finds one instance,
 * getAlarmInstances lists rows by start time, and getAlarmScenarioOccurrencies packs overlapping
 * alarms into one byte block per script.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.DefaultSystemTimeProvider;
import de.talrator.v5.shared.util.TalraTorException;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DataObjectAlarmInstance {
    private static final String tnAlarmInstances = "AlarmInstances";
    private static final String ColumnID = "ID";
    private static final String ColumnContentID = "ContentID";
    private static final String ColumnAlarmScriptID = "AlarmScriptID";
    private static final String ColumnAlarmInstanceID = "AlarmInstanceID";
    private static final String ColumnAlarmStart = "AlarmStart";
    private static final String ColumnAlarmEnd = "AlarmEnd";

    /**
     * Fixed name used only by toString, which keeps the text after the last dot, so it prints as
     * "DataObjectAlarmInstance@" plus the hash in hex.
     */
    private final static String CLASS_NAME = "de.talrator.v5.re.md.server.sql.DataObjectAlarmInstance";

    private Logger logger = null;

    private Long contentID = -1L;

    /**
     * The constructor stores this value without any check, so it may be null or negative;
     * getAlarmScenarioOccurrencies skips rows whose script ID is negative.
     */
    private Long alarmScriptID = -1L;
    private Long alarmInstanceID = 1L;
    private Long timestampAlarmStart = 1L;
    private Long timestampAlarmEnd = 1L;

    /**
     * Checks contentID, alarmInstanceID, tsAlarmStart and tsAlarmEnd in that order and throws code
     * -20002 on the first that is null or negative; zero passes. Each field is assigned before its
     * check, and no check ties the end to the start.
     */
    public DataObjectAlarmInstance(final Long contentID
                                 , final Long alarmScriptID
                                 , final Long alarmInstanceID
                                 , final Long tsAlarmStart
                                 , final Long tsAlarmEnd) throws TalraTorException {
        logger = LogManager.getLogger(getClass().getName());

        this.contentID = contentID;
        if ((null == contentID) || (0 > contentID)) {
            throw new TalraTorException(-20002, "Parameter <contentID>=[" + contentID + "] invalid!");

        } else {
            this.alarmScriptID = alarmScriptID;
            this.alarmInstanceID = alarmInstanceID;
            if ((null == alarmInstanceID) || (0 > alarmInstanceID)) {
                throw new TalraTorException(-20002, "Parameter <alarmInstanceID>=[" + alarmInstanceID + "] invalid!");

            } else {
                this.timestampAlarmStart = tsAlarmStart;
                if ((null == tsAlarmStart) || (0 > tsAlarmStart)) {
                    throw new TalraTorException(-20002, "Parameter <tsAlarmStart>=[" + tsAlarmStart + "] invalid!");

                } else {
                    this.timestampAlarmEnd = tsAlarmEnd;
                    if ((null == tsAlarmEnd) || (0 > tsAlarmEnd)) {
                        throw new TalraTorException(-20002, "Parameter <tsAlarmEnd>=[" + tsAlarmEnd + "] invalid!");
                    }
                }
            }
        }
    }

    /**
     * A null table version means the table is not tracked. In that case any existing table is
     * dropped, the version is recorded, the table is created and three indexes are built. The
     * AlarmEnd and ContentID/AlarmStart/AlarmEnd indexes are attempted on every call, outside that
     * branch, and a failure there is only logged.
     */
    public static void updateDatabaseSchema(final SqlDatabaseHandler sqlDatabaseHandler, final Logger logger) {
        final String versionObjects = sqlDatabaseHandler.getTableVersion(tnAlarmInstances);
        if (null == versionObjects) {
            if (sqlDatabaseHandler.doesTableExist(tnAlarmInstances)) {
                sqlDatabaseHandler.dropTable(tnAlarmInstances);
            }
            sqlDatabaseHandler.updateTableVersion(tnAlarmInstances, "5.4.2");
            sqlDatabaseHandler.executeSqlUpdate(createCreateQuery());
            long nanoStart = System.nanoTime();
            String idx = "idx" + tnAlarmInstances + "_" + ColumnID;
            String query = "CREATE INDEX " + idx + " ON " + tnAlarmInstances + " ( " + ColumnID + " )";
            // A result other than 0 from executeSqlUpdate counts as failure; the timing is still
            // logged afterwards.
            if (0 != sqlDatabaseHandler.executeSqlUpdate(query)) {
                logger.warn("Creating index failed with statement [" + query + "]");
            }
            // Nanoseconds are divided down to milliseconds here, while the later indexes log whole
            // seconds via toSeconds; e.g. 2,500,000,000 ns logs 2500 ms here but 2 s below.
            long duration = (System.nanoTime() - nanoStart) / 1_000_000;
            logger.info("Creating index  [" + query + "] lasts for [" + Basic.longToFormattedString(duration) + " ms]");

            nanoStart = System.nanoTime();
            idx = "idx" + tnAlarmInstances + "_" + ColumnContentID + "_" + ColumnAlarmStart;
            query = "CREATE INDEX " + idx + " ON " + tnAlarmInstances + " ( " + ColumnContentID + ", " + ColumnAlarmStart + " )";
            if (0 != sqlDatabaseHandler.executeSqlUpdate(query)) {
                logger.warn("Creating index failed with statement [" + query + "]");
            }
            duration = (System.nanoTime() - nanoStart) / 1_000_000;
            logger.info("Creating index  [" + query + "] lasts for [" + Basic.longToFormattedString(duration) + " ms]");

            nanoStart = System.nanoTime();
            idx = "idx" + tnAlarmInstances + "_" + ColumnAlarmInstanceID;
            query = "CREATE INDEX " + idx + " ON " + tnAlarmInstances + " ( " + ColumnAlarmInstanceID + " )";
            if (0 != sqlDatabaseHandler.executeSqlUpdate(query)) {
                logger.warn("Creating index failed with statement [" + query + "]");
            }
            duration = (System.nanoTime() - nanoStart) / 1_000_000;
            logger.info("Creating index  [" + query + "] lasts for [" + Basic.longToFormattedString(duration) + " ms]");
        }

        // Declared outside the try blocks so each catch can log the statement that failed.
        String query = null;
        try {
            final String idxAlarmInstances_AlarmEnd = "idx" + tnAlarmInstances + "_" + ColumnAlarmEnd;
            query = "CREATE INDEX " + idxAlarmInstances_AlarmEnd + " ON " + tnAlarmInstances + " ( " + ColumnAlarmEnd + " )";
            final long ts = System.nanoTime();
            if (0 != sqlDatabaseHandler.executeSqlUpdate(query)) {
                logger.warn("Creating index failed with statement [" + query + "]");
            } else {
                final long duration = TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - ts);
                logger.info("Creating index with statement [" + query + "] lasts for [" + Basic.longToFormattedString(duration) + " s]");
            }

        } catch (Throwable ex) {
            logger.warn("Trouble creating index with [" + query + "] :-(", ex);
        }

        try {
            final String idxAlarmInstances_ContentID_AlarmStart_AlarmEnd = "idx" + tnAlarmInstances + "_" + ColumnContentID + "_" + ColumnAlarmStart + "_" + ColumnAlarmEnd;
            query = "CREATE INDEX " + idxAlarmInstances_ContentID_AlarmStart_AlarmEnd + " ON " + tnAlarmInstances + " ( " + ColumnContentID + ", " + ColumnAlarmStart + ", " + ColumnAlarmEnd + " )";
            final long ts = System.nanoTime();
            if (0 != sqlDatabaseHandler.executeSqlUpdate(query)) {
                logger.warn("Creating index failed with statement [" + query + "]");
            } else {
                final long duration = TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - ts);
                logger.info("Creating index with statement [" + query + "] lasts for [" + Basic.longToFormattedString(duration) + " s]");
            }

        } catch (Throwable ex) {
            logger.warn("Trouble creating index with [" + query + "] :-(", ex);
        }

    }

    /**
     * Each call gets a fresh ID from Basic.createInt8UID, so calling updateEntry twice inserts two
     * rows with the same data. Field values go into the SQL text as they are, so a null script ID
     * appears as the word null.
     */
    private String createInsertQuery() {
        return "INSERT INTO " + tnAlarmInstances
                + " ( "
                + ColumnID + ", "
                + ColumnContentID + ", "
                + ColumnAlarmScriptID + ", "
                + ColumnAlarmInstanceID + ", "
                + ColumnAlarmStart + ", "
                + ColumnAlarmEnd
                + " ) VALUES "
                + " ( "
                + Basic.createInt8UID(new DefaultSystemTimeProvider()) + ", "
                + contentID + ", "
                + alarmScriptID + ", "
                + alarmInstanceID + ", "
                + timestampAlarmStart + ", "
                + timestampAlarmEnd
                + " )";
    }

    /**
     * Every column is BIGINT NOT NULL and there is no primary key; the indexes built in
     * updateDatabaseSchema give the lookups used by the readers.
     */
    private static String createCreateQuery() {
        return "CREATE TABLE " + tnAlarmInstances + " ( "
                + ColumnID + " BIGINT NOT NULL, "
                + ColumnContentID + " BIGINT NOT NULL, "
                + ColumnAlarmScriptID + " BIGINT NOT NULL, "
                + ColumnAlarmInstanceID + " BIGINT NOT NULL, "
                + ColumnAlarmStart + " BIGINT NOT NULL, "
                + ColumnAlarmEnd + " BIGINT NOT NULL "
                + "  "
                + ")";
    }

    /**
     * Always inserts a new row through createInsertQuery. Returns 0 on success and -20001 after
     * logging any failure. Only the statement is closed here; the connection stays with the
     * handler.
     */
    public int updateEntry(final SqlDatabaseHandler sqlDatabaseHandler) {
        int result = -1;
        Connection connection = sqlDatabaseHandler.getConnection();
        String query = null;
        try {
            query = createInsertQuery();

            try (Statement statement = connection.createStatement()) {
                statement.executeUpdate(query);
                result = 0;
            }
        } catch (Throwable ex) {
            logger.warn("Query failed: [" + query + "]", ex);
            result = -20001;
        }
        return result;
    }

    /**
     * Returns {AlarmStart, AlarmEnd} from the first row matching both IDs, or null when no row
     * matches or the query fails. With no ORDER BY, the database decides which row comes first
     * when several match.
     */
    public static Long[] getAlarmInstance(final Connection connection, final Logger logger, final Long contentID, final Long alarmInstanceID) {
        Long[] alarmInstance = null;
        String query = null;
        query = "SELECT " + ColumnAlarmStart + ", " + ColumnAlarmEnd + " FROM " + tnAlarmInstances + " WHERE " + ColumnContentID + " = " + contentID + " AND " + ColumnAlarmInstanceID + " = " + alarmInstanceID;
        try (Statement statement = connection.createStatement()) {
            try (ResultSet resultSet = statement.executeQuery(query)) {
                if (resultSet.next()) {
                    int index = 0;
                    Long tsAlarmStart = resultSet.getLong(++index);
                    Long tsAlarmEnd = resultSet.getLong(++index);
                    alarmInstance = new Long[] {tsAlarmStart, tsAlarmEnd};
                    logger.info("Found tsAlarmStart=[" + Basic.longToFormattedString(tsAlarmStart) + "], tsAlarmEnd=[" + Basic.longToFormattedString(tsAlarmEnd) + "] for query [" + query + "]");
                }
            }
        } catch (Throwable ex) {
            logger.warn("Query failed: [" + query + "]", ex);
        }
        return alarmInstance;
    }

    /**
     * The WHERE clause selects alarms that overlap the window, so an alarm started before
     * startTimestamp but ending inside it is included. Ordering by script, then start, keeps each
     * script's rows together, which lets the loop emit one block per script. A failure is logged
     * and the blocks gathered so far are returned.
     */
    public static LinkedList<byte[]> getAlarmScenarioOccurrencies(final Connection connection, final Logger logger, final Long contentID, final Long startTimestamp, final Long endTimestamp) {
        LinkedList<byte[]> alarmScenarioOccurrencies = new LinkedList<>();
        String query = "SELECT " + ColumnAlarmScriptID + ", " + ColumnAlarmStart + ", " + ColumnAlarmEnd + " FROM " + tnAlarmInstances
                + " WHERE " + ColumnContentID + " = " + contentID
                + " AND " + ColumnAlarmStart + " <= " + endTimestamp
                + " AND " + ColumnAlarmEnd + " >= " + startTimestamp
                + " ORDER BY " + ColumnAlarmScriptID + ", " + ColumnAlarmStart;
        try (Statement statement = connection.createStatement()) {
            try (ResultSet resultSet = statement.executeQuery(query)) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                long alarmScriptID;
                // -1 never equals a script ID that reaches the comparison, because negative IDs
                // are skipped, so the first valid row always opens a block.
                long currentAlarmScriptID = -1;
                long tsAbsolute = -1;
                while (resultSet.next()) {
                    int nCursor = 1;
                    alarmScriptID = resultSet.getLong(nCursor++);
                    long tsAlarmStart = resultSet.getLong(nCursor++);
                    long tsAlarmEnd = resultSet.getLong(nCursor++);
                    if (0 > alarmScriptID) {
                        continue;
                    }
                    // a new script starts a new block: script id and absolute start, followed by relative occurrences
                    if (currentAlarmScriptID != alarmScriptID) {
                        currentAlarmScriptID = alarmScriptID;
                        // Flushes the block of the previous script before reset; for the first
                        // script the stream is still empty and nothing is added.
                        byte[] result = baos.toByteArray();
                        if (0 < result.length) {
                            alarmScenarioOccurrencies.add(result);
                        }
                        // The block's base time is its first occurrence's start; because rows are
                        // sorted by start, the later relative offsets are never negative.
                        tsAbsolute = tsAlarmStart;
                        baos.reset();
                        baos.write(Basic.int8ToByteArray(alarmScriptID));
                        baos.write(Basic.int8ToByteArray(tsAbsolute));
                    }

                    // Each occurrence takes 9 bytes: a 5-byte start offset and a 4-byte duration.
                    // E.g. script 7 with alarms (1000,1060) and (1500,1520) gives id 7 and base
                    // 1000 (16 bytes), then (0,60) and (500,20), 34 bytes in all.
                    Long alarmStartRelative = tsAlarmStart - tsAbsolute;
                    Long alarmDuration = tsAlarmEnd - tsAlarmStart;
                    baos.write(Basic.int8ToByteArray(alarmStartRelative, 5));
                    baos.write(Basic.int8ToByteArray(alarmDuration, 4));
                }
                // The last script's block is still only in the stream after the loop, so it is
                // flushed here.
                byte[] result = baos.toByteArray();
                if (0 < result.length) {
                    alarmScenarioOccurrencies.add(result);
                }
            }
        } catch (Throwable ex) {
            logger.warn("Query failed: [" + query + "]", ex);
        }

        return alarmScenarioOccurrencies;
    }

    /**
     * Filters on ContentID only when it is positive; null, zero or negative lists every content.
     * Unlike getAlarmScenarioOccurrencies, the window applies to AlarmStart alone, both ends
     * inclusive, so an alarm started before nStartTimestamp is left out even if still running.
     */
    public static LinkedList<Long[]> getAlarmInstances(final Connection connection, final Logger logger, final Long nContentID, final Long nStartTimestamp, final Long nEndTimestamp) {
        LinkedList<Long[]> alarmInstances = new LinkedList<>();

        String sOptionalContentID = "";
        if ((nContentID != null) && (nContentID > 0)) {
            sOptionalContentID = ColumnContentID + " = " + nContentID + " AND ";
        }

        String query = "SELECT * FROM " + tnAlarmInstances
                + " WHERE " + sOptionalContentID + ColumnAlarmStart + " >= " + nStartTimestamp + " AND " + ColumnAlarmStart + " <= " + nEndTimestamp
                + " ORDER BY " + ColumnAlarmStart;
        try (Statement statement = connection.createStatement()) {
            try (ResultSet resultSet = statement.executeQuery(query)) {
                while (resultSet.next()) {
                    int nCursor = 1;
                    // skip ID, ContentID and AlarmScriptID
                    resultSet.getLong(nCursor++);
                    resultSet.getLong(nCursor++);
                    resultSet.getLong(nCursor++);
                    // SELECT * is read by position, so positions 4 to 6 depend on the column order
                    // in createCreateQuery; reordering the table's columns would shift these
                    // values.
                    long instanceID = resultSet.getLong(nCursor++);
                    Long tsAlarmStart = resultSet.getLong(nCursor++);
                    Long tsAlarmEnd = resultSet.getLong(nCursor++);
                    // Each entry is {instanceID, start, end}, and entries come in ascending start
                    // order.
                    alarmInstances.add(new Long[]{instanceID, tsAlarmStart, tsAlarmEnd});
                }
                logger.info("[" + Basic.longToFormattedString(alarmInstances.size()) + "] entries for query [" + query + "]");
            }
        } catch (Throwable ex) {
            logger.warn("Query failed: [" + query + "]", ex);
        }

        return alarmInstances;
    }

    @Override
    public String toString() {
        // Uses the fixed CLASS_NAME instead of getClass(), so subclasses print the same short
        // name.
        String sThis = CLASS_NAME + "@" + Integer.toHexString(hashCode());
        return "[" + sThis.substring(sThis.lastIndexOf('.') + 1) + ", contentID=[" + contentID + "], alarmScriptID=[" + alarmScriptID + "], alarmInstanceID=[" + alarmInstanceID + "]"
                + ", tsAlarmStart=[" + timestampAlarmStart + "], tsAlarmEnd=[" + timestampAlarmEnd + "]"
                + "]";
    }
}
