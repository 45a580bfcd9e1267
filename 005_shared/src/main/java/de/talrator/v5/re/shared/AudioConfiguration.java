/*
 * Immutable pairing of an audio codec with an integer bitrate; both values are fixed at
 * construction and only read afterwards.
 */
package de.talrator.v5.re.shared;

public final class AudioConfiguration
{
    private final Codec codec;
    private final int   bitrate;

    public AudioConfiguration(Codec codec, int bitrate)
    {
        this.codec = codec;
        this.bitrate = bitrate;
    }

    public Codec getCodec()
    {
        return codec;
    }

    public int getBitrate()
    {
        return bitrate;
    }
}
