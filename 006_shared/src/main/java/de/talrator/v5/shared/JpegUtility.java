package de.talrator.v5.shared;

/**
 * JPEG markers.
 */
public final class JpegUtility {
    /** Start of image marker FF D8. */
    public static final byte[] SOI = { (byte) 0xFF, (byte) 0xD8 };

    /**
     * Not instantiable. SOI is the two-byte sequence that starts every JPEG stream.
     */
    private JpegUtility() {
    }
}
