package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;

import java.util.Date;

/**
 * Simple unit class for the {@link FramePartIterator}
 */
class FramePart
{
	private final long timestamp;
	private final byte[] data;
	private final ContentFrame contentFrame;

	/**
	 * contentFrame is required because getAbsoluteTimestamp adds its start timestamp; data may be
	 * any array, including an empty one.
	 */
	FramePart(ContentFrame contentFrame, long timestamp, byte[] data)
	{
		if (contentFrame == null)
			throw new IllegalArgumentException("contentFrame is null");

		this.contentFrame = contentFrame;
		this.timestamp = timestamp;
		this.data = data;
	}

	/**
	 * Timestamp relative to the videoFrame this FramePart belongs to.
	 */
	public long getTimestamp()
	{
		return timestamp;
	}

	/**
	 * absolute timestamp relative to the sequence start
	 */
	public long getAbsoluteTimestamp()
	{
		return contentFrame.getStartTimestamp() + timestamp;
	}
	public byte [] getData()
	{
		return data;
	}
	@Override
	public String toString()
	{
		return contentFrame.toString()
			+ "[FramePart, Timestamp=[" + new Date(getAbsoluteTimestamp()) + "], FramePartSize=[" + Basic.longToFormattedString(data.length) + " b]]";
	}
}
