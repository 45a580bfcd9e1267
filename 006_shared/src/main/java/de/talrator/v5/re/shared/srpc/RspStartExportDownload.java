/*
 * Carries the reply to an export download start: a result code plus the files to download, each
 * with a relative path, hash and length. createGObject writes a two-element list, the code
 * followed by a list of three-element file entries. parseGObject reads that same layout back into
 * ExportDirectoryEntry objects.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.re.shared.ExportDirectoryEntry;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;
import de.talrator.v5.shared.util.TalraTorException;

import java.util.ArrayList;
import java.util.List;

public class RspStartExportDownload
{
    private int resultCode;
    private final List<ExportDirectoryEntry> fileList;

    /**
     * The list is assigned before the check, yet a null list still makes construction fail with
     * error -20002. An empty list is accepted.
     */
    public RspStartExportDownload(int resultCode, List<ExportDirectoryEntry> fileList) throws TalraTorException
    {
        this.resultCode = resultCode;
        this.fileList = fileList;
        if (fileList == null)
            throw new TalraTorException(-20002, "Parameter null");
    }

    public List<ExportDirectoryEntry> getFileList()
    {
        return fileList;
    }

    public int getResultCode()
    {
        return resultCode;
    }

    /**
     * Only the code is mutable; the file list keeps the reference given at construction.
     */
    public void setResultCode(int resultcode) {
        this.resultCode = resultcode;
    }

    public static RspStartExportDownload parseGObject(GObject goRequest) throws TalraTorException
    {
        List<ExportDirectoryEntry> exportDirectoryEntries = new ArrayList<>();

        int result = goRequest.getChildAt(0).getAsInt();
        GObject fileList = goRequest.getChildAt(1);
        // Entry index 0 is the relative path, 1 the hash and 2 the length read as a long, matching
        // the order in createGObject.
        fileList.getChildren()
                .forEach(goList -> {
                    exportDirectoryEntries.add(
                            new ExportDirectoryEntry(
                                    goList.getChildAt(0).getAsString(),
                                    goList.getChildAt(1).getAsString(),
                                    goList.getChildAt(2).getAsLong()
                            )
                    );
                });

        return new RspStartExportDownload(result, exportDirectoryEntries);
    }

    public GObject createGObject()
    {
        GObject goResponse = GObject.createList();

        goResponse.addChild(resultCode);

        GObject goFileList = GObject.createList();
        for (ExportDirectoryEntry exportDirectoryEntry : fileList)
        {
            GObject goFileMetadata = GObject.createList();
            goFileMetadata.addChild(exportDirectoryEntry.getRelativeFilePath());
            goFileMetadata.addChild(exportDirectoryEntry.getFileHash());
            goFileMetadata.addChild(exportDirectoryEntry.getFileLength());
            goFileList.addChild(goFileMetadata);
        }
        goResponse.addChild(goFileList);
        return goResponse;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("[").append(Methods.MD_REQ_STARTEXPORTDOWNLOAD.methodName()).append(", ");
        sb.append("ResultCode=[").append(resultCode).append("], ");
        sb.append("FileList=[");
        // Each entry is appended through its own toString, with no separator between entries.
        this.fileList.stream().forEach(exportDirectoryEntry -> sb.append(exportDirectoryEntry));
        sb.append("]]");
        return sb.toString();
    }
}
