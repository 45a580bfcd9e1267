/*
 * Stores backup records and alarm instances in an H2 database through a single JDBC connection
 * held by this handler. connect must run first: it opens the connection, creates the version table
 * if needed, and then passes this handler to DataObjectBackupInfo and DataObjectAlarmInstance so
 * they can update their own schemas. Most methods only delegate to those two classes. Backup calls
 * pass this handler, while alarm queries pass the raw connection. SQL failures are logged and
 * turned into -20001, null or false rather than thrown, except in connect and getQueuedBackup.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.util.TalraTorException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * SqlDatabaseHandler on an H2 database (JDBC URL, e.g. "jdbc:h2:./mds" or "jdbc:h2:mem:mds").
 * connect() opens the connection and creates or updates the tables the way the data objects
 * define them; table versions are kept in the table TableVersions (TableName, Version).
 * Backups are identified by (content id, midnight of the backup day), alarm instances by
 * (content id, alarm instance id).
 */
public class H2SqlDatabaseHandler implements SqlDatabaseHandler {
    /**
     * Table that maps each table name to its schema version string. getTableVersion,
     * updateTableVersion and ensureTableTableVersion use it.
     */
    private static final String TN_TABLE_VERSIONS = "TableVersions";

    private final Logger logger = LogManager.getLogger(H2SqlDatabaseHandler.class);
    private final String jdbcUrl;
    /**
     * Set by connect and reset to null by shutdown. Every statement of this handler runs on it,
     * including the transaction in writeAlarmInstances.
     */
    private Connection connection = null;

    public H2SqlDatabaseHandler(String jdbcUrl) {
        this.jdbcUrl = jdbcUrl;
    }

    @Override
    public void connect() throws TalraTorException {
        try {
            // A failure is rethrown as TalraTorException -20001 with the URL, so the schema steps
            // below run only once a connection exists.
            connection = DriverManager.getConnection(jdbcUrl, "sa", "");
        } catch (SQLException ex) {
            throw new TalraTorException(-20001, "Cannot connect to [" + jdbcUrl + "]: " + ex.getMessage(), ex);
        }
        // This runs before the data object schema updates, so the version table already exists
        // when they receive this handler.
        ensureTableTableVersion();
        DataObjectBackupInfo.updateDatabaseSchema(this, logger);
        DataObjectAlarmInstance.updateDatabaseSchema(this, logger);
    }

