/*
 * Builds the wire form of a failed-backups answer: a result code followed by a nested list with
 * one entry per DataObjectBackupInfo. Only encoding is implemented; there is no parser or getter,
 * so the object exists to be sent.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.re.shared.DataObjectBackupInfo;
import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.List;

public class RspGetFailedBackups {

	private final List<DataObjectBackupInfo> backupList;
	private final Integer resultCode;

	public RspGetFailedBackups(Integer resultCode, List<DataObjectBackupInfo> backupList) {
		this.resultCode = resultCode;
		this.backupList = backupList;
	}

	public GObject createGObject() {
		GObject goResponse = GObject.createList();
		goResponse.addChild(resultCode);
		GObject goBackupList = GObject.createList();
		// Entries keep the list's order; an empty list still produces an empty nested list as the
		// second child.
		for (int i = 0; i < backupList.size(); i++) {
			DataObjectBackupInfo dataObjectBackupInfo = backupList.get(i);
			GObject goBackup = GObject.createList();
			goBackup.addChild(dataObjectBackupInfo.getContentId());
			goBackup.addChild(dataObjectBackupInfo.getContentAlias());
			goBackup.addChild(dataObjectBackupInfo.getTimestampStartOfBackup());
			// Adds 43,200,000 ms, which is 12 hours, to the midnight value; a midnight of 0 gives
			// 43,200,000. The constant is computed in int and fits well within its range.
			goBackup.addChild(dataObjectBackupInfo.getMidnightBackupDay() + 12 * 60 * 60 * 1000); // 12:00 of the backup day
			// An explicit null fills slot 4 so that the error code stays at index 5 of each entry.
			goBackup.addChild((String) null);
			goBackup.addChild(dataObjectBackupInfo.getBackupErrorCode());
			goBackupList.addChild(goBackup);
		}
		goResponse.addChild(goBackupList);
		return goResponse;
	}
}
