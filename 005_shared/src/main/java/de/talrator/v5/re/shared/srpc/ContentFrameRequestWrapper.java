/*
 * Shared base for requests whose payload is an array of content frames, tagged with a method name
 * that toString uses. createGObject nests one five-element list per frame (media type, attributes,
 * start, end, data bytes) inside an outer one-element list. parseContentFrame reverses exactly
 * that nesting, so a subclass can call it from its own parse step and pass the result to this
 * constructor.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.re.shared.ContentFrame;
import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.List;

public abstract class ContentFrameRequestWrapper extends RequestWrapper {

	private final ContentFrame[] contentFrames;
	private final String methodName;

	public ContentFrameRequestWrapper(String methodName, ContentFrame[] contentFrames) {

		this.methodName = methodName;
		this.contentFrames = contentFrames;
	}

	protected static ContentFrame[] parseContentFrame(GObject goRequest) {

		// The frames sit one level down: child 0 of the request is the list of frames, and
		// createGObject adds nothing else to the outer list.
		GObject goContentFrames = goRequest.getChildAt(0);
		List<GObject> contentFramesList = goContentFrames.getChildren();
		ContentFrame[] contentFrames = new ContentFrame[contentFramesList.size()];

		for (int i = 0; i < contentFramesList.size(); i++) {

			GObject goContentFrame = contentFramesList.get(i);
			Integer mediaType = goContentFrame.getChildAt(0).getAsInt();
			Integer attributes = goContentFrame.getChildAt(1).getAsInt();
			Long startTimestamp = goContentFrame.getChildAt(2).getAsLong();
			Long endTimestamp = goContentFrame.getChildAt(3).getAsLong();
			byte[] data = goContentFrame.getChildAt(4).getAsArrayOfByte();

			// An empty frame list yields a zero-length array, not null, because the array is sized
			// from the list before the loop.
			contentFrames[i] = new ContentFrame(mediaType, attributes, startTimestamp, endTimestamp, data);
		}
		return contentFrames;
	}

	public GObject createGObject() {

		GObject goResponse = GObject.createList();
		GObject goContentFrames = GObject.createList();

		for (ContentFrame contentFrame : contentFrames) {

			GObject goContentFrame = GObject.createList();
			goContentFrame.addChild(contentFrame.getMediatype());
			goContentFrame.addChild(contentFrame.getAttributes());
			goContentFrame.addChild(contentFrame.getStartTimestamp());
			goContentFrame.addChild(contentFrame.getEndTimestamp());
			goContentFrame.addChild(contentFrame.getData());
			goContentFrames.addChild(goContentFrame);
		}
		goResponse.addChild(goContentFrames);
		return goResponse;
	}

	public ContentFrame[] getContentFrames() {

		return contentFrames;
	}

	@Override
	public String toString() {

		return "[" + methodName + ", [" + Basic.longToFormattedString(contentFrames.length)
				+ "] content frames]";
	}

}
