package com.jl.common.utils;

import java.util.regex.Pattern;

/**
 * Format checks for imported cells.
 */
public class RegexUtils {

    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    /**
     * Accepts an optional sign, digits, and an optional fraction. ".5", "5." and "1e3" are
     * rejected.
     */
    private static final Pattern NUMBER = Pattern.compile("^[-+]?\\d+(\\.\\d+)?$");

    /**
     * True unless the value is a dotted IPv4 address.
     */
    public static boolean isNotIP(String value) {
        return value == null || !IPV4.matcher(value.trim()).matches();
    }

    /**
     * True unless the value is a decimal number such as 116.397 or -73.5.
     */
    public static boolean isNotNumber(String value) {
        return value == null || !NUMBER.matcher(value.trim()).matches();
    }
}
