/*
 * Base class for requests that carry an array of content frames and convert them to and from a
 * GObject tree. createGObject writes a one-element list whose only child is a list of per-frame
 * lists. Each per-frame list holds media type, attributes, start timestamp, end timestamp and
 * data, in that order. parseContentFrame reads the same layout back by position. It returns only
 * the array, so whoever builds the instance also supplies the method name, which only toString
 * uses.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.re.shared.ContentFrame;
import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.List;

public abstract class ContentFrameRequestWrapper extends RequestWrapper
{
	/**
	 * The array is stored by reference and getContentFrames returns that same array, so a caller's
	 * changes to its elements show up in later createGObject and toString calls.
	 */
	private final ContentFrame[] contentFrames;
	private final String methodName;

	public ContentFrameRequestWrapper(final String methodName, final ContentFrame[] contentFrames)
	{
		this.methodName = methodName;
		this.contentFrames = contentFrames;
	}

	/**
	 * Expects the frame list at index 0 of the request; an empty frame list gives a zero-length
	 * array. Each frame is read by position from children 0 to 4, so any reordering in
	 * createGObject needs the same change here.
	 */
	protected static ContentFrame[] parseContentFrame(final GObject goRequest)
	{
		final GObject goContentFrames = goRequest.getChildAt(0);
		final List<GObject> contentFramesList = goContentFrames.getChildren();
		final ContentFrame[] contentFrames = new ContentFrame[contentFramesList.size()];

		for (int i = 0; i < contentFramesList.size(); i++)
		{
			final GObject goContentFrame = contentFramesList.get(i);

			Integer mediaType        = goContentFrame.getChildAt(0).getAsInt();
			Integer attributes       = goContentFrame.getChildAt(1).getAsInt();
			Long startTimestamp      = goContentFrame.getChildAt(2).getAsLong();
			Long endTimestamp        = goContentFrame.getChildAt(3).getAsLong();
			byte[] data             = goContentFrame.getChildAt(4).getAsArrayOfByte();
			contentFrames[i] = new ContentFrame(mediaType, attributes, startTimestamp, endTimestamp, data);
		}
		return contentFrames;
	}

	@Override
	public GObject createGObject()
	{
		final GObject goResponse = GObject.createList();

		final GObject goContentFrames = GObject.createList();

		for (final ContentFrame contentFrame : contentFrames)
		{
			final GObject goContentFrame = GObject.createList();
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

	public ContentFrame[] getContentFrames()
	{
		return contentFrames;
	}

	@Override
	public String toString()
	{
		// Prints the frame count, never frame contents. For example, two frames give the method
		// name followed by a count of 2.
		return "[" + methodName + ", [" + Basic.longToFormattedString(contentFrames.length) + "] content frames]";
	}
}
