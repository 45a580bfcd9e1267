/*
 * Holds one frame-write request: a media type, an attributes value, a start and end timestamp and
 * a byte payload, and converts it to and from a GObject list. parseGObject rebuilds the request
 * from the list's children by position. createGObject writes the children back in the same
 * five-slot order, so the two methods must change together. toString prints a short log line.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

import java.util.Date;

public class ReqWriteFrame extends RequestWrapper {

	static final String METHOD_NAME = Methods.MD_REQ_WRITEFRAME.methodName();

	private final Integer mediatype;
	private final Integer attributes;
	private final Long startTimestamp;
	private final Long endTimestamp;
	private final byte[] data;

	public ReqWriteFrame(Integer mediatype, Integer attributes, Long startTimestamp, Long endTimestamp, byte[] data) {
		this.mediatype = mediatype;
		this.attributes = attributes;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
		this.data = data;
	}

	/**
	 * Reads the five children strictly by index 0 to 4, matching the order createGObject adds
	 * them; a reordered or shorter list breaks decoding.
	 */
	public static RequestWrapper parseGObject(GObject goRequest) {
		Integer mediatype = goRequest.getChildAt(0).getAsInt();
		Integer attributes = goRequest.getChildAt(1).getAsInt();
		Long startTimestamp = goRequest.getChildAt(2).getAsLong();
		Long endTimestamp = goRequest.getChildAt(3).getAsLong();
		byte[] data = goRequest.getChildAt(4).getAsArrayOfByte();
		return new ReqWriteFrame(mediatype, attributes, startTimestamp, endTimestamp, data);
	}

	@Override
	public GObject createGObject() {
		// Child order here is the wire layout that parseGObject expects.
		GObject goResponse = GObject.createList();
		goResponse.addChild(mediatype);
		goResponse.addChild(attributes);
		goResponse.addChild(startTimestamp);
		goResponse.addChild(endTimestamp);
		goResponse.addChild(data);
		return goResponse;
	}
	public Integer getMediatype() {
		return mediatype;
	}

	public Integer getAttributes() {
		return attributes;
	}

	public Long getStartTimestamp() {
		return startTimestamp;
	}

	public Long getEndTimestamp() {
		return endTimestamp;
	}

	public byte[] getData() {
		return data;
	}

	@Override
	public String toString() {
		// Timestamps are passed to new Date, which reads them as milliseconds since the epoch; the
		// payload is shown only as its length, formatted by Basic.longToFormattedString, and never
		// printed.
		return "[" + METHOD_NAME + ", "
		        + "Mediatype=[" + mediatype + "], "
		        + "Attributes=[" + attributes + "], "
		        + "STS=[" + new Date(startTimestamp) + "], "
		        + "ETS=[" + new Date(endTimestamp) + "], "
		        + "DataSize=[" + Basic.longToFormattedString(data.length) + "]"
		        + "]";
	}

}
