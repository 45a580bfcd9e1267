/*
 * Holds the reply to a multiple-frame read (a result code, an optional first/last timestamp pair
 * and an array of content frames) and converts it to and from a positional GObject list.
 * parseGObject reads child 0 as the result code, children 1 and 2 as timestamps, and child 3 as a
 * list of frames, each a five-element list. createGObject writes the same layout, with positions 1
 * to 3 only when a first timestamp is set, and hands each frame's encoding to ContentFrame.
 * toString summarises the result code, frame count and the time span the frames cover.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.re.shared.ContentFrame;
import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

import java.util.Date;
import java.util.List;

/**
 * Remote procedure call: Response to:
 * 
 * MDSReadMultipleFrames
 *
 */
public class RspReadMultipleFrames extends RequestWrapper
{
	Integer resultCode;
	Long firstTimestamp;
	Long lastTimestamp;
	ContentFrame contentFrames[];

	/**
	 * Builds a reply carrying only a result code; timestamps and frames stay null, so
	 * createGObject emits a one-element list.
	 */
	public RspReadMultipleFrames(Integer resultCode) 
	{
		this(resultCode, null, null, null);
	}

	public RspReadMultipleFrames(Integer resultCode, 
			Long firstTimestamp, 
			Long lastTimestamp, 
			ContentFrame[] contentFrames) 
	{
		this.resultCode = null;
		this.firstTimestamp = null;
		this.lastTimestamp = null;
		this.contentFrames = null;
		
		this.resultCode = resultCode;
		this.firstTimestamp = firstTimestamp;
		this.lastTimestamp = lastTimestamp;
		this.contentFrames =  contentFrames;
	}

	public static RspReadMultipleFrames parseGObject(GObject goResponse) 
	{
		Integer nResultCode;
		Long firstTimestamp = null;
		Long lastTimestamp = null;
		// Starts as an empty array so that a reply with fewer than four children yields zero
		// frames instead of null.
		ContentFrame[] contentFrames = new ContentFrame[0];;
		
		List<GObject> lParameter = goResponse.getChildren();
		// The result code is the only required child; later positions are read only when the list
		// is long enough.
		nResultCode = lParameter.get(0).getAsInt();
		if (lParameter.size() > 1)
			firstTimestamp = lParameter.get(1).getAsLong();
		if (lParameter.size() > 2)
			lastTimestamp = lParameter.get(2).getAsLong();
		if (lParameter.size() > 3)
		{
			List<GObject> lContentFrames = lParameter.get(3).getChildren();
			// Frames keep their wire order, which toString relies on when it takes the first
			// frame's start and the last frame's end.
			contentFrames = new ContentFrame[lContentFrames.size()];
			for (int i=0; i<lContentFrames.size(); i++)
			{
				// Each frame entry must have at least five children, in order: media type,
				// attributes, start timestamp, end timestamp and payload bytes.
				List<GObject> lContentFrame = lContentFrames.get(i).getChildren();
				Integer mediatype = lContentFrame.get(0).getAsInt();
				Integer attributes = lContentFrame.get(1).getAsInt();
				Long startTimestamp = lContentFrame.get(2).getAsLong();
				Long endTimestamp = lContentFrame.get(3).getAsLong();
				byte[] data = lContentFrame.get(4).getAsArrayOfByte();
				contentFrames[i] = new ContentFrame(mediatype, attributes, startTimestamp, endTimestamp, data);
			}
		}
		return new RspReadMultipleFrames(nResultCode, firstTimestamp, lastTimestamp, contentFrames);
	}

	public GObject createGObject() 
	{
		GObject goResponse = GObject.createList();
		goResponse.addChild(resultCode);
		// The first timestamp alone decides whether positions 1 to 3 are written. For example, a
		// reply made with the one-argument constructor serialises as just [resultCode], and
		// parseGObject reads that back as null timestamps and an empty frame array.
		if ( getFirstTimestamp() != null )
		{
			GObject goContentFrames = GObject.createList();
			goResponse.addChild(getFirstTimestamp());
			goResponse.addChild(getLastTimestamp());
			goResponse.addChild(goContentFrames);
			// A null frame array still produces an empty list at position 3 rather than a missing
			// child.
			for (int i=0; (contentFrames != null) && (i < contentFrames.length); i++)
			{
				contentFrames[i].addContentFramesToGObject(goContentFrames);
			}
		}
		return goResponse;
	}

	public Integer getResultCode() 
	{
		return resultCode;
	}

	public Long getFirstTimestamp() 
	{
		return firstTimestamp;
	}

	public Long getLastTimestamp() 
	{
		return lastTimestamp;
	}

	public ContentFrame[] getContentFrames()
	{
		return contentFrames;
	}

	public String toString() {
		String timerange = "";
		// The time range runs from the first frame's start to the last frame's end and is left out
		// entirely when there are no frames.
		if (contentFrames != null && contentFrames.length > 0) {
			Long fts = contentFrames[0].getStartTimestamp();
			Long lts = contentFrames[contentFrames.length - 1].getEndTimestamp();
			timerange = ", Timerange=[" + Basic.longToFormattedString(fts) + "/["
					+ new Date(fts) + "]-[" + Basic.longToFormattedString(lts)
					+ "/["
					+ new Date(lts)
					+ "]";            
		}		

		// The fuller form with dates is used only when both timestamps are set; otherwise only the
		// result code, frame count and range are shown.
		if ( firstTimestamp != null && lastTimestamp != null )
			return "["+Methods.RE_SRPC_REQ_READMULTIPLEFRAMES.methodName()+", " +
					"ResultCode=["+resultCode+"], "+
							"FirstTimestamp=["+new Date(firstTimestamp)+"], " +
									"LastTimestamp=["+new Date(lastTimestamp)+"], "+
											"#ContentFrames=["+Basic.longToFormattedString(contentFrames != null ? contentFrames.length : 0L)+"]"+timerange+"]";
		else
			return "["+Methods.RE_SRPC_REQ_READMULTIPLEFRAMES.methodName()+", " +
					"ResultCode=["+resultCode+"], "+
							"#ContentFrames=["+Basic.longToFormattedString(contentFrames != null ? contentFrames.length : 0L)+"]"+timerange+"]";
	}

}
