/*
 * Builds the answer to a start-export-download request: a result code plus a nested list of file
 * entries, each carrying a relative path, a hash and a length. Only encoding is provided. toString
 * renders the result code and the entries for logging.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

import java.util.List;

public class RspStartExportDownload {

	static final String METHOD_NAME = Methods.MD_REQ_STARTEXPORTDOWNLOAD.methodName();

	private final Integer resultCode;
	private final List<ExportDirectoryEntry> fileList;


	public RspStartExportDownload(Integer resultCode, List<ExportDirectoryEntry> fileList) {
		this.resultCode = resultCode;
		this.fileList = fileList;
	}

	public GObject createGObject() {
		GObject goResponse = GObject.createList();
		goResponse.addChild(resultCode);
		GObject goFileList = GObject.createList();
		// Each ExportDirectoryEntry becomes a three-child list in the order path, hash, length,
		// and entries keep the order of fileList.
		for (ExportDirectoryEntry exportDirectoryEntry : fileList) {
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
	public String toString() {
		StringBuilder sb = new StringBuilder("[" + METHOD_NAME + ", "
		                                             + "ResultCode=[" + resultCode + "], "
		                                             + "FileList=[");
		// A null fileList prints as an empty bracket pair. Entries are joined using their own
		// toString, with no separator between them.
		if (fileList != null) {
			for (ExportDirectoryEntry exportDirectoryEntry : fileList) {
				sb.append(exportDirectoryEntry);
			}
		}
		sb.append("]]");
		return sb.toString();
	}

}
