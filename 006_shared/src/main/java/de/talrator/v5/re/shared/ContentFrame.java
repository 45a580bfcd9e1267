/*
 * Holds one media frame (media type, attribute bits, start and end timestamps and its bytes) and
 * converts it to and from a byte format with a 20-byte header. A frame starts with one data array,
 * and addFramePart switches it to packed form, where data is null and the parts collect in baos.
 * Each part there is written as an offset from the start time, a length and the bytes. getData,
 * getFrameSize and addFramePart switch between these two forms under dataSemaphore. Counting,
 * cutting, unpacking and validation all walk the parts through FramePartIterator, and
 * createTransmissionFrame also rewrites unpacked H264 data.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.util.TalraTorException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ContentFrame implements Cloneable
{
	public static final int PACKED = 1;
	
	private static final String CLASS_NAME = ContentFrame.class.getName();
	
	/**
	 * Magic value written first in every header; deserialize rejects input that does not start
	 * with it.
	 */
	private static final int TRANSMISSION_FRAME_HEADER = 0x5EE7EC31;
	/**
	 * Largest allowed span between start and end time: 10 * 60 * 1000 = 600000 ms.
	 */
	private static final long MAX_TIMERANGE = 10 * 60 * 1000;
	
	/**
	 * Three-byte H.264 start code; convertH264Data rewrites each accepted one into the four-byte
	 * form below.
	 */
	private static final byte[] START_SEQUENCE_001 = new byte[]
	{
		0x00, 0x00, 0x01
	};
	
	private static final byte[] START_SEQUENCE_0001 = new byte[]
	{
		0x00, 0x00, 0x00, 0x01
	};
	
	/**
	 * Lock for the switch between data and baos.
	 */
	private final Object dataSemaphore = new Object();

	private final Logger logger = LogManager.getLogger(ContentFrame.class);
	
	private int mediatype = -1;
	private int attributes = 0;
	private long startTimestamp = -1;
	private long endTimestamp = -1;
	/**
	 * data holds an unpacked payload; once packed, data is null and baos holds every part,
	 * including the former data as the first part.
	 */
	private byte[] data = null;
	private ByteArrayOutputStream baos = null;

	private ContentFrame(byte[] contentFrameData)
	{
		// Anything shorter than the 20-byte header cannot be parsed.
		if((contentFrameData == null) || (contentFrameData.length < 20))
		{
			throw new IllegalArgumentException("ContentFrameData is uncomplete or null");
		}
		
		ByteBuffer contenFrameBuffer = ByteBuffer.wrap(contentFrameData);
		int readHeader = contenFrameBuffer.getInt();
		if(readHeader != TRANSMISSION_FRAME_HEADER)
		{
			throw new IllegalArgumentException("No valid content frame header found during deserialization.");
		}
		
		// The header carries only one timestamp, so end equals start after deserializing, and
		// attributes stay 0, so the PACKED bit is not restored.
		startTimestamp = endTimestamp = contenFrameBuffer.getLong();
		mediatype = contenFrameBuffer.getInt();
		int dataSize = contenFrameBuffer.getInt();
		// Rejects a negative size or one larger than what follows the header; bytes beyond
		// dataSize are ignored.
		if((dataSize < 0) || (dataSize > contenFrameBuffer.remaining()))
		{
			throw new IllegalArgumentException("Content frame data size [" + dataSize + "] does not match the available data.");
		}
		data = new byte[dataSize];
		contenFrameBuffer.get(data);
	}

	public ContentFrame(int mediatype, byte[] data)
	{
		this.mediatype = mediatype;
		this.attributes = 0;
		this.startTimestamp = this.endTimestamp = System.currentTimeMillis();
		this.data = data;
	}

	public ContentFrame(int mediatype, int attributes, long startTimestamp, long endTimestamp, byte[] data)
	{
		this.mediatype = mediatype;
		this.attributes = attributes;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
		this.data = data;
		
		if(endTimestamp < startTimestamp)
		{
			throw new RuntimeException("Cannot create [ContentFrame], because timerange is invalid!");
		}
	}

	public int getMediatype()
	{
		return mediatype;
	}

	public int getAttributes()
	{
		return attributes;
	}

	public long getStartTimestamp()
	{
		return startTimestamp;
	}

	public void setStartTimestamp(long ts)
	{
		startTimestamp = ts;
	}

	public long getEndTimestamp()
	{
		return endTimestamp;
	}

	public void setEndTimestamp(long ts)
	{
		endTimestamp = ts;
	}

	/**
	 * An unpacked frame returns its own array, so caller changes reach the frame; a packed frame
	 * returns a fresh copy of all parts.
	 */
	public byte[] getData()
	{
		synchronized(dataSemaphore)
		{
			if(this.data != null)
			{
				return this.data;
			}
			else
			{
				return this.baos.toByteArray();
			}
		}
	}

	public int getFrameSize()
	{
		synchronized(dataSemaphore)
		{
			if(this.data != null)
			{
				return this.data.length;
			}
			else
			{
				return this.baos.size();
			}
		}
	}

	/**
	 * Returns bits: each part's length, less 16 bytes for media types 0, 33 and 35, times 8.
	 * Example: two 116-byte parts of type 33 give 2 * 100 * 8 = 1600.
	 */
	public int getPayloadSize()
	{
		int offset = 0;
		if(getMediatype() == 0 || getMediatype() == 33 || getMediatype() == 35)
		{
			offset = 16;
		}

		int size = 0;
		FramePartIterator framePartIterator = getFramePartIterator();
		while(framePartIterator.hasNext())
		{
			FramePart next = framePartIterator.next();
			size += (next.getData().length - offset) * 8;
		}

		return size;
	}

	public byte[] createTransmissionFrame()
	{
		byte[] cfData = getData();
		// Byte 8 of the data goes into the last of four bytes to look up the codec; data of 8
		// bytes or fewer uses 0xFF instead.
		byte codec[] = new byte[]
		{
			0x00, 0x00, 0x00, (cfData.length > 8) ? cfData[8] : (byte) 0xFF
		};

		byte[] transmissionFrame;
		// Only unpacked H264 frames are rewritten; every other frame is the header followed by a
		// plain copy of the data.
		if(Codec.valueOf(Basic.byteArrayToInt4(codec)) == Codec.H264 && !isPacked())
		{
			try
			{
				transmissionFrame = extendH264Data();
			}
			catch(Throwable throwable)
			{
				throw new RuntimeException("Error while converting H264 frame", throwable);
			}
		}
		else
		{
			transmissionFrame = new byte[20 + cfData.length];
			writeHeader(transmissionFrame, cfData.length);
			System.arraycopy(cfData, 0, transmissionFrame, 20, cfData.length);
		}
		
		return transmissionFrame;
	}

	private byte[] extendH264Data() throws IOException
	{
		byte[] cfData = getData();
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(cfData.length + 20);

		byte[] transmissionFrameHeader = new byte[20];
		// The length field is written as 0 here and patched at offset 16 once the final size is
		// known.
		writeHeader(transmissionFrameHeader, 0);
		byteArrayOutputStream.write(transmissionFrameHeader);

		// Data up to header
		int pointer = 12;
		// The first 12 bytes are copied unchanged; slices start at offset 12, each as a 4-byte
		// length followed by its bytes.
		byteArrayOutputStream.write(cfData, 0, pointer);

		// Slices
		while(pointer < cfData.length - 1)
		{
			// convertH264Data returns the offset just past the slice, so the loop steps from slice
			// to slice.
			pointer = convertH264Data(byteArrayOutputStream, cfData, pointer);
		}

		byte[] transmissionFrame = byteArrayOutputStream.toByteArray();
		Basic.int4ToByteArray(transmissionFrame.length - 20, transmissionFrame, 16, 4);

		return transmissionFrame;
	}

	private int convertH264Data(ByteArrayOutputStream byteArrayOutputStream, byte[] data, int start) throws IOException
	{
		// The slice ends at start + 4 + payloadLength, and start codes are searched only inside
		// this range.
		int payloadLength = Basic.byteArrayToInt4(data, start, 4);
		int pointer = start + 4;
		int end = start + 4 + payloadLength;

		// Find all start sequences within frame
		List<Integer> listOfStartSequences = new ArrayList<Integer>();
		while(true)
		{
			pointer = Basic.indexOfByteArray(data, START_SEQUENCE_001, pointer, true);
			// Only codes starting before end - 3 are taken.
			if(pointer != -1 && pointer < end - START_SEQUENCE_001.length)
			{
				// A code preceded by a zero byte is already part of a four-byte code and is left
				// alone. Index 16 is the first payload byte of the slice at offset 12, whose
				// preceding byte belongs to the length field, so it is accepted anyway.
				if(pointer > 0 && (data[pointer - 1] != 0 || pointer == 16))
				{
					listOfStartSequences.add(pointer);
				}
				pointer += START_SEQUENCE_001.length;
			}
			else
			{
				break;
			}
		}

		// Construct slice
		if(listOfStartSequences.size() > 0)
		{
			// Each rewritten code grows by one byte. Example: payload length 50 with two accepted
			// codes is written as 52.
			byteArrayOutputStream.write(Basic.int4ToByteArray(payloadLength + listOfStartSequences.size()));
			if(listOfStartSequences.get(0) > start + 4)
			{
				// Bytes before the first code are copied as they are.
				byteArrayOutputStream.write(data, start + 4, listOfStartSequences.get(0) - start - 4);
			}
			for(int i = 0; i < listOfStartSequences.size(); i++)
			{
				Integer index = listOfStartSequences.get(i);
				int begin = index + START_SEQUENCE_001.length;
				int length;
				if(i >= listOfStartSequences.size() - 1)
				{
					// The last segment runs to the end of the slice; every other segment runs up
					// to the next code.
					length = end - index - START_SEQUENCE_001.length;
				}
				else
				{
					length = listOfStartSequences.get(i + 1) - index - START_SEQUENCE_001.length;
				}
				byteArrayOutputStream.write(START_SEQUENCE_0001);
				byteArrayOutputStream.write(data, begin, length);
			}
		}
		else
		{
			// With no code to rewrite, the slice is copied unchanged together with its length
			// field.
			byteArrayOutputStream.write(data, start, end - start);
		}

		return end;
	}

	public void addFramePart(byte[] part, long timestamp)
	{
		try
		{
			synchronized(dataSemaphore)
			{
				// On the first added part, the current data becomes part one with offset 0 and the
				// frame is marked PACKED.
				if(data != null) // Init ByteArrayOutputStream
				{
					baos = new ByteArrayOutputStream(this.data.length << 2);
					baos.write(Basic.int4ToByteArray(0, 3));				
					baos.write(Basic.int4ToByteArray(this.data.length, 3));
					baos.write(this.data);
					this.data = null;
					attributes = attributes | ContentFrame.PACKED;
				}
				endTimestamp = timestamp;
				// Offsets are stored relative to startTimestamp. Example: start 1000 and part at
				// 1500 store 500.
				baos.write(Basic.int8ToByteArray(endTimestamp - startTimestamp, 3));
				baos.write(Basic.int4ToByteArray(part.length, 3));
				baos.write(part);
			}
			
			// catch timerange overflow
			if(Math.abs(endTimestamp - startTimestamp) > ContentFrame.MAX_TIMERANGE)
			{
				throw new TalraTorException(-21050, "Covered timerange of " + this + " is too large!");
			}
		}
		catch(Exception ex)
		{
			// Only the message survives; callers see a RuntimeException without the
			// TalraTorException error code or cause.
			throw new RuntimeException(ex.getMessage());
		}
	}

	private FramePartIterator getFramePartIterator()
	{
		return new FramePartIterator(this);
	}

	public int getNumberOfFrameParts()
	{
		int result = 0;
		
		FramePartIterator framePartIterator = getFramePartIterator();
		while(framePartIterator.hasNext())
		{
			framePartIterator.next();
			result++;
		}
		
		return result;
	}

	public ContentFrame cutToEndtime(long endtime) throws IOException
	{
		/**
		 * Copy only frame parts which do not exceed endtime. 
		 */
		ContentFrame frame = null;
		// Returns null when there are no parts or the first part already lies at or after endtime.
		FramePartIterator framePartIterator = this.getFramePartIterator();
		while(framePartIterator.hasNext())
		{
			FramePart nextPart = framePartIterator.next();
			// A part exactly at endtime is excluded, and iteration stops at the first part that
			// reaches it.
			if(nextPart.getAbsoluteTimestamp() >= endtime)
			{
				break;
			}
			if(frame == null)
			{
				// The copy starts unpacked at the original start time, and addFramePart packs it
				// again when a second part is added.
				frame = new ContentFrame(this.mediatype, this.attributes & ~ContentFrame.PACKED, this.startTimestamp, this.startTimestamp, nextPart.getData());
			}
			else
			{
				frame.addFramePart(nextPart.getData(), nextPart.getAbsoluteTimestamp());
			}
		}

		return frame;
	}

	public boolean isPacked()
	{
		return (attributes & ContentFrame.PACKED) != 0;
	}
	
	public boolean isMpegVideoFrame()
	{
		// Media types 33 and 35 count as MPEG; 0 and 33 are full frames and 34 and 35 part frames,
		// with 35 also counted as a video frame.
		return ((getMediatype() == 33) || (getMediatype() == 35));
	}
	
	public boolean isVideoFrame()
	{
		return ((this.isFullVideoFrame())||(getMediatype() == 35));
	}
	
	public boolean isPartVideoFrame()
	{
		return ((getMediatype() == 35)||(getMediatype() == 34));
	}
	
	public boolean isFullVideoFrame()
	{
		return ((getMediatype() == 33)||(getMediatype() == 0));
	}
	
	public boolean isIFrameInfo()
	{
		return getMediatype() == 259;
	}
	
	public boolean isJpegFrame()
	{
		return ((getMediatype() == 0)||(getMediatype() == 1));
	}
	
	/*
	 * Checks if CF has valid internal structure
	 */
	public boolean isFrameValid()
	{
		// The frame is valid when iterating all parts throws nothing, so a frame with no parts
		// counts as valid.
		FramePartIterator iterator = getFramePartIterator();
		try
		{
			while(iterator.hasNext())
			{
				iterator.next();
			}
		}
		catch(Exception ex)
		{
			return false;
		}
		return true;
	}

	/*
	 *	Searches next unpacked Frame within packed Frame:
	 *	Returns the unpacked frame, which has a start_time which is identical or the next after given timestamp
	 *	Returns null, if frame has no further Timepart
	 */
	public ContentFrame getNextUnpackedContentFrame(long timestamp)
	{
		ContentFrame nextContentFrame = null;
		
		FramePartIterator iterator = getFramePartIterator();
		while(iterator.hasNext())
		{
			FramePart framePart = iterator.next();
			// Picks the first part in iteration order whose absolute time is at or after the
			// timestamp, and returns it as its own unpacked frame with attributes 0.
			if(framePart.getAbsoluteTimestamp() >= timestamp)
			{
				nextContentFrame = new ContentFrame(
						getMediatype(),
						0,
						framePart.getAbsoluteTimestamp(),
						framePart.getAbsoluteTimestamp(), 
						framePart.getData());
				break;
			}
		}
		return nextContentFrame;
	}

	/*
	 * Creates list of unpacked frames from this content frame
	 */
	public List<ContentFrame> getUnpackedContentFrames()
	{
		List<ContentFrame> contentFrames = new ArrayList<ContentFrame>();
		
		FramePartIterator iterator = getFramePartIterator();
		try
		{
			while(iterator.hasNext())
			{
				FramePart framePart = iterator.next();
				contentFrames.add(new ContentFrame(
						getMediatype(),
						0,
						framePart.getAbsoluteTimestamp(),
						framePart.getAbsoluteTimestamp(), 
						framePart.getData()));
			}
		}
		catch(Exception ex)
		{
			// After an error, the frames unpacked so far are still returned, so the list can be
			// partial.
			logger.error(ex.getClass().getName() + " occurred during unpackaing Frames: " + ex.getMessage() + " for " + this);
		}
		return contentFrames;
	}
	
	public void addContentFramesToGObject(GObject goResponse)
	{
		if(this.isPacked())
		{
			// unpack packed Frame
			FramePartIterator iterator = getFramePartIterator();
			FramePart part;
			while((part = iterator.next()) != null)
			{
				// encapsulate each frame_part into framefield
				GObject goContentFrame = GObject.createList();
				goContentFrame.addChild(getMediatype());
				goContentFrame.addChild(0); // packed ContentFrame --> update attributes too
				goContentFrame.addChild(part.getAbsoluteTimestamp());
				goContentFrame.addChild(part.getAbsoluteTimestamp());
				goContentFrame.addChild(part.getData());
				goResponse.addChild(goContentFrame);
			}
		}
		else // plain copy all frames
		{
			GObject goContentFrame = GObject.createList();
			goContentFrame.addChild(getMediatype());
			goContentFrame.addChild(getAttributes());
			goContentFrame.addChild(getStartTimestamp());
			goContentFrame.addChild(getEndTimestamp());
			goContentFrame.addChild(getData());
			goResponse.addChild(goContentFrame);
		}
	}

	public final byte[] serialize() throws Exception
	{
		// Uses getData(), so a packed frame is serialized with its packed parts as data.
		byte[] cfData = getData();
		byte[] contentFrame = new byte[20 + cfData.length];
		
		writeHeader(contentFrame, cfData.length);
		System.arraycopy(cfData, 0, contentFrame, 20, cfData.length);
		
		return contentFrame;
	}

	private void writeHeader(byte[] contentFrame, int dataLength)
	{
		// The header is magic value, start timestamp, media type and data length, 4 + 8 + 4 + 4 =
		// 20 bytes. End timestamp and attributes are not written.
		ByteBuffer contentFrameHeader = ByteBuffer.allocate(20);
		contentFrameHeader.putInt(TRANSMISSION_FRAME_HEADER);
		contentFrameHeader.putLong(startTimestamp);
		contentFrameHeader.putInt(mediatype);
		contentFrameHeader.putInt(dataLength);
		contentFrameHeader.flip();
		
		contentFrameHeader.get(contentFrame, 0, 20);
	}

	public static ContentFrame deserialize(byte[] contentFrame)
	{
		return new ContentFrame(contentFrame);
	}
	
	public static ContentFrame createPseudoFrame(long timestamp)
	{
		// A pseudo frame has media type 260 and no data, and both timestamps are set to the given
		// value.
		ContentFrame pseudoFrame = new ContentFrame(260, new byte[0]);
		pseudoFrame.setStartTimestamp(timestamp);
		pseudoFrame.setEndTimestamp(timestamp);
		return pseudoFrame;
	}

	@Override
	public int hashCode()
	{
		int hash = 7;
		hash = 97 * hash + this.mediatype;
		hash = 97 * hash + this.attributes;
		hash = 97 * hash + (int) (this.startTimestamp ^ (this.startTimestamp >>> 32));
		hash = 97 * hash + (int) (this.endTimestamp ^ (this.endTimestamp >>> 32));
		// Only data is hashed and compared, so for packed frames, whose data is null, the parts do
		// not affect hashCode or equals.
		hash = 97 * hash + Arrays.hashCode(this.data);
		return hash;
	}

	@Override
	public boolean equals(Object obj)
	{
		if(obj == null)
		{
			return false;
		}
		if(getClass() != obj.getClass())
		{
			return false;
		}
		final ContentFrame other = (ContentFrame) obj;
		if(this.mediatype != other.mediatype)
		{
			return false;
		}
		if(this.attributes != other.attributes)
		{
			return false;
		}
		if(this.startTimestamp != other.startTimestamp)
		{
			return false;
		}
		if(this.endTimestamp != other.endTimestamp)
		{
			return false;
		}
		if(!Arrays.equals(this.data, other.data))
		{
			return false;
		}
		return true;
	}

	@Override
	public Object clone()
	{		
		// A packed frame clones as one with null data and a copy of its parts.
		if(data == null)
		{
			ContentFrame clonedFrame = new ContentFrame(mediatype, attributes, startTimestamp, endTimestamp, null);
			if(baos != null)
			{
				byte[] parts = baos.toByteArray();
				clonedFrame.baos = new ByteArrayOutputStream(parts.length);
				clonedFrame.baos.write(parts, 0, parts.length);
			}
			return clonedFrame;
		}
		else
		{
			// The array is copied so the clone does not share bytes with this frame; the public
			// constructor checks the time range again.
			byte[] cloned = new byte[data.length];
			System.arraycopy(data, 0, cloned, 0, data.length);
			
			return new ContentFrame(mediatype, attributes, startTimestamp, endTimestamp, cloned);
		}
	}

	@Override
	public String toString()
	{
		// The hash is padded to eight hex digits, and only the simple class name is shown.
		String sHashCode = "00000000" + Integer.toHexString(hashCode());
		String sThis = CLASS_NAME + "@" + sHashCode.substring(sHashCode.length()-8);
		if(data != null)
		{
			return "[" + sThis.substring(sThis.lastIndexOf('.') + 1) + ", Mediatype=["
				+ mediatype + "], Attributes=["
				+ attributes + "], ["
				+ Basic.longToFormattedString(startTimestamp) + "]/["
				+ RECore.getUniformFormattedDateTime(startTimestamp) + "]-["
				+ Basic.longToFormattedString(endTimestamp) + "]/["
				+ RECore.getUniformFormattedDateTime(endTimestamp) + "], FrameSize=["
				+ Basic.longToFormattedString(data.length) + " b]]";
		}
		else
		{
			// With neither data nor parts, only the name is printed.
			if(baos != null)
			{
				return "[" + sThis.substring(sThis.lastIndexOf('.') + 1) + ", Mediatype=["
					+ mediatype + "], Attributes=["
					+ attributes + "], ["
					+ Basic.longToFormattedString(startTimestamp) + "]/["
					+ RECore.getUniformFormattedDateTime(startTimestamp) + "]-["
					+ Basic.longToFormattedString(endTimestamp) + "]/["
					+ RECore.getUniformFormattedDateTime(endTimestamp) + "], FrameSize=["
					+ Basic.longToFormattedString(baos.size()) + " b]]";
			}
			else
			{
				return "[" + sThis.substring(sThis.lastIndexOf('.') + 1) + "]";
			}
		}
	}
}
