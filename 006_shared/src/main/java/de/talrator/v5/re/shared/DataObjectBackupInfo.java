package de.talrator.v5.re.shared;

import de.talrator.v5.shared.util.TalraTorException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class contains all data for a single backup
 */
public class DataObjectBackupInfo {
	private static final String CLASS_NAME = "de.talrator.v5.re.md.server.sql.DataObjectBackupInfo";  //$NON-NLS-1$

	/** Name of the database table which contains the backup information */
	private static final String TN_BACKUP_INFO = "BackupInfos";  //$NON-NLS-1$

	/** Version of the <BackupInfos> table */
	private static final String BACKUP_INFOS_VERSION = "6.17.1";  //$NON-NLS-1$

	/** Content ID of the context video */
	private Long contentId;

	/** Content alias of the context video */
	private String contentAlias;

	/** Is the standard track backed up? */
	private Boolean exportStandardTrack;

	/** Is the alarm track backed up? */
	private Boolean exportAlarmTrack;

	/** Backup time ranges for that day */
	private long[][] backupTimeranges;

	/** Timestamp of the midnight of that day */
	private Long midnightBackupDay;

	/** Timestamp of the start of the backup */
	private Long timestampStartOfBackup;

	/** Timestamp of the first video frame */
	private Long videoStartTime;

	/** Volume of all backed up video files */
	private Long backupVolume;

	/** Error code of the backup, null while the backup is queued */
	private Integer backupErrorCode;

	/** (log4j) logger */
	private Logger logger;

	/**
	 * Constructor
	 *
	 * @param contentId The content id of this backup
	 * @param contentAlias The content alias of this backup
	 * @param bExportStandardTrack Whether to export the standard track
	 * @param bExportAlarmTrack Whether to export the alarm track
	 * @param backupTimeranges Backup time ranges
	 * @param midnightBackupDay Midnight of that day
	 * @param tsStartOfBackup Timestamp of the start of the backup
	 * @param videoStartTime Timestamp of the first video frame
	 * @param backupVolume The volume of all backed up video files
	 * @param backupErrorCode The error code of the backup
	 *
	 * @throws TalraTorException
	 *     If a parameter has an invalid value (e.g.: NULL)
	 */
	public DataObjectBackupInfo(Long contentId, String contentAlias, Boolean bExportStandardTrack, Boolean bExportAlarmTrack, long[][] backupTimeranges, Long midnightBackupDay, Long tsStartOfBackup, Long videoStartTime, Long backupVolume, Integer backupErrorCode) throws TalraTorException {
		// The delegated constructor sets videoStartTime from the first range and
		// timestampStartOfBackup from the current time; both are then overwritten with the stored
		// values.
		this(contentId, contentAlias, bExportStandardTrack, bExportAlarmTrack, backupTimeranges, System.currentTimeMillis(), midnightBackupDay);
		this.timestampStartOfBackup = tsStartOfBackup;
		// The field is assigned before the check, so a rejected value never reaches a caller
		// because the constructor throws.
		if(tsStartOfBackup == null || tsStartOfBackup < 0) {
			throw new TalraTorException(-20002, "Parameter <tsStartOfBackup>=[" + tsStartOfBackup + "] invalid!");  //$NON-NLS-1$
		}
		this.videoStartTime = videoStartTime;
		// Unlike the other timestamps, a negative videoStartTime is accepted; only null is
		// rejected.
		if(videoStartTime == null) {
			throw new TalraTorException(-20002, "Parameter <videoStartTime> is null");  //$NON-NLS-1$
		}
		this.backupVolume = backupVolume;
		// A null error code marks the backup as queued; getQueuedBackups and getQueuedBackup
		// select exactly those rows.
		this.backupErrorCode = backupErrorCode;
	}

