/*
 * Request to start downloading an export identified by a sequence ID, with an optional bandwidth
 * limit. It travels as a list of ID, then limit. parseGObject replaces a missing or negative limit
 * with Integer.MAX_VALUE.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

import java.util.List;

public class ReqStartExportDownload extends RequestWrapper
{
	static final String METHOD_NAME = Methods.MD_REQ_STARTEXPORTDOWNLOAD.methodName();

	private final Long sequenceID;
	private final Integer bandwidthLimitation;

	/**
	 * Unlike parseGObject, the constructor does not normalise the limit, so a directly built
	 * instance can hold a negative value, and createGObject sends it unchanged.
	 */
	public ReqStartExportDownload(final Long sequenceID, final Integer bandwidthLimitation)
	{
		this.sequenceID = sequenceID;
		this.bandwidthLimitation = bandwidthLimitation;
	}

	public static RequestWrapper parseGObject(final GObject goRequest)
	{
		int index = -1;
		final List<GObject> children = goRequest.getChildren();

		final Long sequenceID = children.get(++index).getAsLong();
		// Only the presence of a second child is checked, so a one-element list gives
		// Integer.MAX_VALUE. For example, a sent limit of -1 becomes Integer.MAX_VALUE, while 0 is
		// kept as 0.
		final Integer bandwidthLimitation = children.size() > 1 ? children.get(++index).getAsInt() : Integer.MAX_VALUE;
		return new ReqStartExportDownload(sequenceID, bandwidthLimitation < 0 ? Integer.MAX_VALUE : bandwidthLimitation);
	}

	@Override
	public GObject createGObject()
	{
		final GObject goResponse = GObject.createList();
		goResponse.addChild(this.sequenceID);
		goResponse.addChild(this.bandwidthLimitation);

		return goResponse;
	}

	public Long getSequenceID()
	{
		return this.sequenceID;
	}

	public Integer getBandwidthLimitation()
	{
		return bandwidthLimitation;
	}
	
	@Override
	public String toString()
	{
		return "[" + METHOD_NAME +
			", SequenceID=["   + this.sequenceID +
			"], BandwidthLimitation=["        + this.bandwidthLimitation +
			"]]";
	}
}
