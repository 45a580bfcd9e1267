/*
 * Reply to reading the next frame: parsing and all fields come from RspReadFrame, and the parsed
 * values are only rewrapped so callers receive this specific type.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.re.shared.ContentFrame;
import de.talrator.v5.shared.networking.srpc.GObject;

/**
 * Remote procedure call: Response to:
 * 
 * MDSReadNextFrame
 *
 */
public class RspReadNextFrame extends RspReadFrame 
{

	public RspReadNextFrame(Integer resultCode, Long firstTimestamp, Long lastTimestamp, ContentFrame contentFrame) 
	{
		super(resultCode, firstTimestamp, lastTimestamp, contentFrame);
	}
	
	public static RspReadNextFrame parseGObject(GObject goResponse) 
	{
		// The values are parsed once by the parent and then copied into a new instance of this
		// subclass.
		RspReadFrame rsp = RspReadFrame.parseGObject(goResponse);
		return new RspReadNextFrame(rsp.getResultCode(), rsp.getFirstTimestamp(), rsp.getLastTimestamp(), rsp.getContentFrame());
	}

}
