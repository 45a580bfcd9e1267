package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.util.TalraTorException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Container for a media frame.
 *
 */
public class MediaFrame
{
    /**
     * Constant Length of frame Header in bytes.
     */
    public final static int MEDIA_FRAME_HEADER_LENGTH = 16;

    /**
     * Constant Magic identifier of frame Header.
     */
    static final byte[] MEDIA_FRAME_HEADER_MAGIC =
    {
        (byte)0x5E, (byte)0xE7, (byte)0xEC, (byte)0x41
    };

    // Header
    // - Image Width
    private int imageWidth = 0;
    // - Image Height
    private int imageHeight = 0;
    // - Codec
    private Codec codec;
    // - Bitrate
    // Is 0, if frame is no audioframe
    private int bitrate = 0;
    // - Audio sample rate
    // Is 0, if frame is no audioframe
    private int audioSampleRate = 0;

    // Payload
    private final List<byte[]> payload;

    // Data (encoded media frame)
    // - Header (16 Bytes)
    // - Payload
    private byte[] data;

    // Flag, if header info has changed
    private boolean hasChanged;

    /**
     * Constructs a MediaFrame by default.
     */
    public MediaFrame()
    {
        // Header fields start unchanged, and data is null, so the first getData or getLength call
        // still builds the byte array because of the null check.
        this.hasChanged = false;
        this.payload = new ArrayList<>();
    }

    /**
     * Returns width of image in pixels.
     *
     * @return width of image in pixels
     */
    public int getImageWidth()
    {
        return imageWidth;
    }

    /**
     * Sets width of image in pixels.
     *
     * @param width width of image in pixel
     */
    public void setImageWidth(final int width)
    {
        // Only a real change sets the dirty flag, so repeated calls with the same width never
        // force the data array to be rebuilt.
        if(width != this.imageWidth)
        {
            this.hasChanged = true;
            this.imageWidth = width;
        }
    }

    /**
     * Returns height of image in pixels.
     *
     * @return height of image in pixels
     */
    public int getImageHeight()
    {
        return imageHeight;
    }

    /**
     * Sets height of image in pixels.
     *
     * @param height height of image in pixel
     */
    public void setImageHeight(final int height)
    {
        if (height != this.imageHeight)
        {
            this.hasChanged = true;
            this.imageHeight = height;
        }
    }

    /**
     * Returns codec of this frame.
     *
     * @return codec of this frame
     */
    public Codec getCodec()
    {
        return this.codec;
    }

    /**
     * Sets codec of this frame.
     *
     * @param codec This frames codec
     * @throws IllegalArgumentException Thrown when given codec is null
     */
    public void setCodec(final Codec codec) throws IllegalArgumentException
    {
        if(codec == null)
        {
            throw new IllegalArgumentException();
        }
        // Codecs are compared by type only; a different Codec instance with the same type is not
        // stored and does not mark the frame as changed.
        if(this.codec == null || codec.getType() != this.codec.getType())
        {
            this.hasChanged = true;
            this.codec = codec;
        }
    }

    /**
     * Returns bitrate of this media frame.
     *
     * @return bitrate of this media frame
     */
    public int getBitrate()
    {
        return this.bitrate;
    }

    /**
     * Sets bitrate for this media frame.
     *
     * @param rate Requested bitrate for this frame
     */
    public void setBitrate(final int rate)
    {
        if(rate != this.bitrate)
        {
            this.hasChanged = true;
            this.bitrate = rate;
        }
    }

    /**
     * Returns sample rate of this media frame.
     *
     * @return sample rate of this media frame
     */
    public int getAudioSampleRate()
    {
        return this.audioSampleRate;
    }

    /**
     * Sets sample rate for this audio frame.
     *
     * @param rate Requested sample rate for this frame
     */
    public void setSampleRate(final int rate)
    {
        if(rate != this.audioSampleRate)
        {
            this.hasChanged = true;
            this.audioSampleRate = rate;
        }
    }

