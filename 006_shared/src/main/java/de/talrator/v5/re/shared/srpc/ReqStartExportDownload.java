/*
 * Request parameters for starting an export download: a sequence id and a bandwidth limitation.
 * createGObject writes both as children 0 and 1, while parseGObject requires the first and turns a
 * missing or negative second into Integer.MAX_VALUE.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

import java.util.List;

public class ReqStartExportDownload{

	private final long sequenceID;
	private final int bandwidthLimitation;

	//**************************************************************************************
	//** PARSING
	//**************************************************************************************

	public ReqStartExportDownload(final long sequenceID, final int bandwidthLimitation){
		this.sequenceID = sequenceID;
		this.bandwidthLimitation = bandwidthLimitation;
	}

	/**
	* Parses the parameters of a SRPC method
	*/
	static public ReqStartExportDownload parseGObject(final GObject goRequest) {
		int index = -1;
		List<GObject> children = goRequest.getChildren();
		final long sequenceID = children.get(++index).getAsLong();
		// A one-child list gives Integer.MAX_VALUE; for example [42] yields MAX_VALUE, [42, -1]
		// yields MAX_VALUE after the next step, and [42, 500] keeps 500.
		final int bandwidthLimitation = children.size() > 1 ? children.get(++index).getAsInt() : Integer.MAX_VALUE;
		
		// The negative-to-MAX_VALUE mapping happens only in parsing; the constructor stores any
		// value as given.
		return new ReqStartExportDownload(sequenceID, (bandwidthLimitation < 0 ? Integer.MAX_VALUE : bandwidthLimitation));
	}

	public GObject createGObject() { // REQUEST
		GObject go = GObject.createList();
		go.addChild(sequenceID);
		go.addChild(bandwidthLimitation);
		return go;
	}

	//*************** GETTER *******************************************************
	public long getSequenceID() {
		return sequenceID;
	}

	public int getBandwidthLimitation() {
		return bandwidthLimitation;
	}

	@Override
	public String toString() {
		return "["+Methods.MD_REQ_STARTEXPORTDOWNLOAD.methodName()+", SequenceID=["+sequenceID+"], BandwidthLimitation=["+bandwidthLimitation+"]]";
	}

}
