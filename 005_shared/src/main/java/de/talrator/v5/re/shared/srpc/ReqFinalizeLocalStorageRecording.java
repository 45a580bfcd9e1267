/*
 * Requests finalization of a local storage recording identified by one content ID. Unlike the
 * list-based requests, the ID travels as a single scalar GObject and is read directly from the
 * request, with no child index.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqFinalizeLocalStorageRecording extends RequestWrapper {

	static final String METHOD_NAME = Methods.MD_REQ_FINALIZELOCALSTORAGERECORDING.methodName();

	private final Long contentID;

	public ReqFinalizeLocalStorageRecording(Long contentID) {

		this.contentID = contentID;
	}

	public static RequestWrapper parseGObject(GObject goRequest) {

		Long contentID = goRequest.getAsLong();
		return new ReqFinalizeLocalStorageRecording(contentID);
	}

	public GObject createGObject() {

		return GObject.create(contentID);
	}

	@Override
	public String toString() {

		return "[" + METHOD_NAME + ", ContentID=[" + Basic.longToFormattedString(contentID) + "]]";
	}

}