    /**
     * Returns payload of this frame.
     *
     * @return payload of this frame
     */
    public List<byte[]> getPayload()
    {
        return this.payload;
    }

    /**
     * Add payload as byte array to this frame.
     *
     * @param pl Byte array to add to payload list of this frame
     */
    public void setPayload(final byte[] pl)
    {
        // Every call appends another payload chunk rather than replacing the list, and always
        // marks the frame for rebuilding, even for a duplicate array.
        this.hasChanged = true;
        this.payload.add(pl);
    }

    /**
     * Refreshes internal data byte array.
     *
     */
    private void refreshData()
    {
        final int iMagic = MEDIA_FRAME_HEADER_MAGIC.length;
        final int offsetWidth = iMagic;   /* offset where the image width starts in media frame bytearray */
        final int offsetHeight = offsetWidth + 2;   /* offset where the image height starts in media frame bytearray */
        // The codec sits at offset 8, after 4 magic bytes, 2 width bytes and 2 height bytes;
        // bitrate follows at 9 and padding at 10 and 11.
        final int offsetCodec = offsetWidth + 4;   /* offset where the codec starts in media frame bytearray */
        final int offsetBitrate = offsetCodec + 1;  /* offset where the 'bitrate' byte starts in media frame bytearray */
        final int iBitRate = 2;
        // The first 4-byte size field starts at offset 12, inside the 16-byte header, which is why
        // only the later payloads add size-field bytes.
        final int offsetPayload = offsetCodec + iBitRate + 2;   /* offset where the first frame size field starts */
        final int iFrameSizeField = 4;

        int lengthOfPayloadWithoutFrameSizeFields = 0;
        for(final byte[] any : this.payload)
        {
            lengthOfPayloadWithoutFrameSizeFields += any.length;
        }
        // the header length already covers the frame size field of the first payload
        final int lengthOfPayload = (Math.max(this.payload.size() - 1, 0) * iFrameSizeField) + lengthOfPayloadWithoutFrameSizeFields;

        this.data = new byte[MEDIA_FRAME_HEADER_LENGTH + lengthOfPayload];

        System.arraycopy(MEDIA_FRAME_HEADER_MAGIC, 0, this.data, 0, MEDIA_FRAME_HEADER_MAGIC.length);

        this.data[offsetCodec] = (this.codec != null) ? (byte)this.codec.getType() : 0;
        // Only the low byte of the bitrate is stored, so values above 127 or below -128 do not
        // survive the cast unchanged.
        this.data[offsetBitrate] = (byte)this.bitrate;

        this.data[offsetCodec + iBitRate] = (byte)0x00; // padding
        this.data[offsetCodec + iBitRate + 1] = (byte)0x00; // padding

        // A nonzero bitrate marks an audio frame; its 4-byte sample rate then fills the same bytes
        // 4 to 7 that width and height use for video frames.
        if(this.bitrate != 0)
        {
            // It is an audio frame!
            final byte[] audioSampleRate = Basic.int4ToByteArray(this.audioSampleRate, 4);
            System.arraycopy(audioSampleRate, 0, this.data, offsetWidth, 4);
        }
        else
        {
            // Width and height are written as 2 bytes each, so values above 65535 are cut to fit
            // that field.
            final byte[] imageWidth = Basic.int4ToByteArray(this.imageWidth, 2);
            System.arraycopy(imageWidth, 0, this.data, offsetWidth, 2);
            final byte[] imageHeight = Basic.int4ToByteArray(this.imageHeight, 2);
            System.arraycopy(imageHeight, 0, this.data, offsetHeight, 2);
        }

        int currentPayloadOffset = offsetPayload;
        for(final byte[] any : this.payload)
        {
            byte[] payloadFrameSize = Basic.int4ToByteArray(any.length, 4);
            System.arraycopy(payloadFrameSize, 0, this.data, currentPayloadOffset, 4);
            currentPayloadOffset += 4;
            System.arraycopy(any, 0, this.data, currentPayloadOffset, any.length);
            currentPayloadOffset += any.length;
        }
        // Clearing the flag after the rebuild lets later getters reuse the array until a setter
        // changes something again.
        this.hasChanged = false;
    }

