package com.jl.common.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string in the given charset (platform default when the charset is null or empty),
 * as 32 lower-case hex digits.
 */
public class MD5Util {

    public static String MD5Encode(String origin, String charsetname) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // With no charset the platform default is used, so non-ASCII text can hash differently
            // on hosts with different default encodings.
            byte[] bytes = charsetname == null || charsetname.isEmpty()
                    ? origin.getBytes() : origin.getBytes(charsetname);
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // An unknown charset name comes out as IllegalStateException, not as
            // UnsupportedEncodingException.
            throw new IllegalStateException(e);
        }
    }
}
