package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.util.TalraTorException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The ContentFrame represents the smallest piece of ContentStream-Data.
 *
 * It holds data of a single mediatype. Several media frames (FrameParts) can be
 * packed into one ContentFrame; each FramePart then gets a timestamp offset
 * against the start timestamp of the ContentFrame and a length prefix:
 *
 * <CF><FP(ts)><FrameData><FP(ts)><FrameData>...</CF>
 *
 * To fulfill the Class naming conventions, the byte[] of a media frame is here
 * called FramePart to avoid misinterpretation!
 */
public class ContentFrame implements Cloneable
{
    private static final String CLASS_NAME = "de.talrator.v5.re.shared.ContentFrame";
    private static final int TRANSMISSION_FRAME_HEADER = 0x5EE7EC31;

    /**
     * The transmission header is magic (4 bytes), start timestamp (8), mediatype (4) and data
     * length (4), 20 bytes in all; the payload follows directly after it.
     */
    private static final int TRANSMISSION_FRAME_HEADER_LENGTH = 4 + 8 + 4 + 4;
    private static final int PACKED = 0x01;

    /**
     * Limit in milliseconds for the span between the start timestamp and the newest FramePart; 600
     * * 1000 = 600000.
     */
    private static final long MAX_TIMERANGE = 600 * 1000; // 10 minutes

    /**
     * Guards the switch from the single byte[] to the ByteArrayOutputStream, so readers see either
     * data or baos and never a half-built state.
     */
    private final Object DataSemaphore = new Object();

    private final Logger logger = LogManager.getLogger( ContentFrame.class );

    //! The mediatype of this frame.
    public int mediatype = -1;

    //! The attributes of this as a 32-Bit int.
    public int attributes = 0;

    //! The timestamp where the data of this frame starts.
    private long startTimestamp = -1L;

    //! The timestamp of the last FramePart of this frame.
    private long endTimestamp = -1L;

    //! The actual data of this as a byte[], if there is only a FramePart.
    private byte[] data = null;
    //! The actual data of this as a ByteArrayOutputStream, if there is more
    //! than one FramePart.
    private ByteArrayOutputStream baos = null;

