/*
 * Parameters of the read-multiple-frames SRPC request: a list of mediatypes, a track, a from/till
 * timestamp range, a maximum volume, a transaction id, a milliFps value and a fixed playback speed
 * of 1. createGObject nests the mediatypes as a sub-list at position 0 and then appends the scalar
 * fields in order, and parseGObject reads the same positions back. milliFps is optional on the
 * wire and can be replaced after construction through setMilliFps.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ReqReadMultipleFrames extends RequestWrapper {

    private final Integer[] mediatypes;
    private final Integer track;
    private final Long tsFrom;
    private final Long tsTill;
    private final Long maxVolume;
    private Integer transactionId = null;
	private Long milliFps = null;
	/**
	 * Always 1; it is sent as the eighth child, but parseGObject does not read it back.
	 */
	private final Long playbackSpeed = 1l;

	//*****************************************************************************
	//** PARSING
	//*****************************************************************************
	
	public ReqReadMultipleFrames(Integer[] mediatypes, Integer track, Long tsFrom, Long tsTill, Long maxVolume, Integer transactionId, Long milliFps){
		// A null argument becomes an empty array, so the loop in createGObject always has an array
		// to walk and then sends an empty sub-list.
		this.mediatypes = mediatypes != null ? mediatypes : new Integer[0];
		this.track = track;
		this.tsFrom = tsFrom;
		this.tsTill = tsTill;
		this.maxVolume = maxVolume;
		this.transactionId = transactionId;
		this.milliFps = milliFps;
	}
	
	public GObject createGObject(){ // REQUEST
		GObject goRequest = GObject.createList();
		GObject goMediatypes = GObject.createList();
		// Each mediatype becomes a child of the nested list, so the outer request keeps the same
		// positions however many mediatypes there are.
		for(Integer mediatype : mediatypes)
			goMediatypes.addChild(mediatype);
		goRequest.addChild(goMediatypes);
		goRequest.addChild(this.track);
		goRequest.addChild(this.tsFrom);
		goRequest.addChild(this.tsTill);
		goRequest.addChild(this.maxVolume);
		goRequest.addChild(this.transactionId);
		goRequest.addChild(this.milliFps);
		goRequest.addChild(this.playbackSpeed); 
		return goRequest;
	}

	/**
	* Parses the parameters of a SRPC method
	*/
	static public RequestWrapper parseGObject(final GObject goRequest){
		final List<GObject> lParameters = goRequest.getChildren();
		final List<GObject> mediatypesObjects = lParameters.get(0).getChildren();
		final Integer track = lParameters.get(1).getAsInt();
		final Long tsFrom = lParameters.get(2).getAsLong();
		final Long tsTill = lParameters.get(3).getAsLong();
		final Long maxVolume = lParameters.get(4).getAsLong();
		final Integer transactionID = lParameters.get(5).tryGetAsInt();
		// Without a seventh child milliFps is -1, which differs from null and is printed as a
		// number by toString; with one, the tryGetAsLong result is used.
		Long milliFps = -1l;
		if(lParameters.size() > 6){
			milliFps = lParameters.get(6).tryGetAsLong();
		}
		// Sized from the nested list; for example a sub-list of [1, 2] yields the array {1, 2}.
		Integer[] mediatypes = new Integer[mediatypesObjects.size()];
		for(int i=0;i<mediatypes.length;i++)
			mediatypes[i] = mediatypesObjects.get(i).getAsInt();

		return new ReqReadMultipleFrames(mediatypes, track, tsFrom, tsTill, maxVolume, transactionID, milliFps);
	}

	//*************** GETTER *******************************************************
	
	public Integer[] getMediatypes(){
		// Returns the stored array itself, so changes made by a caller alter this request.
		return mediatypes;
	}
	
	public Integer getTrack(){
		return track;
	}
	
	public Long getFrom(){
		return tsFrom;
	}

	public Long getTill(){
		return tsTill;
	}
	
	public Long getMaxVolume(){
		return maxVolume;
	}

	public Integer getTransactionId(){
		return transactionId;
	}
	
	public Long getMilliFps(){
		return milliFps;
	}
	/**
	 * The long argument is boxed, so milliFps is non-null after any call here.
	 */
	public void setMilliFps(long fps){
		milliFps = fps;
	}

	@Override
	public String toString(){
		String sMediatypes = "";
		// An empty array prints as an empty string with no brackets, unlike the other fields.
		if(mediatypes != null && mediatypes.length != 0)
			sMediatypes = Arrays.toString(mediatypes);
		String sTrack = "undefined";
		if(track != null)
			sTrack = Basic.longToFormattedString(track);
		String sFrom = "undefined";
		if(tsFrom != null)
			sFrom = Basic.longToFormattedString(tsFrom)+"]/["+new Date(tsFrom);
		String sTill = "undefined";
		if(tsTill != null)
			sTill = Basic.longToFormattedString(tsTill)+"]/["+new Date(tsTill);
		String sTransactionId = "undefined";
		if(transactionId != null)
			sTransactionId = Basic.longToFormattedString(transactionId);	
		String sMilliFps = "undefined";
		if(milliFps != null)
			sMilliFps = Basic.longToFormattedString(milliFps);	
		return "[" + Methods.RE_SRPC_REQ_READMULTIPLEFRAMES.methodName() + ", Mediatypes=" + sMediatypes+ ", Track=[" + sTrack + "], From=[" + sFrom + "], Till=[" + sTill + "], MaxVolume=[" + Basic.longToFormattedString(maxVolume) + "], TransactionId=[" + sTransactionId + "], MilliFps=[" + sMilliFps + "]]";
	}

}
