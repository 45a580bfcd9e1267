/*
 * Represents a start-export answer: a result code, optionally followed by the exported sequence's
 * ID and path. createGObject writes one child, or three when an ID is present. parseGObject reads
 * the two optional children only when the list holds more than one child. toString prints all
 * three fields under the request's method name.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class RspStartExport {

	static final String METHOD_NAME = Methods.MD_REQ_STARTEXPORT.methodName();

	private Integer resultCode = null;
	private Long idExportedSequence = null;
	private String pathExportedSequence = null;

	/**
	 * For answers without an export, such as failures; both optional fields stay null, so
	 * createGObject writes only the result code.
	 */
	public RspStartExport(Integer resultCode) {
		this(resultCode, null, null);
	}

	public RspStartExport(Integer resultCode, Long idExportedSequence, String pathExportedSequence) {
		this.resultCode = resultCode;
		this.idExportedSequence = idExportedSequence;
		this.pathExportedSequence = pathExportedSequence;
	}

	public static RspStartExport parseGObject(GObject goResponse) {
		Integer resultCode = goResponse.getChildAt(0).getAsInt();
		String pathExportedSequence = null;
		Long idExportedSequence = null;
		// A list of size 1 leaves ID and path null; any larger list is read at indices 1 and 2
		// together.
		if (goResponse.getChildren().size() > 1) {
			// because this parameters are optional
			idExportedSequence = goResponse.getChildAt(1).tryGetAsLong();
			pathExportedSequence = goResponse.getChildAt(2).tryGetAsString();
		}
		return new RspStartExport(resultCode, idExportedSequence, pathExportedSequence);
	}

	public GObject createGObject() {
		GObject goResponse = GObject.createList();
		goResponse.addChild(resultCode);
		// ID and path are written as a pair only when the ID is non-null. A path with a null ID is
		// dropped, so the list has either one or three children, which matches the size check in
		// parseGObject.
		if (idExportedSequence != null) {
			goResponse.addChild(idExportedSequence);
			goResponse.addChild(pathExportedSequence);
		}
		return goResponse;
	}

	@Override
    public String toString() {
		return "[" + METHOD_NAME + ", "
				+ "ResultCode=[" + resultCode + "], "
				+ "IDExportedSequence=[" + idExportedSequence + "], "
				+ "PathExportedSequence=[" + pathExportedSequence + "]"
				+ "]";
	}

}