	/**
	 * Constructor
	 *
	 * @param contentId The content id of this backup
	 * @param contentAlias The content alias of this backup
	 * @param bExportStandardTrack Whether to export the standard track
	 * @param bExportAlarmTrack Whether to export the alarm track
	 * @param backupTimeranges Backup time ranges
	 * @param startOfBackup Timestamp of the start of the backup
	 * @param midnightBackupDay Midnight of that day
	 *
	 * @throws TalraTorException
	 *     If a parameter has an invalid value (e.g.: NULL)
	 */
	public DataObjectBackupInfo(Long contentId, String contentAlias, Boolean bExportStandardTrack, Boolean bExportAlarmTrack, long[][] backupTimeranges, long startOfBackup, Long midnightBackupDay) throws TalraTorException {
		// The logger is created first so it exists even though every later check may throw.
		logger = LogManager.getLogger(getClass().getName());
        
		this.contentId = contentId;
		if(contentId == null || contentId < 0) {
			throw new TalraTorException(-20002, "Parameter <contentID>=[" + contentId + "] invalid!");  //$NON-NLS-1$
		}

		this.contentAlias = contentAlias;
		if(contentAlias == null || contentAlias.trim().length() <= 0) {
			throw new TalraTorException(-20002, "Parameter <contentAlias>=[" + contentAlias + "] invalid!");  //$NON-NLS-1$
		}

		this.exportStandardTrack = bExportStandardTrack;
		if(bExportStandardTrack == null) {
			throw new TalraTorException(-20002, "Parameter <bExportStandardTrack>=null!");  //$NON-NLS-1$
		}

		this.exportAlarmTrack = bExportAlarmTrack;
		if(bExportAlarmTrack == null) {
			throw new TalraTorException(-20002, "Parameter <bExportAlarmTrack>=null!");  //$NON-NLS-1$
		}

		this.backupTimeranges = backupTimeranges;
		// Only the first range is checked for being non-empty; it must hold a start, because
		// videoStartTime is derived from it.
		if(backupTimeranges == null || backupTimeranges.length == 0 || backupTimeranges[0].length == 0) {
			throw new TalraTorException(-20002, "Parameter <backupTimeranges> invalid!");  //$NON-NLS-1$
		}

		this.midnightBackupDay = midnightBackupDay;
		if(midnightBackupDay == null || midnightBackupDay < 0) {
			throw new TalraTorException(-20002, "Parameter <midnightBackupDay>=[" + midnightBackupDay + "] invalid!");  //$NON-NLS-1$
		}
		// Derived start of video, e.g. midnight 1,000,000 plus range start 3,600,000 gives
		// 4,600,000.
		this.videoStartTime = midnightBackupDay + backupTimeranges[0][0];
		this.timestampStartOfBackup = startOfBackup;
		// A new backup starts with volume 0 and a null error code, so it is stored as queued.
		this.backupVolume = 0L;
	}

	public Long getContentId() {
		return contentId;
	}

	public String getContentAlias() {
		return contentAlias;
	}

	public Boolean isExportStandardTrack() {
		return exportStandardTrack;
	}

	public Boolean isExportAlarmTrack() {
		return exportAlarmTrack;
	}

	public Long getMidnightBackupDay() {
		return midnightBackupDay;
	}

	public Long getTimestampStartOfBackup() {
		return timestampStartOfBackup;
	}

	public Long getVideoStartTime() {
		return videoStartTime;
	}

	public Long getBackupVolume() {
		return backupVolume;
	}

	public Integer getBackupErrorCode() {
		return backupErrorCode;
	}


	/** Sets the start time, volume and error code of the backup. */
	public void finalizeData(Long tsStartOfBackup, Long backupVolume, Integer backupErrorCode) throws TalraTorException {
		// Same rule as the full constructor: a null or negative start throws, though the field has
		// already been overwritten.
		this.timestampStartOfBackup = tsStartOfBackup;
		if(tsStartOfBackup == null || tsStartOfBackup < 0) {
			throw new TalraTorException(-20002, "Parameter <tsStartOfBackup>=[" + tsStartOfBackup + "] invalid!");  //$NON-NLS-1$
		}
		this.backupVolume = backupVolume;
		this.backupErrorCode = backupErrorCode;
	}

