package de.talrator.v5.re.shared;

import de.talrator.v5.shared.util.TalraTorException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

/**
 * Interface definition for the SQL database handler
 *
 *
 */
public interface SqlDatabaseHandler {

    /**
     * Connect to the SQL backend database
     *
     * @throws TalraTorException
     */
    public void connect() throws TalraTorException;

    /**
     * Shutdown the SQL backend connector
     */
    public void shutdown();

    /**
     * Return used database connection
     * @return Connection
     */
    public Connection getConnection();

    /**
     * Add a BackupInfo to the backend database
     *
     * @param backupInfo The DataObjectBackupInfo to add
     * @return 0 in case of success anything unlike 0 in case of an error code.
     */
    public int addBackupInfo(DataObjectBackupInfo backupInfo);


    /**
     * Returns backups stored in the failed state.
     */
    public List<DataObjectBackupInfo> getFailedBackups();

    /**
     * Returns backups stored in the queued state.
     */
    public List<DataObjectBackupInfo> getQueuedBackups();
    
    /**
     * Fetches the queued backup for one sequence ID; database and handler errors are passed on as
     * exceptions.
     */
    public DataObjectBackupInfo getQueuedBackup(long nextSequenceID) throws SQLException, TalraTorException;

    /**
     * Gets the alarm instances in the given timerange
     *
     * @param fromTimestamp
     * @param toTimestamp
     * @param contentFilter
     * @return
     */
    public abstract LinkedList<Long[]> getAlarmInstances(Long fromTimestamp, Long toTimestamp,
        Long contentFilter);

    /**
     * Gets the alarm scenario occurrencies in the given timerange
     *
     * @param fromTimestamp
     * @param toTimestamp
     * @param contentFilter
     * @return
     */
    public LinkedList<byte[]> getAlarmScenarioOccurrencies(Long fromTimestamp, Long toTimestamp,
        Long contentFilter);
    
    /**
     * Adds an alarm instance to the database
     * @param m_DataObjectAlarmInstance
     * @return
     */
    public int addAlarmInstance(DataObjectAlarmInstance m_DataObjectAlarmInstance);
    
    /**
     * Gets an alarm instance from the database
     * @param aAlarmInstanceID Alarm instance ID
     * @return values as Long-Array: [0] SequenceId, [1] ContentId, [2] Start-timestamp, [3] End-timestamp
     */
    public Long[] getAlarmInstance(final Long aAlarmInstanceID, final Long aSequenceID);
    
    /**
     * Writes alarm instances to the database in one step
     * @param instances LinkedList of Long-array with values: [0] SequenceId, [1] ContentId, [2] Start-timestamp, [3] End-timestamp
     * @return 0 on success, unlike 0 in case of an error code
     */
    public int writeAlarmInstances(final LinkedList<Long[]> instances);

    /**
     * Gets the TableVersion of the given aTableName
     *
     * @param aTableName Name of the table to get the version of
     * @return TableVersion or null if the table is not existent
     */
    public String getTableVersion(final String aTableName);

    /**
     * Updates the TableVersion entry of the given aTableName
     *
     * @param aTableName Name of the table to update the version of
     * @param anUpdateVersion Version to write into the TableVersion table
     * @return 0 in case of success, unlike 0 in case of an error code.
     */
    public int updateTableVersion(final String aTableName, final String anUpdateVersion);

    /**
     * Executes a single statement SQL update
     *
     * @param query SQLquery to execute as update
     * @return 0 in case of success, otherwise an error code
     */
    public int executeSqlUpdate(final String query);

    /**
     * Returns the amount of tables, that were affected by adding/modifying the backup database structure
     *
     * @return The amount of tables that have been added/modified for requested version
     */
    public int ensureTableTableVersion();

    /**
     * Checks if the desired table exists in the database
     *
     * @param aTableName Name of the table to check
     * @return {@code true} if table exists<br/>
     *         {@code false} if table does not exist
     */
    public boolean doesTableExist(final String aTableName);

    /**
     * Drops the desired table from the database.
     *
     * @param shortTableName Name of the table to drop <br/>
     * @return 0 in case of success, otherwise an error code
     */
    public int dropTable(final String shortTableName);
    
    /**
     * Changes the state of the given backup attempt to failed
     * @return
     */
    int discardFailedBackup(final Long anSequenceID, final Long anContentID);
    
    /**
     * Changes the state of the given backup attempt to queued
     * @return
     */
    int retryBackup(final Long anSequenceID, final Long anContentID);

}
