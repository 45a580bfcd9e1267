/*
 * Builds and parses a binary media frame: a 16-byte header that starts with a four-byte magic,
 * followed by length-prefixed payload chunks. Setters mark the frame dirty. getLength and getData
 * rebuild the cached bytes through refreshData only when needed. deserialize reads the same layout
 * back and fills a new frame through the same setters.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.util.TalraTorException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class MediaFrame
{
  /**
   * Holds the magic (0-3), width (4-5), height (6-7), codec (8), bitrate (9), two zero bytes
   * (10-11) and the first chunk's four-byte length (12-15), which is why chunk writing starts at
   * offset 12.
   */
  public static final int MEDIA_FRAME_HEADER_LENGTH = 16;
  static final byte[] MEDIA_FRAME_HEADER_MAGIC = {(byte) 0x5e, (byte) 0xe7, (byte) 0xec, 0x41};

  private int imageWidth = 0;
  private int imageHeight = 0;
  private Codec codec;
  private int bitrate = 0;
  /**
   * setPayload appends to this list and never replaces it. Edits made through the list returned by
   * getPayload do not set hasChanged.
   */
  private final List<byte[]> payload = new ArrayList<>();
  private byte[] data;
  /**
   * Set by any setter that changes a value and cleared by refreshData; it decides whether
   * getLength and getData rebuild data.
   */
  private boolean hasChanged = false;

  public int getImageWidth()
  {
    return imageWidth;
  }

  public void setImageWidth(int imageWidth)
  {
    if (imageWidth != this.imageWidth)
    {
      this.hasChanged = true;
      this.imageWidth = imageWidth;
    }
  }

  public int getImageHeight()
  {
    return imageHeight;
  }

  public void setImageHeight(int imageHeight)
  {
    if (imageHeight != this.imageHeight)
    {
      this.hasChanged = true;
      this.imageHeight = imageHeight;
    }
  }

  public Codec getCodec()
  {
    return codec;
  }

  public void setCodec(Codec codec) throws IllegalArgumentException
  {
    if (codec == null)
      throw new IllegalArgumentException();

    // Codecs are compared by type only, so a different object with the same type neither replaces
    // the stored one nor marks the frame dirty.
    if ((this.codec == null) || (codec.getType() != this.codec.getType()))
    {
      this.hasChanged = true;
      this.codec = codec;
    }
  }

  public int getBitrate()
  {
    return bitrate;
  }

  public void setBitrate(int bitrate)
  {
    if (bitrate != this.bitrate)
    {
      this.hasChanged = true;
      this.bitrate = bitrate;
    }
  }

  public List<byte[]> getPayload()
  {
    return payload;
  }

  public void setPayload(byte[] payload)
  {
    this.hasChanged = true;
    this.payload.add(payload);
  }

  private void refreshData()
  {
    // Each chunk after the first adds its own 4-byte prefix, because the first prefix sits inside
    // the 16 header bytes. For example, chunks of 10 and 20 bytes give 16 + 10 + 4 + 20 = 50
    // bytes.
    int lengthOfPayload = 0;
    for (int i = 0; i < payload.size(); i++)
    {
      if (i != 0)
        lengthOfPayload += 4;
      lengthOfPayload += payload.get(i).length;
    }
    data = new byte[MediaFrame.MEDIA_FRAME_HEADER_LENGTH + lengthOfPayload];
    System.arraycopy(MEDIA_FRAME_HEADER_MAGIC, 0, data, 0, MEDIA_FRAME_HEADER_MAGIC.length);
    data[8] = codec == null ? 0 : (byte) codec.getType();
    data[9] = (byte) bitrate;
    data[10] = 0;
    data[11] = 0;
    System.arraycopy(Basic.int4ToByteArray(imageWidth, 2), 0, data, 4, 2);
    System.arraycopy(Basic.int4ToByteArray(imageHeight, 2), 0, data, 6, 2);

    // With no chunks nothing is written here and bytes 12-15 stay zero, which deserialize reads as
    // an empty chunk and skips.
    int pointer = 12;
    for (byte[] singlePayload : payload)
    {
      System.arraycopy(Basic.int4ToByteArray(singlePayload.length, 4), 0, data, pointer, 4);
      pointer += 4;
      System.arraycopy(singlePayload, 0, data, pointer, singlePayload.length);
      pointer += singlePayload.length;
    }

    hasChanged = false;
  }

  public int getLength()
  {
    if ((data == null) || (data.length == 0) || hasChanged)
      refreshData();

    return (data == null) ? 0 : data.length;
  }

  public byte[] getData()
  {
    if ((data == null) || (data.length == 0) || hasChanged)
      refreshData();

    return (data == null) ? new byte[0] : data;
  }

  public static MediaFrame deserialize(byte[] data) throws TalraTorException
  {
    if ((data == null) || (data.length < MEDIA_FRAME_HEADER_LENGTH))
      throw new TalraTorException(-20002, "Invalid MediaFrameHeader.");
    if ((data[0] != MEDIA_FRAME_HEADER_MAGIC[0]) || (data[1] != MEDIA_FRAME_HEADER_MAGIC[1]) ||
        (data[2] != MEDIA_FRAME_HEADER_MAGIC[2]) || (data[3] != MEDIA_FRAME_HEADER_MAGIC[3]))
      throw new TalraTorException(-20002, "Invalid MediaFrameHeader magic.");

    MediaFrame mediaFrame = new MediaFrame();

    // The position starts at absolute index 4, so after the eight header bytes below it sits at
    // 12.
    ByteBuffer dataAsBuffer = ByteBuffer.wrap(data, MEDIA_FRAME_HEADER_MAGIC.length,
        data.length - MEDIA_FRAME_HEADER_MAGIC.length);

    mediaFrame.setImageWidth(dataAsBuffer.getShort());
    mediaFrame.setImageHeight(dataAsBuffer.getShort());
    // If Codec.valueOf yields null, setCodec throws IllegalArgumentException, not
    // TalraTorException.
    mediaFrame.setCodec(Codec.valueOf(dataAsBuffer.get()));
    mediaFrame.setBitrate(dataAsBuffer.get());
    // skip the two remaining header bytes
    dataAsBuffer.get();
    dataAsBuffer.get();

    // The payload section starts at offset 12 of the input. getInt below needs 4 remaining bytes,
    // so a trailing fragment of 1 to 3 bytes throws BufferUnderflowException instead of
    // TalraTorException.
    byte[] wholePayload = new byte[data.length - dataAsBuffer.position()];
    dataAsBuffer.get(wholePayload, 0, data.length - dataAsBuffer.position());

    ByteBuffer wholePayloadAsBuffer = ByteBuffer.wrap(wholePayload);
    while (wholePayloadAsBuffer.hasRemaining())
    {
      int payloadLength = wholePayloadAsBuffer.getInt();
      if ((payloadLength < 0) || (payloadLength > wholePayloadAsBuffer.remaining()))
        throw new TalraTorException(-20002, "Invalid MediaFrame payload length.");
      // Zero-length chunks are dropped, so they do not survive a round trip.
      if (payloadLength != 0)
      {
        byte[] payloadAsByte = new byte[payloadLength];
        wholePayloadAsBuffer.get(payloadAsByte, 0, payloadLength);
        mediaFrame.setPayload(payloadAsByte);
      }
    }

    return mediaFrame;
  }
}
