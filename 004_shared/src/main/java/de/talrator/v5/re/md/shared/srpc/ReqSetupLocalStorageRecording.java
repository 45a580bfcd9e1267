/*
 * Request carrying a content ID and a track number as a two-element list. Parsing is lenient:
 * missing trailing children leave the matching fields null instead of being read. toString prints
 * such nulls explicitly.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

import java.util.List;

public class ReqSetupLocalStorageRecording extends RequestWrapper
{
	static final String METHOD_NAME = Methods.MD_REQ_SETUPLOCALSTORAGERECORDING.methodName();

	private final Long contentID;
	private final Integer track;

	public ReqSetupLocalStorageRecording(final Long contentID, final Integer track)
	{
		this.contentID = contentID;
		this.track = track;
	}

	public static RequestWrapper parseGObject(final GObject goRequest)
	{
		Long contentID = null;
		Integer track = null;

		final List<GObject> children = goRequest.getChildren();
		// An empty list yields two nulls. A one-element list yields the content ID with a null
		// track. Children beyond the second are ignored.
		if (children.size() > 0)
		{
			contentID = goRequest.getChildAt(0).getAsLong();
		}
		if (children.size() > 1)
		{
			track = goRequest.getChildAt(1).getAsInt();
		}

		return new ReqSetupLocalStorageRecording(contentID, track);
	}

	@Override
	public GObject createGObject()
	{
		final GObject goRsp = GObject.createList();
		goRsp.addChild(this.contentID);
		goRsp.addChild(this.track);

		return goRsp;
	}

	public Long getContentID()
	{
		return this.contentID;
	}

	public Integer getTrack()
	{
		return this.track;
	}

	@Override
	public String toString()
	{
		// Null values are printed as the text null and are never passed to
		// Basic.longToFormattedString.
		return "["+ METHOD_NAME +
			", ContentID=[" + (this.contentID == null ? "null" : Basic.longToFormattedString(this.contentID)) +
			"], Track=["   + (this.track == null ? "null" : Basic.longToFormattedString(this.track)) +
			"]]";
	}
}
