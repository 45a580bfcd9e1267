/*
 * Lists the transport variants for streams, each tied to a fixed integer code, and converts codes
 * back to constants.
 */
package de.talrator.v5.re.shared;

public enum TransmissionType
{
    UNKNOWN  (0),
    HTTP_SERVERPUSH (1),
    RTP_OVER_UDP_UNICAST (2),
    PROPRIETARY_UNICAST (3),
    HTTP (4),
    RTP_OVER_UDP_MULTICAST (5),
    RTP_OVER_RTSP_OVER_HTTP_UNICAST (6),
    PROPRIETARY_MULTICAST (7),
    RTP_OVER_RTSP_OVER_TCP (8),
    RTP_OVER_HTTP (9),
    TTS_OVER_HTTP (10),
    SRTP_OVER_UDP_UNICAST (11),
    SRTP_OVER_UDP_MULTICAST (12);

    private final int type;

    private TransmissionType(final int aType)
    {
        type = aType;
    }

    public int getType()
    {
        return type;
    }

    /**
     * Linear scan over values(); returns true only if some constant carries the given code.
     */
    public static boolean isExisting(
        final int aCmdType)
    {
        boolean result = false;

        for (final TransmissionType cmd: values())
        {
            if (aCmdType == cmd.type)
            {
                result = true;

                break;
            }
        }

        return result;
    }

    /**
     * Overloads the String-based Enum.valueOf. It returns null instead of throwing when no
     * constant has the code, so callers must check for null.
     */
    public static TransmissionType valueOf(
        final int aCmdType)
    {
        TransmissionType result = null;

        for (final TransmissionType cmd: values())
        {
            if (aCmdType == cmd.type)
            {
                result = cmd;

                break;
            }
        }

        return result;
    }

    @Override
    public String toString()
    {
        return "TransmissionType: "+getType()+", Name: "+name();
    }
}
