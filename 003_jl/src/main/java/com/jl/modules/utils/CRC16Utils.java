package com.jl.modules.utils;

import com.jl.modules.netty.utils.ConvertCode;

/**
 * Helpers used when building frames before their CRC is appended.
 */
public class CRC16Utils {

    /**
     * Hex text to the bytes the CRC is computed over.
     */
    public static byte[] HexString2Bytes(String hex) {
        // Parsing matches ByteUtil.hexStr2bytes, so an odd trailing char is left out of the CRC.
        return ByteUtil.hexStr2bytes(hex);
    }

    /**
     * Upper-case hex with an even number of chars.
     */
    public static String decimal2fitHex(long num) {
        return ConvertCode.decimal2fitHex(num);
    }
}
