package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.JpegUtility;
import de.talrator.v5.shared.util.TalraTorException;

import java.util.Iterator;

/**
 * Iterates over the parts of a {@link ContentFrame}
 */
class FramePartIterator implements Iterator<FramePart>
{
	private int positionInPart = -1; //points to the next item in fixedData that will be transfered to FramePart
	private byte [] fixedData = null;

	private long lastTimestamp = -1;
	private final ContentFrame contentFrame;

	FramePartIterator(ContentFrame contentFrame)
	{
		this.contentFrame = contentFrame;
		fixedData = contentFrame.getData();
		positionInPart = 0; //starting at the beginning
	}

	@Override
	public boolean hasNext()
	{
		// A frame with no data still yields exactly one part, since positionInPart is 0 only
		// before the first call.
		return ( positionInPart < fixedData.length ) ||
			//empty frames are counted as frames
			(positionInPart == 0 && fixedData.length == 0) ;
	}

	/**
	 * Returns null, rather than throwing, when no part is left; checked failures are rethrown
	 * unchecked.
	 */
	@Override
	public FramePart next()
	{
		try
		{
			if (!hasNext()) return null;
	
			if (!contentFrame.isPacked())
			{
				validateMediaFrameHeader();
				//there is only one package, and its content needs not to get parsed.
				positionInPart = fixedData.length + 1;
				return new FramePart(contentFrame, 0, fixedData);
			}

			// Packed layout per part: 3-byte timestamp, 3-byte size, then size bytes of data.
			long timestamp = Basic.byteArrayToInt8(fixedData, positionInPart, 3);
			positionInPart += 3;
			int partSize = Basic.byteArrayToInt4(fixedData, positionInPart, 3);
			positionInPart += 3;
			byte[] part = new byte[partSize];

			// Timestamps must rise; a repeated or smaller value becomes last+1, e.g. 5,5,5 turns
			// into 5,6,7.
			if (lastTimestamp < timestamp)
			{
				lastTimestamp = timestamp; //seems to be a new part, so we accept the timestamp
			}
			else
			{
				//seems to be a part of the last frame, so we need to set the stored timestamp
				lastTimestamp = timestamp = lastTimestamp + 1;
			}

			validateMediaFrameHeader();

			System.arraycopy(fixedData, positionInPart, part, 0, partSize);
			positionInPart += partSize;

			return new FramePart(contentFrame, timestamp, part);
		}
		catch (Exception exception)
		{
			throw new RuntimeException(exception.getMessage(), exception);
		}
	}

	/**
	 * Only video frames are checked; the four bytes at the current position must be the media
	 * frame magic, or a JPEG start-of-image marker is accepted instead.
	 */
	private void validateMediaFrameHeader() throws TalraTorException {
		if (!contentFrame.isVideoFrame())
			return; //validation is only required for video frames

		int mediaFrameHeader = Basic.byteArrayToInt4(fixedData, positionInPart, 4);
		if (mediaFrameHeader != Basic.byteArrayToInt4(MediaFrame.MEDIA_FRAME_HEADER_MAGIC))
		{
			if (IsOldTalrator5JpegFrame())
				return;
			
			throw new TalraTorException(-21050, "Expected frame to start with MediaFrame.MEDIA_FRAME_HEADER_MAGIC: " //
				+ Basic.byteArrayToInt4(MediaFrame.MEDIA_FRAME_HEADER_MAGIC) + " but found " + mediaFrameHeader + " instead. Frame corrupt!" + contentFrame.toString());
		}
	}

	private boolean IsOldTalrator5JpegFrame() {
		byte [] jpegStartOfImage = JpegUtility.SOI;
		return fixedData[positionInPart] == jpegStartOfImage[0]
			&& fixedData[positionInPart+1] == jpegStartOfImage[1];
	}

	@Override
	public void remove()
	{
		throw new RuntimeException("Operation not supported for " + this + " !");
	}
}
