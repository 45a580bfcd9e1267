package com.jl.modules.utils;

import com.jl.modules.netty.utils.ConvertCode;

import java.nio.charset.StandardCharsets;

/**
 * Hex text <-> bytes for device frames.
 */
public class ByteUtil {

    /**
     * "FE1A..." (either case) to bytes; an odd trailing char is ignored.
     */
    public static byte[] hexStr2bytes(String hex) {
        // Integer division drops an odd last char; for example, "ABC" gives one byte.
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            // The byte cast wraps high values, so "FF" becomes -1. A non-hex pair throws
            // NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * ASCII text to upper-case hex, two chars per byte ("JL" -> "4A4C").
     */
    public static String str2HexString(String str) {
        return ConvertCode.bytes2HexString(str.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * Upper-case hex with an even number of chars (5 -> "05", 300 -> "012C").
     */
    public static String decimal2fitHex(long num) {
        return ConvertCode.decimal2fitHex(num);
    }
}
