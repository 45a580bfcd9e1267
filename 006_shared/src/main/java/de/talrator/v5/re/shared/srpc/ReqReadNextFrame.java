/*
 * Read-next-frame request that reuses ReqReadFrame for its fields, both wire layouts and
 * serialization, fixing the method name to the next-frame entry.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqReadNextFrame extends ReqReadFrame {
	
	public ReqReadNextFrame(final Integer mediatype, final Integer track, final Long timestamp, final Integer transactionId){
		super(Methods.RE_SRPC_REQ_READNEXTFRAME.methodName(), mediatype, track, timestamp, transactionId);
	}

	static public RequestWrapper parseGObject(final GObject goRequest){
		// The base parser always builds a ReqReadFrame, so this cast holds.
		ReqReadFrame rsp = (ReqReadFrame)ReqReadFrame.parseGObject(Methods.RE_SRPC_REQ_READNEXTFRAME.methodName(), goRequest);
		// The parsed values are copied into a new instance so the caller receives this subclass
		// type.
		return new ReqReadNextFrame(rsp.getMediatype(), rsp.getTrack(), rsp.getTimestamp(), rsp.getTransactionId());
	}
	
}