	/**
	 * Recreates the database table and its indexes if the stored table version differs.
	 *
	 * @param sqlDatabaseHandler The database handler
	 * @param logger A logger
	 */
	public static void updateDatabaseSchema(SqlDatabaseHandler sqlDatabaseHandler, Logger logger) {
		String version = sqlDatabaseHandler.getTableVersion(TN_BACKUP_INFO);
		// Any version mismatch drops the table, so all stored backup entries are lost on a schema
		// change.
		if(version == null || !BACKUP_INFOS_VERSION.equals(version)) {
			sqlDatabaseHandler.dropTable(TN_BACKUP_INFO);
			// The version is recorded before the table is created; if creation fails, the next
			// call will not try again.
			sqlDatabaseHandler.updateTableVersion(TN_BACKUP_INFO, BACKUP_INFOS_VERSION);
			sqlDatabaseHandler.executeSqlUpdate(createCreateQuery());

			final String idxBackupErrorCode = "idxBackupErrorCode" + TN_BACKUP_INFO;  //$NON-NLS-1$
			final String query = "CREATE INDEX " + idxBackupErrorCode + " ON " + TN_BACKUP_INFO+ " ( BackupErrorCode )";  //$NON-NLS-1$
			// A non-zero result from the handler is treated as failure; index errors only log and
			// do not stop the remaining steps.
			if(sqlDatabaseHandler.executeSqlUpdate(query) != 0) {
				logger.warn("Creating index failed with statement [" + query + "]");  //$NON-NLS-1$
			}
			final String idxContentID = "idxContentID" + TN_BACKUP_INFO;  //$NON-NLS-1$
			// This index matches the ContentID and MidnightBackupDay pair used as the entry key by
			// update, retry and discard.
			final String queryContentId = "CREATE INDEX " + idxContentID + " ON " + TN_BACKUP_INFO+ " ( ContentID, MidnightBackupDay )";  //$NON-NLS-1$
			if(sqlDatabaseHandler.executeSqlUpdate(queryContentId) != 0) {
				logger.warn("Creating index failed with statement [" + queryContentId + "]");  //$NON-NLS-1$
			}
			
			final String idxStartOfBackup = "idxStartOfBackup" + TN_BACKUP_INFO;  //$NON-NLS-1$
			final String queryStartOfBackup = "CREATE INDEX " + idxStartOfBackup + " ON " + TN_BACKUP_INFO+ " ( StartOfBackup )";  //$NON-NLS-1$
			if(sqlDatabaseHandler.executeSqlUpdate(queryStartOfBackup) != 0) {
				logger.warn("Creating index failed with statement [" + queryStartOfBackup + "]");  //$NON-NLS-1$
			}
		}
	}

	/**
	 * Returns an sql insert statement which inserts contained data into the corresponding table
	 */
	public String createInsertQuery() {
		StringBuilder sBackupTimeranges = new StringBuilder();
		for(long[] backupTimerange : backupTimeranges) {
			// Serialized as "start:end;" per range, e.g. {{0,3600000},{7200000,9000000}} becomes
			// "0:3600000;7200000:9000000;". The parsers rely on this format, and it must fit in
			// VARCHAR(256).
			sBackupTimeranges.append(backupTimerange[0]).append(":").append(backupTimerange[1]).append(";");  //$NON-NLS-1$
		}
		// single quotes in the alias are doubled so that it stays a literal
		String escapedAlias = contentAlias == null ? null : contentAlias.replace("'", "''");  //$NON-NLS-1$
		return "INSERT INTO " + TN_BACKUP_INFO + " ( ContentID, ContentAlias, ExportStandardTrack, ExportAlarmTrack, "  //$NON-NLS-1$
		                                          + "MidnightBackupDay, BackupTimeranges, StartOfBackup, VideoStartTime, BackupVolume, BackupErrorCode ) "  //$NON-NLS-1$
		                                          + "VALUES( " + contentId + ", '" + escapedAlias + "', " + exportStandardTrack + ", " + exportAlarmTrack + ", "  //$NON-NLS-1$
		                                          + "" + midnightBackupDay + ", '" + sBackupTimeranges + "', " + timestampStartOfBackup + ", " + videoStartTime + ", " +backupVolume+ ", " + backupErrorCode + " )";  //$NON-NLS-1$
	}

