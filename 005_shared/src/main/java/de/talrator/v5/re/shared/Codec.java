/*
 * Codecs with fixed integer type codes, consecutive from 0x0000 to 0x000c, with H265 at 0x0014.
 * Both lookups scan all constants in order.
 */
package de.talrator.v5.re.shared;

public enum Codec
{
    UNKNOWN( 0x0000 ),
    G711U  ( 0x0001 ),
    G726   ( 0x0002 ),
    AAC    ( 0x0003 ),
    PCM    ( 0x0004 ),
    MPEG4  ( 0x0005 ),
    H264   ( 0x0006 ),
    H263   ( 0x0007 ),
    H263_VCS( 0x0008 ),
    G711A  ( 0x0009 ),
    MJPEG  ( 0x000a ),
    MXPEG  ( 0x000b ),
    RTSP   ( 0x000c ),
    H265   ( 0x0014 );

    private final int type;

    Codec( int type )
    {
        this.type = type;
    }

    public int getType()
    {
        return type;
    }

    public static boolean isExisting( int givenType )
    {
        for ( var t : Codec.values() )
            if ( givenType == t.type )
                return true;
        return false;
    }

    /**
     * Returns null rather than throwing for an unknown code; for example, valueOf(0x0014) gives
     * H265 and valueOf(0x000d) gives null.
     */
    public static Codec valueOf( int givenType )
    {
        Codec type = null;
        for ( var t : Codec.values() )
            if ( givenType == t.type )
            {
                type = t;
                break;
            }

        return type;
    }

    @Override
    public String toString()
    {
        // Prints the code in decimal, so H265 shows as "Codec: 20, Name: H265".
        return "Codec: " + getType() + ", Name: " + name();
    }
}
