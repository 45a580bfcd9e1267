/*
 * Read-previous-frame request built on ReqReadFrame, which supplies the fields, both wire layouts
 * and serialization; only the method name is fixed to the previous-frame entry.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqReadPreviousFrame extends ReqReadFrame {
	
	public ReqReadPreviousFrame(final Integer mediatype, final Integer track, final Long timestamp, final Integer transactionId){
		super(Methods.RE_SRPC_REQ_READPREVIOUSFRAME.methodName(), mediatype, track, timestamp, transactionId);
	}

	static public RequestWrapper parseGObject(final GObject goRequest){
		// The base parser always returns a ReqReadFrame, so the cast holds.
		ReqReadFrame rsp = (ReqReadFrame)ReqReadFrame.parseGObject(Methods.RE_SRPC_REQ_READPREVIOUSFRAME.methodName(), goRequest);
		// The four parsed values are copied into a new instance so the caller gets this subclass
		// type.
		return new ReqReadPreviousFrame(rsp.getMediatype(), rsp.getTrack(), rsp.getTimestamp(), rsp.getTransactionId());
	}
	
}
