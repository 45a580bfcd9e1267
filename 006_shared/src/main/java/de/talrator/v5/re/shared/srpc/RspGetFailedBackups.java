/*
 * Carries a list of failed backups in a reply and reads it from or writes it to a GObject list.
 * Index 0 of that list is a result code and index 1 is a list of six-element backup entries. Only
 * content ID, alias, start timestamp, midnight backup day and error code travel, so parseGObject
 * fills the other DataObjectBackupInfo fields with fixed values.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.re.shared.DataObjectBackupInfo;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;
import de.talrator.v5.shared.util.TalraTorException;

import java.util.ArrayList;
import java.util.List;

public class RspGetFailedBackups
{
    private final List<DataObjectBackupInfo> backupList;

    /**
     * The list is stored before the check, but a null list still makes construction fail with
     * error -20002.
     */
    public RspGetFailedBackups(List<DataObjectBackupInfo> backupList) throws TalraTorException
    {
        this.backupList = backupList;
        if (backupList == null)
            throw new TalraTorException(-20002, "Parameter null");
    }

    public static RspGetFailedBackups parseGObject(GObject goRequest) throws TalraTorException
    {
        List<DataObjectBackupInfo> failedBackups = new ArrayList<>();
        List<GObject> list = goRequest.getChildren();
        List<GObject> backupList = list.get(1).getChildren();

        // The entry layout matches createGObject: 0 is the content ID, 1 the alias, 2 the start
        // timestamp, 3 the midnight day and 5 the error code. Index 4 is skipped, and 2 and 3
        // appear swapped here only because of the constructor's argument order.
        for (GObject singleFailedBackup: backupList)
        {
            failedBackups.add(new DataObjectBackupInfo(
                    singleFailedBackup.getChildAt(0).getAsLong(),
                    singleFailedBackup.getChildAt(1).getAsString(),
                    false, // not transferred
                    false, // not transferred
                    new long[1][1], // not transferred
                    singleFailedBackup.getChildAt(3).getAsLong(), // midnight backup day
                    singleFailedBackup.getChildAt(2).getAsLong(), // timestamp start of backup
                    -1L, // not transferred
                    -1L, // not transferred
                    singleFailedBackup.getChildAt(5).getAsInt()
                ));
        }
        return new RspGetFailedBackups(failedBackups);
    }

    public GObject createGObject()
    {
        GObject goResponse = GObject.createList();
        // No field holds a result code, so every reply built here reports 0, as toString does.
        goResponse.addChild(0); // 0 --> OK

        GObject goBackupList = GObject.createList();
        for (DataObjectBackupInfo dataObjectBackupInfo: backupList)
        {
            final GObject goBackup = GObject.createList();
            goBackup.addChild(dataObjectBackupInfo.getContentId());
            goBackup.addChild(dataObjectBackupInfo.getContentAlias());
            goBackup.addChild(dataObjectBackupInfo.getTimestampStartOfBackup());
            goBackup.addChild(dataObjectBackupInfo.getMidnightBackupDay());
            // The empty slot at index 4 keeps the error code at index 5, where parseGObject reads
            // it.
            goBackup.addChild((String)null);
            goBackup.addChild(dataObjectBackupInfo.getBackupErrorCode());
            goBackupList.addChild(goBackup);
        }
        goResponse.addChild(goBackupList);
        return goResponse;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(Methods.MD_REQ_GETFAILEDBACKUPS.methodName()).append(", ");
        sb.append("ResultCode=[").append(0).append("], ");
        sb.append("FailedBackupList=[");
        this.backupList.stream().forEach(dataObjectBackupInfo -> sb.append(dataObjectBackupInfo));
        sb.append("]]");
        return sb.toString();
    }
}
