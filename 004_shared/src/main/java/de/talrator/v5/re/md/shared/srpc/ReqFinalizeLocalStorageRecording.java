/*
 * Request carrying a single content ID as a bare long GObject rather than a list. parseGObject
 * reads the root object directly, mirroring createGObject.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqFinalizeLocalStorageRecording extends RequestWrapper
{
	static final String METHOD_NAME = Methods.MD_REQ_FINALIZELOCALSTORAGERECORDING.methodName();

	private final Long contentID;

	public ReqFinalizeLocalStorageRecording(final Long contentID)
	{
		this.contentID = contentID;
	}

	public static RequestWrapper parseGObject(final GObject goRequest)
	{
		final Long contentID = goRequest.getAsLong();

		return new ReqFinalizeLocalStorageRecording(contentID);
	}

	@Override
	public GObject createGObject()
	{
		return GObject.create(this.contentID);
	}

	@Override
	public String toString()
	{
		// The ID is formatted with Basic.longToFormattedString inside the bracket that starts with
		// the method name.
		return "[" + METHOD_NAME + ", ContentID=[" + Basic.longToFormattedString(this.contentID) + "]]";
	}
}