	/** Returns an SQL statement needed for creating the database table which contains the backup information */
	private static String createCreateQuery() {
		// The column order here must match the fixed column indexes used by the readers, because
		// they use SELECT *.
		return "CREATE TABLE " + TN_BACKUP_INFO + " ( ContentID BIGINT NOT NULL, ContentAlias VARCHAR( 256 ) NOT NULL, ExportStandardTrack Boolean NOT NULL, ExportAlarmTrack Boolean NOT NULL, BackupTimeranges VARCHAR( 256 ) NOT NULL, MidnightBackupDay BIGINT NOT NULL, StartOfBackup BIGINT NOT NULL, VideoStartTime BIGINT NOT NULL, BackupVolume BIGINT NOT NULL, BackupErrorCode INT )";  //$NON-NLS-1$
	}

	/**	Returns backup time ranges */
	public long[][] getBackupTimeranges() {
		return backupTimeranges;
	}

	/** Inserts or replaces this entry into the database. */
	public int updateEntry(SqlDatabaseHandler sqlDatabaseHandler) {

		Connection connection = sqlDatabaseHandler.getConnection();

		String query = null;
		try {
			// Delete then insert keeps one row per content and day. The two statements are not run
			// in one transaction here, so a failed insert leaves the entry deleted.
			query = "DELETE FROM " + TN_BACKUP_INFO + " WHERE ContentID=" + contentId + " AND MidnightBackupDay=" + midnightBackupDay;  //$NON-NLS-1$
			try(Statement statement = connection.createStatement()) {
				statement.executeUpdate(query);

				query = createInsertQuery();
				statement.executeUpdate(query);
			}
		}
		catch (Throwable ex) {
			logger.warn("Query failed: [" + query + "]", ex);  //$NON-NLS-1$
			return -20001;
		}
		return 0;
	}
	
	/**
	 * Returns all backups with a negative error code, ordered by start of backup.
	 */
	public static List<DataObjectBackupInfo> getFailedBackups(SqlDatabaseHandler sqlDatabaseHandler, Logger logger) {

		LinkedList<DataObjectBackupInfo> result = new LinkedList<DataObjectBackupInfo>();
		Connection connection = sqlDatabaseHandler.getConnection();
		
		// Only negative codes count as failed; rows with a null code or a code of zero or more are
		// excluded.
		String query = "SELECT * FROM " + TN_BACKUP_INFO + " WHERE BackupErrorCode < 0" + " ORDER BY StartOfBackup";
		try {
			try(Statement statement = connection.createStatement()) {
				try(ResultSet resultSet = statement.executeQuery(query)) {
					while(resultSet.next()) {
						int index = 0;
						Long contentID = Long.parseLong(resultSet.getString(++index));
						String contentAlias = resultSet.getString(++index);
						Boolean exportStandardTrack = Boolean.parseBoolean(resultSet.getString(++index));
						Boolean exportAlarmTrack = Boolean.parseBoolean(resultSet.getString(++index));
						String sBackupTimeranges = resultSet.getString(++index);
						Long midnightBackupDay = Long.parseLong(resultSet.getString(++index));
						Long tsStartOfBackup = Long.parseLong(resultSet.getString(++index));
						Long videoStartTime = Long.parseLong(resultSet.getString(++index));
						Long backupVolume = Long.parseLong(resultSet.getString(++index));
						// BackupErrorCode is never null here because of the WHERE clause, so
						// parsing it directly is fine.
						Integer backupErrorCode = Integer.parseInt(resultSet.getString(++index));
						
						LinkedList<long[]> timeranges = new LinkedList<long[]>();
						StringTokenizer st = new StringTokenizer(sBackupTimeranges, ";");  //$NON-NLS-1$
						while(st.hasMoreElements()) {
							StringTokenizer st2 = new StringTokenizer(st.nextToken(), ":");  //$NON-NLS-1$
							long start = Long.parseLong(st2.nextToken());
							long end = Long.parseLong(st2.nextToken());
							timeranges.add(new long[] {start, end});
						}
						long[][] backupTimeranges = new long[timeranges.size()][2];
						for(int i = 0; i < timeranges.size(); i++) {
							backupTimeranges[i] = timeranges.get(i);
						}
						result.add(new DataObjectBackupInfo(contentID, contentAlias, exportStandardTrack, exportAlarmTrack, backupTimeranges, midnightBackupDay, tsStartOfBackup, videoStartTime, backupVolume, backupErrorCode));
					}
				}
			}
		}
		catch (Throwable ex) {
			logger.warn("Trouble executing sql statement [" + query + "] :-(", ex);  //$NON-NLS-1$
		}
		return result;
	}
	
