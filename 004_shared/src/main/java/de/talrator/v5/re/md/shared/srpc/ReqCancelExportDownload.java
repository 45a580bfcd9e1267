/*
 * Request carrying a single sequence ID. It is written as a one-element list and read back from
 * that list's first child with tryGetAsLong rather than the getAsLong used by the sibling
 * requests.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqCancelExportDownload extends RequestWrapper
{
	/**
	 * Taken from the shared Methods table; in this class it only labels the toString output.
	 */
	static final String METHOD_NAME = Methods.MD_REQ_CANCELEXPORTDOWNLOAD.methodName();

	private final Long sequenceID;

	public ReqCancelExportDownload(final Long sequenceID)
	{
		this.sequenceID = sequenceID;
	}

	/**
	 * Reads the ID from the one-element list that createGObject writes.
	 */
	public static RequestWrapper parseGObject(final GObject goRequest)
	{
		final Long sequenceID = goRequest.getChildAt(0).tryGetAsLong();

		return new ReqCancelExportDownload(sequenceID);
	}

	@Override
	public GObject createGObject()
	{
		final GObject goResponse = GObject.createList();
		goResponse.addChild(this.sequenceID);

		return goResponse;
	}

	public Long getSequenceID()
	{
		return this.sequenceID;
	}

	@Override
	public String toString()
	{
		// The ID is concatenated directly rather than formatted, so a null ID prints as the text
		// null.
		return "[" + METHOD_NAME + ", SequenceID=[" + this.sequenceID + "]]";
	}
}
