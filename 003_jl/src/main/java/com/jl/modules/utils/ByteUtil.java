package com.jl.modules.utils;

import java.nio.charset.StandardCharsets;

/**
 * Hex text <-> bytes for device frames.
 */
public class ByteUtil {

    /**
     * "FE1A..." (either case) to bytes; an odd trailing char is ignored.
     */
    public static byte[] hexStr2bytes(String hex) {
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * ASCII text to upper-case hex, two chars per byte ("JL" -> "4A4C").
     */
    public static String str2HexString(String str) {
        StringBuilder sb = new StringBuilder();
        for (byte b : str.getBytes(StandardCharsets.US_ASCII)) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Upper-case hex with an even number of chars (5 -> "05", 300 -> "012C").
     */
    public static String decimal2fitHex(long num) {
        String hex = Long.toHexString(num).toUpperCase();
        return hex.length() % 2 == 0 ? hex : "0" + hex;
    }
}