	/**
	 * Returns all backups without an error code.
	 */
	public static List<DataObjectBackupInfo> getQueuedBackups(SqlDatabaseHandler sqlDatabaseHandler, Logger logger) {

		LinkedList<DataObjectBackupInfo> result = new LinkedList<DataObjectBackupInfo>();
		Connection connection = sqlDatabaseHandler.getConnection();
		
		String query = "SELECT * FROM " + TN_BACKUP_INFO + " WHERE BackupErrorCode IS NULL";
		try {
			try(Statement statement = connection.createStatement()) {
				try(ResultSet resultSet = statement.executeQuery(query)) {
					while(resultSet.next()) {
						result.add(createDataObjectBackupInfo(resultSet));
					}
				}
			}
		}
		catch (Throwable ex) {
			logger.warn("Trouble executing sql statement [" + query + "] :-(", ex);  //$NON-NLS-1$
		}
		
		if(!result.isEmpty()) {
			logger.info("There are [" + result.size() + "] queued backup jobs.");  //$NON-NLS-1$
		}
		
		return result;
	}

	/**
	 * Returns the first queued backup of the given content, or null if there is none.
	 */
	public static DataObjectBackupInfo getQueuedBackup(SqlDatabaseHandler sqlDatabaseHandler, Logger logger, long contentId) throws SQLException, TalraTorException {

		Connection connection = sqlDatabaseHandler.getConnection();
		
		String query = "SELECT * FROM " + TN_BACKUP_INFO + " WHERE ContentID=" + contentId + " AND BackupErrorCode IS NULL";
		try(Statement statement = connection.createStatement()) {
			try(ResultSet resultSet = statement.executeQuery(query)) {
				// Only the first matching row is used, and the query gives no ordering; if several
				// rows exist for this content, which one comes back depends on the database.
				if(resultSet.next()) {
					return createDataObjectBackupInfo(resultSet);
				}
			}
		}
		return null;
	}

	/**
	 * Resets the error code of the given backup so that it is queued again.
	 */
	public static int retryBackup(SqlDatabaseHandler sqlDatabaseHandler, Long contentID, Long midnightBackupDay, Logger logger) {

		String query = null;
		try {
			// Setting the code to null puts the entry back into the set returned by the queued
			// queries.
			query = "UPDATE " + TN_BACKUP_INFO + " SET BackupErrorCode=null Where ContentID=" + contentID + " AND MidnightBackupDay=" + midnightBackupDay;  //$NON-NLS-1$
			int count;
			try(Statement statement = sqlDatabaseHandler.getConnection().createStatement()) {
				count = statement.executeUpdate(query);
			}
			logger.info("Query=[" + query + "]");  //$NON-NLS-1$
			logger.info("   [" + count + "] entries updated!");  //$NON-NLS-1$
		}
		catch (Throwable ex) {
			logger.warn("Query failed: [" + query + "]", ex);  //$NON-NLS-1$
			return -20001;
		}
		return 0;
	}

