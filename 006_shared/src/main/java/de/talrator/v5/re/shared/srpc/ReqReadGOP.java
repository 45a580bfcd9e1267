/*
 * Request parameters for the read-GOP SRPC method: a timestamp and a transaction id. createGObject
 * writes them as children 0 and 1 of a list, and parseGObject reads the same two positions back,
 * so both must keep that order. toString prints "undefined" for each null field.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

import java.util.Date;
import java.util.List;

public class ReqReadGOP extends RequestWrapper {

	//***************************************************************************
	//** VARIABLES
	//***************************************************************************


	private Long timestamp = null;
	private Integer transactionId = null;

	//***************************************************************************
	//** CONSTRUCTORS
	//***************************************************************************

	public ReqReadGOP(final Long timestamp, final Integer transactionId){
		this.timestamp = timestamp;
		this.transactionId = transactionId;
	}

	public GObject createGObject(){ // REQUEST
		GObject goRequest = GObject.createList();
		goRequest.addChild(this.timestamp);
		goRequest.addChild(this.transactionId);
		return goRequest;
	}

	/**
	 * Parses the parameters of a SRPC method
	 */
	static public RequestWrapper parseGObject(final GObject goRequest){
		final List<GObject> lParameters = goRequest.getChildren();
		// Both positions are read unconditionally, so the request list needs at least two
		// children.
		final Long timestamp = lParameters.get(0).getAsLong();
		final Integer transactionID = lParameters.get(1).tryGetAsInt();

		return new ReqReadGOP(timestamp, transactionID);
	}

	//*************** GETTER *******************************************************

	public Long getTimestamp(){
		return timestamp;
	}

	public Integer getTransactionId(){
		return transactionId;
	}


	@Override
	public String toString(){
		String sTimestamp = "undefined";
		if(timestamp != null)
			sTimestamp = Basic.longToFormattedString(timestamp) + "]/[" + new Date(timestamp);

		String sTransactionId = "undefined";
		if(transactionId != null)
			sTransactionId = Basic.longToFormattedString(transactionId);	

		// The method label comes from the Methods constant rather than a stored name, unlike
		// ReqReadFrame.
		return "[" + Methods.RE_SRPC_REQ_READGOP.methodName() + ", Timestamp=[" + sTimestamp+ "], TransactionId=[" + sTransactionId + "]]";
	}

}