    private static final byte[] START_SEQUENCE_001 =
    {
        (byte)0x00, (byte)0x00, (byte)0x01
    };
    private static final byte[] START_SEQUENCE_0001 =
    {
        (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x01
    };

    /**
     * ContentFrame constructor that generates a ContentFrame from a serialized byte-array.
     *
     * @param contentFrameData
     */
    private ContentFrame( byte[] contentFrameData )
    {
        // The buffer must hold at least the full 20-byte header before any field is read.
        if( contentFrameData == null || contentFrameData.length < TRANSMISSION_FRAME_HEADER_LENGTH )
        {
            throw new IllegalArgumentException( "ContentFrameData is uncomplete or null" );
        }

        ByteBuffer contenFrameBuffer = ByteBuffer.wrap( contentFrameData );
        int readHeader = contenFrameBuffer.getInt();

        if( readHeader == TRANSMISSION_FRAME_HEADER )
        {
            // A deserialized frame covers a single instant, so start and end are both set to the
            // one transmitted timestamp.
            this.startTimestamp = this.endTimestamp = contenFrameBuffer.getLong(); // set timestamp
            this.mediatype = contenFrameBuffer.getInt();
            int dataSize = contenFrameBuffer.getInt();
            // The declared length must fit in the bytes after the header; a negative or oversized
            // value is rejected before the array is allocated. Trailing bytes beyond dataSize are
            // ignored.
            if( dataSize < 0 || dataSize > contenFrameBuffer.remaining() )
            {
                throw new IllegalArgumentException( "ContentFrameData is uncomplete or null" );
            }
            this.data = new byte[dataSize];
            contenFrameBuffer.get( this.data );
        }
        else
        {
            throw new IllegalArgumentException( "No valid content frame header found during deserialization." );
        }
    }

    /**
     * ContentFrame constructor, which is a nonpacked one, for Recording.
     * This allows to create the ContentFrame from a given media-byte[]
     * without the FramePart normalization.
     *
     * @param mediatype The type of stream this frame belongs to.
     * @param data The payload of this frame as a byte[]
     */
    public ContentFrame( int mediatype, byte data[] )
    {
        this.mediatype = mediatype;
        this.attributes = 0;
        // Both timestamps start at the current wall-clock time; addFramePart later measures its
        // offsets against this start.
        this.startTimestamp = this.endTimestamp = System.currentTimeMillis();

        // Set the byte[] data as payload.
        this.data = data;
    }

    /**
     * Constructor with all properties of a frame.
     *
     * @param mediatype The type of stream this frame belongs to.
     * @param attributes The attributes of this frame, for example whether it is packed or not.
     * @param startTimestamp The timestamp where the data of this frame starts.
     * @param endTimestamp The timestamp where the data of this frame ends.
     * @param data The payload of this frame as a byte[]
     */
    public ContentFrame( int mediatype, int attributes, long startTimestamp, long endTimestamp, byte[] data )
    {
        this.mediatype = mediatype;
        this.attributes = attributes;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.data = data;

        // The fields are assigned before the check, but the exception still prevents the object
        // from being handed out.
        if( endTimestamp < startTimestamp )
        {
            throw new RuntimeException( "Cannot create [ContentFrame], because timerange is invalid!" );
        }
    }

    /**
     * Return the mediatype.
     */
    public int getMediatype()
    {
        return this.mediatype;
    }

    /**
     * Return the attributes.
     */
    public int getAttributes()
    {
        return this.attributes;
    }

    /**
     * Return the start timestamp.
     */
    public long getStartTimestamp()
    {
        return this.startTimestamp;
    }

    public void setStartTimestamp( long ts )
    {
        startTimestamp = ts;
    }

    /**
     * Return the end timestamp.
     */
    public long getEndTimestamp()
    {
        return this.endTimestamp;
    }

    public void setEndTimestamp( long ts )
    {
        endTimestamp = ts;
    }

    /**
     * Returns the data of this ContentFrame. A return of a byte[] of length zero is possible...
     */
    public byte[] getData()
    {
        // Once a second FramePart has been added, data is null and the bytes are copied out of
        // baos; each call then returns a new array.
        synchronized( this.DataSemaphore )
        {
            if( data != null )
            {
                return this.data;
            }
            else
            {
                return baos.toByteArray();
            }
        }
    }

    /**
     * Return the length of the data of this ContentFrame.
     */
    public int getFrameSize()
    {
        synchronized( this.DataSemaphore )
        {
            if( data != null )
            {
                return this.data.length;
            }
            else
            {
                return baos.size();
            }
        }
    }

    /**
     * Returns the size of the payload data without any packing etc. data.
     *
     * @return size of payload in bits
     */
    public int getPayloadSize()
    {
        int offset = 0;
        // For these mediatypes each FramePart starts with a 16-byte media frame header, which does
        // not count toward the payload.
        if( getMediatype() == 0 || getMediatype() == 33 || getMediatype() == 35 )
        {
            // skip the media frame header
            offset = 16;
        }

        int size = 0;
        FramePartIterator framePartIterator = getFramePartIterator();
        while( framePartIterator.hasNext() )
        {
            FramePart next = framePartIterator.next();
            // The result is in bits; for example, a 1016-byte part with a 16-byte header adds
            // (1016 - 16) * 8 = 8000.
            size += ( next.getData().length - offset ) * 8;
        }

        return size;
    }

    /**
     * Returns a byte[] for transmission of this ContentFrame.
     * The byte[] contains the following parts:<br/>
     * <ul>
     *   <li> a header with magic, start timestamp, mediatype and data length </li>
     *   <li> the data of this ContentFrame </li>
     * </ul>
     *
     * @return a byte[] for transmission
     */
    public byte[] createTransmissionFrame()
    {
        byte[] transmissionFrame;
        byte[] cfData = getData();
        // Byte 8 of the data, placed in the lowest byte of a big-endian int, picks the codec; 0xff
        // is used when the data has 8 bytes or fewer.
        byte[] codec =
        {
            0x00,
            0x00,
            0x00,
            (byte)( ( cfData.length > 8 ) ? cfData[8] : 0xff )
        };

        // Check whether this is an H264 frame.
        if( Codec.valueOf(Basic.byteArrayToInt4(codec)) == Codec.H264 && !this.isPacked() )
        {
            // Do preprocessing. The H264 start sequences are converted
            // to four byte start sequences.
            try
            {
                transmissionFrame = this.extendH264Data();
            }
            catch( Throwable ex )
            {
                throw new RuntimeException( "Error while converting H264 frame", ex );
            }

        }
        else
        {
            // Create the frame this way...
            transmissionFrame = new byte[TRANSMISSION_FRAME_HEADER_LENGTH + cfData.length];
            writeHeader(transmissionFrame, cfData.length);
            System.arraycopy(cfData, 0, transmissionFrame, TRANSMISSION_FRAME_HEADER_LENGTH, cfData.length);
        }

        return transmissionFrame;
    }

    /**
     * Takes data of this ContentFrame and generates the transmission frame
     * for H264.
     *
     * @return the transmission frame
     * @throws IOException
     */
    private byte[] extendH264Data() throws IOException
    {
        byte[] cfData = getData();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream( cfData.length + TRANSMISSION_FRAME_HEADER_LENGTH );

        byte[] transmissionFrameHeader = new byte[TRANSMISSION_FRAME_HEADER_LENGTH];
        // The length field is written as 0 at first, because the final size is only known after
        // the start sequences have been widened.
        writeHeader( transmissionFrameHeader, 0 ); //after processing ...
        byteArrayOutputStream.write( transmissionFrameHeader );

        // write the Mediaframe header without extra content
        int pointer = 12;
        byteArrayOutputStream.write( cfData, 0, pointer );
        // Each call consumes one section and returns its end. The loop stops when fewer than two
        // bytes remain, so a trailing single byte is never copied.
        while( pointer < cfData.length - 1 )
        {
            pointer = this.convertH264Data( byteArrayOutputStream, cfData, pointer );
        }

        // Processing finished - Now adjust the "Transmission-Frame-Size".
        byte[] transmissionFrame = byteArrayOutputStream.toByteArray();
        // The real payload length goes into the last 4 bytes of the header, at offset 16.
        Basic.int4ToByteArray( transmissionFrame.length - TRANSMISSION_FRAME_HEADER_LENGTH,
                               transmissionFrame, TRANSMISSION_FRAME_HEADER_LENGTH - 4, 4 );
        return transmissionFrame;
    }

    /**
     * Current position must be the begin of a data section consisting of a four byte length field followed by
     * the data. This function returns the pointer to the next data section or the length of the input data, if
     * there are no more sections.
     * <p>
     * Each three byte start-sequence { 0x00, 0x00, 0x01 } inside the section is written as a four byte
     * start-sequence { 0x00, 0x00, 0x00, 0x01 }; the length field is increased accordingly.
     *
     * @param byteArrayOutputStream Output
     * @param data input byte-array
     * @param start position of the segment section start
     *
     * @return next data Section - if it doesn't exist in input byte-array the end of input byte-array
     *
     * @throws IOException - caused by byteArrayOutputStream.write()
     */
    private int convertH264Data( ByteArrayOutputStream byteArrayOutputStream, byte data[], int start ) throws IOException
    {
        int payloadLength = Basic.byteArrayToInt4( data, start, 4 );
        int pointer = start + 4;
        // The section ends at start + 4 + payloadLength. The length field is read from the data
        // itself and is not checked against the array size.
        int end = start + 4 + payloadLength;
        List<Integer> listOfStartSequences = new ArrayList<>();
        // Only matches that leave at least 3 bytes before the section end are counted.
        while( ( pointer = Basic.indexOfByteArray( data, START_SEQUENCE_001, pointer, true ) )
               != -1 && pointer < end - START_SEQUENCE_001.length )
        {
            // A 001 match preceded by a zero byte already belongs to a 0001 sequence and is left
            // as it is. Position 16 is the exception: it is the first byte after the length field
            // of the section at offset 12, and it is always widened.
            if( pointer > 0 && ( data[pointer - 1] != 0 || pointer == 16 ) )
            {
                listOfStartSequences.add( pointer );
            }
            pointer += START_SEQUENCE_001.length;
        }

        if( listOfStartSequences.size() > 0 )
        {
            // Each widened sequence adds one byte, so the new length is payloadLength plus the
            // number of matches.
            byteArrayOutputStream.write( Basic.int4ToByteArray( payloadLength + listOfStartSequences.size() ) );

            // add data at the beginning before first start sequence
            if( listOfStartSequences.get( 0 ) > start + 4 )
            {
                byteArrayOutputStream.write( data, start + 4, listOfStartSequences.get( 0 ) - start - 4 );
            }

            // add length and data of all subsequences
            for( int i = 0; i < listOfStartSequences.size(); i++ )
            {
                Integer index = listOfStartSequences.get( i );
                int begin = index + START_SEQUENCE_001.length;
                int length;
                if( i >= listOfStartSequences.size() - 1 )
                {
                    // The last subsequence runs to the section end; each earlier one runs to the
                    // start of the next match.
                    length = end - index - START_SEQUENCE_001.length;
                }
                else
                {
                    length = listOfStartSequences.get( i + 1 ) - index - START_SEQUENCE_001.length;
                }

                byteArrayOutputStream.write( START_SEQUENCE_0001 );
                byteArrayOutputStream.write( data, begin, length );
            }
        }
        else
        {
            // When there is nothing to widen, the length field and the payload are copied through
            // unchanged.
            byteArrayOutputStream.write( data, start, end - start );
        }
        return end;
    }

    /**
     * Normalizes and adds a FramePart to this ContentFrame.
     *
     * @param framePart
     * @param ts
     */
    public void addFramePart( byte framePart[], long ts )
    {
        try
        {
            // Normalize the content if necessary.
            synchronized( this.DataSemaphore )
            {
                // On the first added part, the existing single payload is turned into a packed
                // entry with offset 0 and its length. The buffer is preallocated at four times the
                // old size.
                if( data != null )
                {
                    baos = new ByteArrayOutputStream( data.length << 2 );
                    // Every packed entry starts with a 3-byte timestamp offset and a 3-byte
                    // length, so each field is limited to 24 bits. FramePartIterator reads the
                    // same layout.
                    baos.write( Basic.int4ToByteArray( 0, 3 ) ); // copy old ts
                    baos.write( Basic.int4ToByteArray( data.length, 3 ) ); // copy old len
                    baos.write( data );
                    data = null;
                    attributes |= PACKED;
                }

                endTimestamp = ts;
                // The offset is measured from startTimestamp, not from the previous part.
                baos.write( Basic.int8ToByteArray( endTimestamp - startTimestamp, 3 ) ); // write offset ts
                baos.write( Basic.int4ToByteArray( framePart.length, 3 ) ); // write slice length
                baos.write( framePart );
            }

            // The range is checked after the part has been written, so a frame that is too wide
            // already holds that part when the exception is thrown.
            if( Math.abs( endTimestamp - startTimestamp ) > MAX_TIMERANGE )
            {
                throw new TalraTorException( -21050, "Covered timerange of " + this + " is too large!" );
            }
        }
        catch( Exception ex )
        {
            // Only the message is kept; the original exception is not attached as the cause.
            throw new RuntimeException( ex.getMessage() );
        }
    }

    private FramePartIterator getFramePartIterator()
    {
        return new FramePartIterator();
    }

    public int getNumberOfFrameParts()
    {
        int result = 0;
        FramePartIterator framePartIterator = getFramePartIterator();
        while( framePartIterator.hasNext() )
        {
            framePartIterator.next();
            result++;
        }
        return result;
    }

    public boolean isPacked()
    {
        return ( attributes & PACKED ) != 0x0;
    }

    /**
     * Returns true, if this frame is a MPEG video frame. Return false otherwise.
     */
    public boolean isMpegVideoFrame()
    {
        return getMediatype() == 33 || getMediatype() == 35;
    }

    /**
     * Returns true, if this frame is a video frame. Return false otherwise.
     */
    public boolean isVideoFrame()
    {
        return isFullVideoFrame() || getMediatype() == 35;
    }

    /**
     * Returns true, if this frame is a full video frame. Return false otherwise.
     */
    public boolean isFullVideoFrame()
    {
        return getMediatype() == 33 || getMediatype() == 0;
    }

    /**
     * Returns true, if this frame is an IFrameInfo frame. Return false otherwise.
     */
    public boolean isIFrameInfo()
    {
        return getMediatype() == 259;
    }

    /**
     * Returns true, if this frame is a (compressed) JPEG frame. Return false otherwise.
     */
    public boolean isJpegFrame()
    {
        return getMediatype() == 0 || getMediatype() == 1;
    }

    /**
     * Returns the next available nonpacked ContentFrame, if search-criteria was found.
     * Return null otherwise.
     */
    public ContentFrame getNextUnpackedContentFrame( long timestamp )
    {
        ContentFrame nextContentFrame = null;
        FramePartIterator iterator = getFramePartIterator();
        while( iterator.hasNext() )
        {
            FramePart framePart = iterator.next();
            if( framePart.getAbsoluteTimestamp() >= timestamp )
            {
                nextContentFrame = new ContentFrame( this.getMediatype(), 0,
                                                     framePart.getAbsoluteTimestamp(), // start ts
                                                     framePart.getAbsoluteTimestamp(), // end ts
                                                     framePart.getData() );
                break;
            }
        }

        return nextContentFrame;
    }

    /**
     * Returns a list of all nonpacked ContentFrames, this ContentFrame consists of.
     */
    public List<ContentFrame> getUnpackedContentFrames()
    {
        List<ContentFrame> contentFrames = new ArrayList<>();

        try
        {
            FramePartIterator iterator = getFramePartIterator();
            while( iterator.hasNext() )
            {
                FramePart framePart = iterator.next();
                contentFrames.add( new ContentFrame( this.getMediatype(), 0,
                                                     framePart.getAbsoluteTimestamp(), // start ts
                                                     framePart.getAbsoluteTimestamp(), // end ts
                                                     framePart.getData() ) );
            }
        }
        catch( Exception ex )
        {
            logger.error( ex.getClass().getName() + " occurred during unpackaing Frames: " + ex.getMessage() + " for " + this );
        }

        return contentFrames;
    }

    /**
     * Adds this frame to the given GObject, one list entry per unpacked frame.
     *
     * @param goResponse
     */
    public void addContentFramesToGObject( GObject goResponse )
    {
        if( this.isPacked() )
        {
            FramePartIterator iterator = getFramePartIterator();
            FramePart part;
            // next() returns null once hasNext() is false, and that null ends this loop.
            while( ( part = iterator.next() ) != null )
            {
                GObject goContentFrame = GObject.createList();
                goContentFrame.addChild( getMediatype() );
                // Each unpacked entry carries attributes 0 and the absolute time of its part as
                // both start and end.
                goContentFrame.addChild( 0 );
                goContentFrame.addChild( part.getAbsoluteTimestamp() );
                goContentFrame.addChild( part.getAbsoluteTimestamp() );
                goContentFrame.addChild( part.getData() ); // finally the data
                goResponse.addChild( goContentFrame );
            }
        }
        else
        {
            GObject goContentFrame = GObject.createList();
            goContentFrame.addChild( getMediatype() );
            goContentFrame.addChild( getAttributes() );
            goContentFrame.addChild( getStartTimestamp() );
            goContentFrame.addChild( getEndTimestamp() );
            goContentFrame.addChild( getData() ); // finally the data
            goResponse.addChild( goContentFrame );
        }
    }

    final public byte[] serialize() throws Exception
    {
        // This uses getData(), so a packed frame is serialized with its packed parts as data; the
        // header carries startTimestamp but not attributes or endTimestamp.
        byte[] cfData = getData();
        byte[] contentFrame = new byte[TRANSMISSION_FRAME_HEADER_LENGTH + cfData.length];
        this.writeHeader(contentFrame, cfData.length);
        System.arraycopy(cfData, 0, contentFrame, TRANSMISSION_FRAME_HEADER_LENGTH, cfData.length);
        return contentFrame;
    }

    private void writeHeader(byte[] contentFrame, int dataLength)
    {
        // Create a ByteBuffer for writing primitive data types
        ByteBuffer contentFrameHeader = ByteBuffer.allocate( TRANSMISSION_FRAME_HEADER_LENGTH );

        // Write 4 bytes of start sequence
        contentFrameHeader.putInt( TRANSMISSION_FRAME_HEADER );
        contentFrameHeader.putLong( this.startTimestamp );
        contentFrameHeader.putInt( this.mediatype );
        contentFrameHeader.putInt( dataLength );
        contentFrameHeader.flip();
        contentFrameHeader.get( contentFrame, 0, TRANSMISSION_FRAME_HEADER_LENGTH );
    }

    public static ContentFrame deserialize( byte[] contentFrame )
    {
        return new ContentFrame( contentFrame );
    }

    public static ContentFrame createPseudoFrame( long timestamp )
    {
        // A mediatype 260 frame with an empty payload, used to mark the given timestamp.
        ContentFrame pseudoFrame = new ContentFrame( 260, new byte[0] );
        pseudoFrame.setStartTimestamp( timestamp );
        pseudoFrame.setEndTimestamp( timestamp );
        return pseudoFrame;
    }

    @Override
    public int hashCode()
    {
        int hash = 7;
        hash = 97 * hash + this.mediatype;
        hash = 97 * hash + this.attributes;
        hash = 97 * hash + (int)( this.startTimestamp ^ ( this.startTimestamp >>> 32 ) );
        hash = 97 * hash + (int)( this.endTimestamp ^ ( this.endTimestamp >>> 32 ) );
        // The hash and equals compare only the data array, so two packed frames that differ only
        // in their baos content compare as equal.
        hash = 97 * hash + Arrays.hashCode( this.data );
        return hash;
    }

    @Override
    public boolean equals( Object obj )
    {
        if( obj == null )
        {
            return false;
        }
        if( getClass() != obj.getClass() )
        {
            return false;
        }
        final ContentFrame other = (ContentFrame)obj;
        if( this.mediatype != other.mediatype )
        {
            return false;
        }
        if( this.attributes != other.attributes )
        {
            return false;
        }
        if( this.startTimestamp != other.startTimestamp )
        {
            return false;
        }
        if( this.endTimestamp != other.endTimestamp )
        {
            return false;
        }
        if( !Arrays.equals( this.data, other.data ) )
        {
            return false;
        }
        return true;
    }

    @Override
    public Object clone()
    {
        // clone copies the data array, or for a packed frame the packed bytes into a new stream.
        if( this.data == null )
        {
            ContentFrame clonedFrame = new ContentFrame( this.mediatype, this.attributes, this.startTimestamp, this.endTimestamp, null );
            if( this.baos != null )
            {
                byte[] packed = getData();
                clonedFrame.baos = new ByteArrayOutputStream( packed.length );
                clonedFrame.baos.write( packed, 0, packed.length );
            }
            return clonedFrame;
        }
        else
        {
            byte[] cloned = new byte[this.data.length];
            System.arraycopy( this.data, 0, cloned, 0, this.data.length );
            return new ContentFrame( this.mediatype, this.attributes, this.startTimestamp, this.endTimestamp, cloned );
        }
    }

    @Override
    public String toString()
    {
        // Left-pads the hash with zeros to exactly 8 hex digits.
        String sHashCode = "00000000" + Integer.toHexString( hashCode() );
        String sThis = CLASS_NAME + "@" + sHashCode.substring( sHashCode.length() - 8 );

        if( data != null )
        {
            sThis = "[" + sThis.substring( sThis.lastIndexOf( '.' ) + 1 ) +
                    ", Mediatype=[" + mediatype +
                    "], Attributes=[" + attributes +
                    "], [" + Basic.longToFormattedString( startTimestamp ) + "]/[" + RECore.getUniformFormattedDateTime( startTimestamp ) +
                    "]-[" + Basic.longToFormattedString( endTimestamp ) + "]/[" + RECore.getUniformFormattedDateTime( endTimestamp ) +
                    "], FrameSize=[" + Basic.longToFormattedString( data.length ) + " b" + "]]";
        } // end if
        else if( baos != null )
        {
            sThis = "[" + sThis.substring( sThis.lastIndexOf( '.' ) + 1 ) +
                    ", Mediatype=[" + mediatype +
                    "], Attributes=[" + attributes +
                    "], [" + Basic.longToFormattedString( startTimestamp ) + "]/[" + RECore.getUniformFormattedDateTime( startTimestamp ) +
                    "]-[" + Basic.longToFormattedString( endTimestamp ) + "]/[" + RECore.getUniformFormattedDateTime( endTimestamp ) +
                    "], FrameSize=[" + Basic.longToFormattedString( baos.size() ) + " b" + "]]";
        } // end else - if
        else
        {
            sThis = "[" + sThis.substring( sThis.lastIndexOf( '.' ) + 1 ) + "]";
        } // end else

        return sThis;
    }

    private class FramePart
    {
        private final long timestamp;
        private final byte data[];

        /**
         * @param timestamp offset against the start timestamp of the ContentFrame
         * @param data
         */
        private FramePart( long timestamp, byte[] data )
        {
            this.timestamp = timestamp;
            this.data = data;
        }

        public long getTimestamp()
        {
            return timestamp;
        }

        /**
         * Returns the absolute timestamp.
         */
        public long getAbsoluteTimestamp()
        {
            return startTimestamp + timestamp;
        }

        public byte[] getData()
        {
            return data;
        }

        @Override
        public String toString()
        {
            return ContentFrame.this.toString() +
                   "[FramePart, Timestamp=[" + new Date( this.getAbsoluteTimestamp() ) +
                   "], FramePartSize=[" + Basic.longToFormattedString( data.length ) + " b" +
                   "]]";
        }
    }

    private class FramePartIterator implements Iterator<FramePart>
    {
        private int positionInPart = -1;
        private byte[] fixedData = null;
        private long lastTimestamp = -1L;

        /**
         * The constructor of the FramePartIterator takes the current data of
         * this ContentFrame and iterates over it.
         */
        private FramePartIterator()
        {
            this.fixedData = ContentFrame.this.getData();
            this.positionInPart = 0;
        }

        @Override
        public boolean hasNext()
        {
            // An empty array still yields exactly one (empty) part, because position 0 with length
            // 0 counts as having a next part.
            return ( positionInPart < fixedData.length ) ||
                   ( ( positionInPart == 0 ) && ( fixedData.length == 0 ) );
        }

        @Override
        public FramePart next()
        {
            try
            {
                if( !this.hasNext() )
                {
                    return null;
                }
                else if( !ContentFrame.this.isPacked() )
                {
                    validateMediaFrameHeader();

                    FramePart result = new FramePart( 0, fixedData );
                    // Moving past the end ends the iteration after the single unpacked part.
                    positionInPart = fixedData.length + 1;
                    return result;
                }
                else // packed
                {
                    long ts = Basic.byteArrayToInt8( fixedData, positionInPart, 3 );
                    positionInPart += 3;
                    int partSize = Basic.byteArrayToInt4( fixedData, positionInPart, 3 );
                    positionInPart += 3;
                    // The length is checked before allocation, so a corrupt 3-byte length cannot
                    // read past the array.
                    if( partSize < 0 || partSize > fixedData.length - positionInPart )
                    {
                        throw new TalraTorException( -21050, "Invalid FramePart size " + partSize + ". Frame corrupt!" + ContentFrame.this.toString() );
                    }
                    byte part[] = new byte[partSize];

                    // Offsets that are equal or go backwards are bumped to one past the previous
                    // offset, so the timestamps the iterator yields always rise strictly. For
                    // example, offsets 0, 5, 5, 3 come out as 0, 5, 6, 7.
                    if( lastTimestamp < ts )
                    {
                        lastTimestamp = ts;
                    }
                    else
                    {
                        lastTimestamp++;
                        ts = lastTimestamp;
                    }

                    // Runs while positionInPart points at the payload, after the 6-byte entry
                    // header, so the magic is checked at the start of the part.
                    validateMediaFrameHeader();

                    System.arraycopy( this.fixedData, positionInPart, part, 0, partSize );
                    positionInPart += partSize;

                    return new FramePart( ts, part );
                }
            }
            catch( Exception ex )
            {
                throw new RuntimeException( ex.getMessage(), ex );
            }
        }

        private void validateMediaFrameHeader() throws TalraTorException
        {
            if( ContentFrame.this.isVideoFrame() )
            {
                // Video parts must begin with the 4-byte MediaFrame magic; any mismatch is treated
                // as corruption.
                int mediaFrameHeader = Basic.byteArrayToInt4( fixedData, positionInPart, 4 );
                if( mediaFrameHeader != Basic.byteArrayToInt4( MediaFrame.MEDIA_FRAME_HEADER_MAGIC ) )
                {
                    throw new TalraTorException( -21050, "Expected frame to start with MediaFrame.MEDIA_FRAME_HEADER_MAGIC: " + Basic.byteArrayToInt4( MediaFrame.MEDIA_FRAME_HEADER_MAGIC ) + " but found " + mediaFrameHeader + " instead. Frame corrupt!" + ContentFrame.this.toString() );
                }
            }
        }

        @Override
        public void remove()
        {
            throw new RuntimeException( "Operation not supported for " + this + " !" );
        }
    }
}