	/**
	 * Deletes the given backup entry.
	 */
	public static int discardFailedBackup(SqlDatabaseHandler sqlDatabaseHandler, Long contentID, Long midnightBackupDay, Logger logger) {

		String query = null;
		try {
			query = "DELETE FROM " + TN_BACKUP_INFO + " WHERE ContentID=" + contentID + " AND MidnightBackupDay=" + midnightBackupDay;  //$NON-NLS-1$
			int count;
			try(Statement statement = sqlDatabaseHandler.getConnection().createStatement()) {
				count = statement.executeUpdate(query);
			}
			logger.info("Query=[" + query + "]");  //$NON-NLS-1$
			logger.info("   [" + count + "] entries deleted!");  //$NON-NLS-1$
		}
		catch (Throwable ex) {
			logger.warn("Query failed: [" + query + "]", ex);  //$NON-NLS-1$
			return -20001;
		}
		return 0;
	}

	/**
	 * Creates a backup info from the current row of the result set.
	 */
	private static DataObjectBackupInfo createDataObjectBackupInfo(ResultSet resultSet) throws SQLException, TalraTorException {
		int index = 0;
		Long contentID = Long.parseLong(resultSet.getString(++index));
		String contentAlias = resultSet.getString(++index);
		Boolean exportStandardTrack = Boolean.parseBoolean(resultSet.getString(++index));
		Boolean exportAlarmTrack = Boolean.parseBoolean(resultSet.getString(++index));
		String sBackupTimeranges = resultSet.getString(++index);
		Long midnightBackupDay = Long.parseLong(resultSet.getString(++index));
		Long tsStartOfBackup = Long.parseLong(resultSet.getString(++index));
		Long videoStartTime = Long.parseLong(resultSet.getString(++index));
		Long backupVolume = Long.parseLong(resultSet.getString(++index));
		String sbackupErrorCode = resultSet.getString(++index);
		// A null column stays null, which keeps the queued state after the round trip.
		Integer backupErrorCode = sbackupErrorCode == null ? null : Integer.valueOf(Integer.parseInt(sbackupErrorCode));
		
		LinkedList<long[]> timeranges = new LinkedList<long[]>();
		StringTokenizer st = new StringTokenizer(sBackupTimeranges, ";");  //$NON-NLS-1$
		// StringTokenizer skips empty tokens, so the trailing ';' adds no extra range. An empty
		// string gives no ranges, and the constructor then throws.
		while(st.hasMoreElements()) {
			StringTokenizer st2 = new StringTokenizer(st.nextToken(), ":");  //$NON-NLS-1$
			long start = Long.parseLong(st2.nextToken());
			long end = Long.parseLong(st2.nextToken());
			timeranges.add(new long[] {start, end});
		}
		long[][] backupTimeranges = new long[timeranges.size()][2];
		for(int i = 0; i < timeranges.size(); i++) {
			backupTimeranges[i] = timeranges.get(i);
		}
		final DataObjectBackupInfo result = new DataObjectBackupInfo(contentID, contentAlias, exportStandardTrack, exportAlarmTrack, backupTimeranges, midnightBackupDay, tsStartOfBackup, videoStartTime, backupVolume, backupErrorCode);
		return result;
	}

	@Override
	public String toString() {
		final String sThis = CLASS_NAME + "@" + Integer.toHexString(hashCode());
		// Only the simple class name after the last dot is shown, followed by the identity hash.
		return "[" + sThis.substring(sThis.lastIndexOf('.') + 1) + ", ContentID=[" + contentId + "], ContentAlias=[" + contentAlias + "], ExportStandardTrack=[" + exportStandardTrack + "]"//$NON-NLS-1$
		       + ", ExportAlarmTrack=[" + exportAlarmTrack + "]"//$NON-NLS-1$
		       + ", BackupTimeranges=[" + Arrays.toString(backupTimeranges) + "], MidnightBackupDay=[" + midnightBackupDay + "]"//$NON-NLS-1$
		       + ", StartOfBackup=[" + timestampStartOfBackup + "], BackupVolume=[" + backupVolume + "], BackupErrorCode=[" + backupErrorCode + "]]";//$NON-NLS-1$
	}
}
