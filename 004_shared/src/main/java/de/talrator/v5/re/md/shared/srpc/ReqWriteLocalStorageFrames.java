/*
 * Wraps an array of ContentFrame objects as a local-storage frame-write request. The shared
 * superclass does the frame encoding and decoding under this method's name.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.re.shared.ContentFrame;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqWriteLocalStorageFrames extends ContentFrameRequestWrapper {

	static final String METHOD_NAME = Methods.MD_REQ_WRITELOCALSTORAGEFRAMES.methodName();

	public ReqWriteLocalStorageFrames(ContentFrame[] contentFrames) {
		super(METHOD_NAME, contentFrames);
	}

	/**
	 * Decoding is left to the inherited parseContentFrame; this only chooses the concrete request
	 * type.
	 */
	public static RequestWrapper parseGObject(GObject goRequest) {
		return new ReqWriteLocalStorageFrames(parseContentFrame(goRequest));
	}

}
