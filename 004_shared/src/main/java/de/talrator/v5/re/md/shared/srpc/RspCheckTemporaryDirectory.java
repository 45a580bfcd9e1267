/*
 * Carries the answer to a temporary-directory check: a result code and a free disk space value.
 * parseGObject and createGObject map these two fields to and from a two-child GObject list by
 * position. toString labels the output with the request's method name.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class RspCheckTemporaryDirectory {

	/**
	 * The name is taken from the request entry in Methods, not a response entry, and is used only
	 * in toString.
	 */
	static final String METHOD_NAME = Methods.MD_REQ_CHECKTEMPORARYDIRECTORY.methodName();

	private final Integer resultCode;
	private final Long freeDiskSpace;

	public RspCheckTemporaryDirectory(Integer nResultCode, Long nFreeDiskSpace) {
		this.resultCode = nResultCode;
		this.freeDiskSpace = nFreeDiskSpace;
	}

	/**
	 * The result code is child 0 and the free space child 1, the same order createGObject writes.
	 */
	public static RspCheckTemporaryDirectory parseGObject(GObject goResponse) {
		Integer nResultCode = goResponse.getChildAt(0).getAsInt();
		Long nFreeDiskSpace = goResponse.getChildAt(1).getAsLong();
		return new RspCheckTemporaryDirectory(nResultCode, nFreeDiskSpace);
	}

	/**
	 * No getter exists for resultCode, so callers read it only through the encoded list or
	 * toString.
	 */
	public GObject createGObject() {
		GObject goResponse = GObject.createList();
		goResponse.addChild(resultCode);
		goResponse.addChild(freeDiskSpace);
		return goResponse;
	}

	public Long getFreeDiskSpace() {
		return freeDiskSpace;
	}

	@Override
    public String toString() {
		return "[" + METHOD_NAME + ", "
				                        + "ResultCode=[" + resultCode + "], "
				                        + "FreeDiskSpace=[" + freeDiskSpace + "]]";
	}

}
