/*
 * Request that names the content to open by ID and name, together with an access mode, serialized
 * as a three-element list. The constructor takes the ID first and the name second, matching the
 * list order used by createGObject and parseGObject. The fields are declared with the name first,
 * but declaration order has no effect on the wire layout.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;

public class ReqOpenContent extends RequestWrapper
{
	private final String contentName;
	private final Long contentID;
	private final Integer accessMode;

	public ReqOpenContent(final Long contentID, final String contentName, final Integer accessMode)
	{
		this.contentName = contentName;
		this.contentID   = contentID;
		this.accessMode  = accessMode;
	}

	/**
	 * Reads long, string, int from positions 0, 1, 2; the types must line up with what
	 * createGObject adds.
	 */
	public static RequestWrapper parseGObject(final GObject goRequest)
	{
		final Long contentID       = goRequest.getChildAt(0).getAsLong();
		final String contentName   = goRequest.getChildAt(1).getAsString();
		final Integer accessMode   = goRequest.getChildAt(2).getAsInt();

		return new ReqOpenContent(contentID, contentName, accessMode);
	}

	@Override
	public GObject createGObject()
	{
		final GObject goResponse = GObject.createList();
		goResponse.addChild(this.contentID);
		goResponse.addChild(this.contentName);
		goResponse.addChild(this.accessMode);

		return goResponse;
	}

	public Long getContentID()
	{
		return this.contentID;
	}

	public String getContentName()
	{
		return this.contentName;
	}

	public Integer getAccessMode()
	{
		return this.accessMode;
	}
}