    @Override
    public void shutdown() {
        // A second shutdown does nothing. A failing close is only logged, and the field is cleared
        // anyway.
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException ex) {
                logger.warn("Closing [" + jdbcUrl + "] failed: " + ex.getMessage());
            }
            connection = null;
        }
    }

    @Override
    public Connection getConnection() {
        return connection;
    }

    @Override
    public int addBackupInfo(DataObjectBackupInfo backupInfo) {
        // The backup info writes itself through this handler, and its result code is passed on
        // unchanged.
        return backupInfo.updateEntry(this);
    }

    @Override
    public List<DataObjectBackupInfo> getFailedBackups() {
        return DataObjectBackupInfo.getFailedBackups(this, logger);
    }

    @Override
    public List<DataObjectBackupInfo> getQueuedBackups() {
        return DataObjectBackupInfo.getQueuedBackups(this, logger);
    }

    /** @param nextSequenceID the content id of the backup */
    @Override
    public DataObjectBackupInfo getQueuedBackup(long nextSequenceID) throws SQLException, TalraTorException {
        return DataObjectBackupInfo.getQueuedBackup(this, logger, nextSequenceID);
    }

    @Override
    public LinkedList<Long[]> getAlarmInstances(Long fromTimestamp, Long toTimestamp, Long contentFilter) {
        // The data object takes the content filter first, so the arguments are reordered here.
        return DataObjectAlarmInstance.getAlarmInstances(connection, logger, contentFilter, fromTimestamp, toTimestamp);
    }

    @Override
    public LinkedList<byte[]> getAlarmScenarioOccurrencies(Long fromTimestamp, Long toTimestamp, Long contentFilter) {
        return DataObjectAlarmInstance.getAlarmScenarioOccurrencies(connection, logger, contentFilter, fromTimestamp, toTimestamp);
    }

    @Override
    public int addAlarmInstance(DataObjectAlarmInstance dataObjectAlarmInstance) {
        return dataObjectAlarmInstance.updateEntry(this);
    }

    /**
     * @param aSequenceID the content id
     * @return {start, end} of the alarm instance, or null if there is none
     */
    @Override
    public Long[] getAlarmInstance(Long aAlarmInstanceID, Long aSequenceID) {
        // The order is swapped: the content id comes before the alarm instance id.
        return DataObjectAlarmInstance.getAlarmInstance(connection, logger, aSequenceID, aAlarmInstanceID);
    }

    /**
     * @param instances entries {contentID, alarmScriptID, alarmInstanceID, start, end} (the form of
     *                  ReqWriteAlarmInstances); all are written or none
     */
    @Override
    public int writeAlarmInstances(LinkedList<Long[]> instances) {
        try {
            // With auto-commit off, every updateEntry call joins one transaction. For example, if
            // the second of three entries returns code 5, the first is rolled back too and 5 is
            // returned.
            connection.setAutoCommit(false);
            try {
                for (Long[] instance : instances) {
                    // Fields are taken by position. An array shorter than five throws an
                    // ArrayIndexOutOfBoundsException, which is not caught here.
                    DataObjectAlarmInstance alarmInstance = new DataObjectAlarmInstance(instance[0], instance[1], instance[2],
                            instance[3], instance[4]);
                    int errorCode = alarmInstance.updateEntry(this);
                    if (errorCode != 0) {
                        connection.rollback();
                        return errorCode;
                    }
                }
                connection.commit();
                return 0;
            } catch (TalraTorException ex) {
                connection.rollback();
                logger.warn("Invalid alarm instance: " + ex.getMessage());
                return ex.getErrorCode();
            } finally {
                // Auto-commit is restored on every path, including the early returns, so later
                // single statements commit immediately again.
                connection.setAutoCommit(true);
            }
        } catch (SQLException ex) {
            // This is reached when setAutoCommit, rollback or commit fails. The caller gets
            // -20001.
            logger.warn("Writing alarm instances failed: " + ex.getMessage());
            return -20001;
        }
    }

    @Override
    public String getTableVersion(String aTableName) {
        String query = "SELECT Version FROM " + TN_TABLE_VERSIONS + " WHERE TableName = ?";
        try (PreparedStatement statement = connection.prepareStatement(query)) {
            statement.setString(1, aTableName);
            try (ResultSet resultSet = statement.executeQuery()) {
                // Returns only the first row, or null if the table has no entry for that name.
                return resultSet.next() ? resultSet.getString(1) : null;
            }
        } catch (SQLException ex) {
            logger.warn("Query failed: [" + query + "]: " + ex.getMessage());
            return null;
        }
    }

    @Override
    public int updateTableVersion(String aTableName, String anUpdateVersion) {
        // H2 MERGE with KEY inserts the row or replaces the version of an existing table name, so
        // repeated updates keep one row per table.
        String query = "MERGE INTO " + TN_TABLE_VERSIONS + " ( TableName, Version ) KEY ( TableName ) VALUES ( ?, ? )";
        try (PreparedStatement statement = connection.prepareStatement(query)) {
            statement.setString(1, aTableName);
            statement.setString(2, anUpdateVersion);
            statement.executeUpdate();
            return 0;
        } catch (SQLException ex) {
            logger.warn("Query failed: [" + query + "]: " + ex.getMessage());
            return -20001;
        }
    }

    @Override
    public int executeSqlUpdate(String query) {
        try (Statement statement = connection.createStatement()) {
            // Runs arbitrary SQL text. The affected row count is dropped, and only 0 or -20001 is
            // returned.
            statement.executeUpdate(query);
            return 0;
        } catch (SQLException ex) {
            logger.warn("Query failed: [" + query + "]: " + ex.getMessage());
            return -20001;
        }
    }

    /**
     * @return 1 if the version table was created, 0 if it existed
     */
    @Override
    public int ensureTableTableVersion() {
        if (doesTableExist(TN_TABLE_VERSIONS)) {
            return 0;
        }
        // A failed CREATE also yields 0, so 0 does not prove the table exists.
        return executeSqlUpdate("CREATE TABLE " + TN_TABLE_VERSIONS
                + " ( TableName VARCHAR( 256 ) NOT NULL PRIMARY KEY, Version VARCHAR( 64 ) NOT NULL )") == 0 ? 1 : 0;
    }

    @Override
    public boolean doesTableExist(String aTableName) {
        // Matches the name case-insensitively within the current schema. A query failure yields
        // false, which makes ensureTableTableVersion try to create the table.
        String query = "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = SCHEMA() AND UPPER(TABLE_NAME) = UPPER(?)";
        try (PreparedStatement statement = connection.prepareStatement(query)) {
            statement.setString(1, aTableName);
            try (ResultSet resultSet = statement.executeQuery()) {
                return resultSet.next() && resultSet.getInt(1) > 0;
            }
        } catch (SQLException ex) {
            logger.warn("Query failed: [" + query + "]: " + ex.getMessage());
            return false;
        }
    }

    @Override
    public int dropTable(String shortTableName) {
        // With IF EXISTS, dropping a missing table still returns 0.
        return executeSqlUpdate("DROP TABLE IF EXISTS " + shortTableName);
    }

    /**
     * @param anSequenceID the content id
     * @param anContentID  the midnight of the backup day (the second field of ReqDiscardFailedBackup)
     */
    @Override
    public int discardFailedBackup(Long anSequenceID, Long anContentID) {
        // Despite its name, anContentID carries the midnight of the backup day, and anSequenceID
        // carries the content id.
        return DataObjectBackupInfo.discardFailedBackup(this, anSequenceID, anContentID, logger);
    }

    /**
     * @param anSequenceID the content id
     * @param anContentID  the midnight of the backup day (the second field of ReqRetryBackup)
     */
    @Override
    public int retryBackup(Long anSequenceID, Long anContentID) {
        return DataObjectBackupInfo.retryBackup(this, anSequenceID, anContentID, logger);
    }

    @Override
    public String toString() {
        return "[H2SqlDatabaseHandler, " + jdbcUrl + "]";
    }
}
