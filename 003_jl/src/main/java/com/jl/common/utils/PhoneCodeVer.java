package com.jl.common.utils;

import java.security.SecureRandom;
import java.util.regex.Pattern;

/**
 * Mobile number check and SMS verification codes.
 */
public class PhoneCodeVer {

    /**
     * Matches exactly 11 digits with nothing before or after.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * True for an 11-digit mainland mobile number (1, then 3-9, then 9 digits).
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Random 6-digit code, leading zeros kept.
     */
    public static String getSixCode() {
        // nextInt(1000000) gives 0-999999, and %06d pads it, so 42 becomes "000042".
        return String.format("%06d", RANDOM.nextInt(1000000));
    }
}
