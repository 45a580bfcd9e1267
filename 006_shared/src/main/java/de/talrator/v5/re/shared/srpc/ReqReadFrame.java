/*
 * Shared request shape for frame reads over SRPC: a method name used only for logging, plus an
 * optional mediatype and track, a timestamp and a transaction id. parseGObject accepts two list
 * layouts and picks one by child count. Subclasses for next and previous frames call it with their
 * own method name and copy the result into their own type. createGObject always writes the
 * four-child layout.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.Date;
import java.util.List;

public class ReqReadFrame extends RequestWrapper {

	/**
	 * Not sent on the wire; it only labels the output of toString.
	 */
	private final String methodName;
	private final Integer mediatype; 
	private final Integer track;
	private final Long timestamp;
	private final Integer transactionId;
	
	//**************************************************************************************
	//** PARSING
	//**************************************************************************************
	
	public ReqReadFrame(final String methodName, final Integer mediatype, final Integer track, final Long timestamp, final Integer transactionId){
		this.methodName = methodName;
		this.mediatype = mediatype;
		this.track = track;
		this.timestamp = timestamp;
		this.transactionId = transactionId;
	}

	/**
	* Parses the parameters of a SRPC method
	*
	* Old format: [timestamp, transactionId]
	* New format: [mediatype, track, timestamp, transactionId]
	*/
	static protected RequestWrapper parseGObject(final String methodName, final GObject goRequest){
		Integer mediatype = null;
		Integer track = null;
		Long timestamp;
		Integer transactionID;
		final List<GObject> lParameter = goRequest.getChildren();
		// More than two children selects the four-element layout, and index 3 is then read, so
		// such a list must hold four children; for example [1, 0, ts, 7] gives mediatype 1, track
		// 0, transaction id 7.
		if(lParameter != null && lParameter.size() > 2){ // new format
			mediatype = goRequest.getChildAt(0).tryGetAsInt();
			track = goRequest.getChildAt(1).tryGetAsInt();
			timestamp = goRequest.getChildAt(2).getAsLong();
			transactionID = goRequest.getChildAt(3).tryGetAsInt();
		} else {
			// Two-child layout: only timestamp and transaction id are sent, so mediatype and track
			// stay null.
			timestamp = goRequest.getChildAt(0).tryGetAsLong();
			transactionID = goRequest.getChildAt(1).tryGetAsInt();
		}
		return new ReqReadFrame(methodName, mediatype, track, timestamp, transactionID);
	}

	/**
	 * Always emits mediatype and track first, even when they are null, so a parser of this output
	 * takes the four-element branch.
	 */
	public GObject createGObject(){ // REQUEST
		GObject goResponse = GObject.createList();
		goResponse.addChild(this.mediatype);
		goResponse.addChild(this.track);
		goResponse.addChild(this.timestamp);
		goResponse.addChild(this.transactionId);
		return goResponse;
	}

	//*************** GETTER *******************************************************
	public Integer getMediatype(){
		return mediatype;
	}
	
	public Integer getTrack(){
		return track;
	}
	
	public Long getTimestamp(){
		return timestamp;
	}

	public Integer getTransactionId(){
		return transactionId;
	}
	
	@Override
	public String toString(){
		String sTrack 	 = "undefined";
		String sMediatype = "undefined";
		String sTimestamp = "undefined";
		String sTransactionId = "undefined";
		if(mediatype != null)
			sMediatype = ""+mediatype;
		if(track != null)
			sTrack = ""+track;
		if(timestamp != null)
			sTimestamp = Basic.longToFormattedString(timestamp)+"]/["+new Date(timestamp);
		if(transactionId != null)
			sTransactionId = ""+transactionId;
		return "["+methodName+", Mediatype=["+sMediatype+"], Track=["+sTrack+"], Timestamp=["+sTimestamp+"], TransactionId=["+sTransactionId+"]]";
	}
	
}
