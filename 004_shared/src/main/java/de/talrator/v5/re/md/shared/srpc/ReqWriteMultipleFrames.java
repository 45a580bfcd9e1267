/*
 * Wraps an array of ContentFrame objects as a multiple-frame write request. The shared superclass
 * encodes and decodes the frames and tags them with this method name.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.re.shared.ContentFrame;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqWriteMultipleFrames extends ContentFrameRequestWrapper {

	static final String METHOD_NAME = Methods.MD_REQ_WRITEMULTIPLEFRAMES.methodName();

	public ReqWriteMultipleFrames(ContentFrame[] contentFrames) {
		super(METHOD_NAME, contentFrames);
	}

	/**
	 * The frames come from the inherited parseContentFrame, so this shares its layout with other
	 * ContentFrame requests.
	 */
	public static RequestWrapper parseGObject(GObject goRequest) {
		return new ReqWriteMultipleFrames(parseContentFrame(goRequest));
	}

}
