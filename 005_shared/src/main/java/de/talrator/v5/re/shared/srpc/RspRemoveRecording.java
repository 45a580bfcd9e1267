/*
 * Holds the reply to removing a recording: a result code plus a start and an end timestamp. It
 * converts to and from a three-element GObject list in that fixed order.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;

/**
 * Remote procedure call: Response to:
 * 
 * MDSRemoveRecording
 *
 */
public class RspRemoveRecording 
{
	public static final String METHOD_NAME = "MDSRemoveRecording";
	private Integer resultCode=null;
	private Long startTimestamp=null;
	private Long endTimestamp=null;
	
	public RspRemoveRecording(Integer resultCode) {
		// With no range given, both timestamps default to -1, so createGObject always writes three
		// non-null children.
		this(resultCode, -1L, -1L);
	}

	public RspRemoveRecording(Integer resultCode, Long startTimestamp, Long endTimestamp) {
		super();
		this.resultCode = resultCode;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
	}
	
	public static RspRemoveRecording parseGObject(GObject goResponse) 
	{
		// All three positions are required here; unlike the multiple-frame reply, no trailing
		// child is optional.
		Integer resultCode = goResponse.getChildAt(0).getAsInt();
		Long startTimestamp = goResponse.getChildAt(1).getAsLong();
		Long endTimestamp = goResponse.getChildAt(2).getAsLong();
		return new RspRemoveRecording(resultCode, startTimestamp, endTimestamp);
	}

	public GObject createGObject() 
	{
		GObject goResponse = GObject.createList();
		goResponse.addChild(resultCode);
		goResponse.addChild(startTimestamp);
		goResponse.addChild(endTimestamp);
		return goResponse;
	}

	public Integer getResultCode() {
		return resultCode;
	}
	
	public Long getStartTimestamp() {
		return startTimestamp;
	}

	public Long getEndTimestamp() {
		return endTimestamp;
	}

	@Override
	public String toString() {
		// The timestamps are printed as raw numbers, so a reply built without a range shows -1 for
		// both.
		return "["+METHOD_NAME+", ResultCode=["+resultCode+"], StartTimestamp=["+startTimestamp+"], EndTimestamp=["+endTimestamp+"]]";
	}
	
}
