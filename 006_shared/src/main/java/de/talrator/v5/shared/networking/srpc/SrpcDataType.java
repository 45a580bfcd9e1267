package de.talrator.v5.shared.networking.srpc;

/**
 * Type codes of GObject nodes.
 */
public final class SrpcDataType {
    /**
     * Each value is the type byte on the wire, so changing one breaks decoding of frames exchanged
     * with the other side.
     */
    public static final byte BOOLEAN = 1;
    /** 8-byte signed integer (long). */
    public static final byte INT8 = 2;
    /** 4-byte signed integer (int). */
    public static final byte INT4 = 3;
    public static final byte STRING = 4;
    public static final byte ARRAY_OF_BYTE = 5;
    public static final byte LIST = 6;
    /** Point in time in ms since 1970 (long), e.g. the parameter of a PING. */
    public static final byte TIMESTAMP = 12;

    private SrpcDataType() {
    }
}
