/*
 * Reply to reading the previous frame: it reuses RspReadFrame's fields and parsing and rewraps the
 * parsed values so callers receive this specific type.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.re.shared.ContentFrame;
import de.talrator.v5.shared.networking.srpc.GObject;

/**
 * Remote procedure call: Response to:
 * 
 * MDSReadPreviousFrame
 *
 */
public class RspReadPreviousFrame extends RspReadFrame 
{

	public RspReadPreviousFrame(Integer resultCode, Long firstTimestamp, Long lastTimestamp, ContentFrame contentFrame) 
	{
		super(resultCode, firstTimestamp, lastTimestamp, contentFrame);
	}
	
	public static RspReadPreviousFrame parseGObject(GObject goResponse) 
	{
		// The parent parses the list, and its four values are passed unchanged to this subclass's
		// constructor.
		RspReadFrame rsp = RspReadFrame.parseGObject(goResponse);
		return new RspReadPreviousFrame(rsp.getResultCode(), rsp.getFirstTimestamp(), rsp.getLastTimestamp(), rsp.getContentFrame());
	}
}