    /**
     * Returns length of this frame in bytes.
     *
     * @return length of this frame in bytes
     */
    public int getLength()
    {
        // The cached array is returned itself, not a copy, so callers that change it also change
        // this frame's data until the next rebuild.
        if(this.data == null || this.data.length == 0 || this.hasChanged)
        {
            refreshData();
        }
        return this.data == null ? 0 : this.data.length;
    }

    /**
     * Returns data of media frame as a byte array.
     *
     * @return data of media frame
     */
    public byte[] getData()
    {
        if(this.data == null || this.data.length == 0 || this.hasChanged)
        {
            refreshData();
        }
        return this.data == null? new byte[0] : this.data;
    }

    /**
     * Deserializes a media frame.
     *
     * @param data data that has to be deserialized to media frame
     * @return deserialized media frame
     * @throws TalraTorException Exception
     */
    public static MediaFrame deserialize(final byte[] data) throws TalraTorException
    {
        // Anything shorter than the 16-byte header, or null, falls through to the final exception
        // instead of being parsed.
        if(data != null && data.length >= MEDIA_FRAME_HEADER_LENGTH)
        {
            for(int i = 0; i < MEDIA_FRAME_HEADER_MAGIC.length; ++i)
            {
                if(data[i] != MEDIA_FRAME_HEADER_MAGIC[i])
                {
                    throw new TalraTorException(-20002, "Invalid MediaFrameHeader magic.");
                }
            }
            final MediaFrame mediaFrame = new MediaFrame();

            final ByteBuffer dataAsBuffer = ByteBuffer.wrap(data, MEDIA_FRAME_HEADER_MAGIC.length,
                    data.length - MEDIA_FRAME_HEADER_MAGIC.length);

            // The buffer reads big-endian, starting right after the magic bytes.
            final short imageWidth = dataAsBuffer.getShort();
            final short imageHeight = dataAsBuffer.getShort();
            mediaFrame.setCodec(Codec.valueOf(dataAsBuffer.get()));
            // The bitrate byte is sign-extended, so stored values from 128 to 255 come back
            // negative.
            mediaFrame.setBitrate(dataAsBuffer.get());
            if(mediaFrame.getBitrate() != 0)
            {
                // It is an audio frame: bytes 4 to 7 hold the sample rate.
                mediaFrame.setSampleRate(dataAsBuffer.getInt(MEDIA_FRAME_HEADER_MAGIC.length));
            }
            else
            {
                mediaFrame.setImageWidth(imageWidth);
                mediaFrame.setImageHeight(imageHeight);
            }
            dataAsBuffer.get();     // read padding
            dataAsBuffer.get();     // read padding

            final byte[] wholePayload = new byte[data.length - dataAsBuffer.position()];
            dataAsBuffer.get(wholePayload, 0, data.length - dataAsBuffer.position());

            final ByteBuffer wholePayloadAsBuffer = ByteBuffer.wrap(wholePayload);

            // Each chunk is a 4-byte length plus that many bytes. A leftover of 1 to 3 bytes makes
            // getInt throw BufferUnderflowException instead of TalraTorException.
            while (wholePayloadAsBuffer.hasRemaining())
            {
                int payloadLength = wholePayloadAsBuffer.getInt();
                if (payloadLength < 0 || payloadLength > wholePayloadAsBuffer.remaining())
                {
                    throw new TalraTorException(-20002, "Invalid MediaFrame payload length.");
                }
                // Zero-length chunks are skipped, so serializing and then deserializing drops
                // empty payload entries.
                if (payloadLength != 0)
                {
                    byte[] payloadAsByte = new byte[payloadLength];
                    wholePayloadAsBuffer.get(payloadAsByte, 0, payloadLength);
                    mediaFrame.setPayload(payloadAsByte);
                }
            }
            return mediaFrame;
        }
        throw new TalraTorException(-20002, "Invalid MediaFrameHeader.");
    }
}
