package de.talrator.v5.re.shared;

import de.talrator.v5.re.shared.srpc.ReqCancelExportDownload;
import de.talrator.v5.re.shared.srpc.ReqCheckTemporaryDirectory;
import de.talrator.v5.re.shared.srpc.ReqDiscardFailedBackup;
import de.talrator.v5.re.shared.srpc.ReqRetryBackup;
import de.talrator.v5.re.shared.srpc.ReqStartExport;
import de.talrator.v5.re.shared.srpc.ReqStartExportDownload;
import de.talrator.v5.re.shared.srpc.RspCheckTemporaryDirectory;
import de.talrator.v5.re.shared.srpc.RspGetFailedBackups;
import de.talrator.v5.re.shared.srpc.RspGetStatusExport;
import de.talrator.v5.re.shared.srpc.RspStartExport;
import de.talrator.v5.re.shared.srpc.RspStartExportDownload;
import de.talrator.v5.shared.util.TalraTorException;

/**
 * Interface to access native export functions.
 */

public interface NativeExport {
	/**
	 * Returns a list of all backups that are currently in an error state.
	 * 
	 * @return Response to get failed backups
	 * @throws TalraTorException Exception
	 */
	public RspGetFailedBackups getFailedBackups() throws TalraTorException;

	/**
	 * Retry the failed backup for the specified request.
	 *
	 * @param req Request identifying the backup
	 * @return Error code, indicating success or failure
	 * @throws TalraTorException Exception
	 */
	public int retryBackup(ReqRetryBackup req) throws TalraTorException;
	
	/**
	 * Discards a failed backup.
	 *
	 * @param req Request identifying the backup
	 * @return Error code, indicating success or failure
	 * @throws TalraTorException Exception
	 */
	public int discardFailedBackup(ReqDiscardFailedBackup req) throws TalraTorException;

	/**
	 * Starts an export of a sequence.
	 * 
	 * @param req Export request
	 * @param pathName Path to store exported (as files/folders)
	 * @return Response of the started export
	 * @throws TalraTorException Exception
	 */
	public RspStartExport startExport(ReqStartExport req, String pathName) throws TalraTorException;
	
	/**
	 * Starts a stream-download of a previously exported sequence.
	 * 
	 * @param req Download request
	 * @return Response of the started download
	 * @throws TalraTorException Exception
	 */
	public RspStartExportDownload startExportDownload(ReqStartExportDownload req) throws TalraTorException;

	/**
	 * Cancels a download that has been initiated by a startExportDownload call.
	 * 
	 * @param req Cancel request
	 * @return Error code, indicating success or failure
	 * @throws TalraTorException Exception
	 */
	public int cancelExportDownload(ReqCancelExportDownload req) throws TalraTorException;

	/**
	 * Cancels an export that has been initiated by a startExport call.
	 * 
	 * @return Error code, indicating success or failure
	 * @throws TalraTorException Exception
	 */
	public int cancelExport() throws TalraTorException;
	
	/**
	 * Gets the current status of an ongoing export.
	 * 
	 * @return Status of the export
	 * @throws TalraTorException Exception
	 */
	public RspGetStatusExport getStatusExport() throws TalraTorException;
	
	/**
	 * Checks, if a path is up for export.
	 * 
	 * @param req Check request
	 * @return Result of the check
	 * @throws TalraTorException Exception
	 */
	public RspCheckTemporaryDirectory checkTemporaryDirectory(ReqCheckTemporaryDirectory req) throws TalraTorException;
	
	/**
	 * shuts the instance down.
	 */
	public void shutdown();

}
