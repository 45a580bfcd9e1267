package com.jl.modules.netty.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

/**
 * Hex, number and address conversions for device frames. Hex output is upper case.
 */
public class ConvertCode {

    /**
     * CRC-16/MODBUS (poly 0xA001 reflected, init 0xFFFF) as 4 hex chars, low byte first, as
     * appended to every frame.
     */
    public static String getCRC3(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            // The mask stops negative bytes from sign-extending into the upper bits.
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                // The unsigned shift with the 16-bit polynomial keeps crc within 0..0xFFFF.
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        // Low byte first: a CRC of 0x1234 gives "3412".
        return String.format("%02X%02X", crc & 0xFF, (crc >>> 8) & 0xFF);
    }

    /**
     * Hex with an even number of chars (5 -> "05", 300 -> "012C").
     */
    public static String decimal2fitHex(long num) {
        // Negative num comes out as 16 two's-complement chars (-1 -> "FFFFFFFFFFFFFFFF").
        String hex = Long.toHexString(num).toUpperCase(Locale.ROOT);
        return hex.length() % 2 == 0 ? hex : "0" + hex;
    }

    /**
     * value as exactly 2*bytes hex chars (two's complement, cut to the width).
     */
    public static String decimalToHex(int value, int bytes) {
        return intToHexString(value, bytes);
    }

    /**
     * value as exactly 2*bytes hex chars (two's complement, cut to the width).
     */
    public static String intToHexString(int value, int bytes) {
        // The mask prints negatives unsigned (-1 -> "FFFFFFFF"). When bytes > 4, zeros fill the
        // front (-1 with 5 bytes -> "00FFFFFFFF").
        String hex = fill(Long.toHexString(value & 0xFFFFFFFFL).toUpperCase(Locale.ROOT), bytes * 2, '0');
        // Keeps the last 2*bytes chars: (300, 1) -> "2C", (-1, 2) -> "FFFF".
        return hex.substring(hex.length() - bytes * 2);
    }

    /**
     * Left-pads str with c to len chars; longer strings are returned unchanged.
     */
    public static String fill(String str, int len, char c) {
        StringBuilder sb = new StringBuilder();
        for (int i = str.length(); i < len; i++) {
            sb.append(c);
        }
        return sb.append(str).toString();
    }

    /**
     * hex read as a signed two's-complement number `bytes` bytes wide (a shorter value is
     * positive).
     */
    public static long hexToDecimal(String hex, int bytes) {
        // Takes up to 16 hex digits; more, or non-hex chars, throw NumberFormatException.
        long value = Long.parseUnsignedLong(hex, 16);
        // Top bit set means negative: ("FF", 1) -> -1, ("7F", 1) -> 127. With 8 bytes the unsigned
        // parse has already wrapped.
        if (bytes < 8 && value >= 1L << (bytes * 8 - 1)) {
            value -= 1L << (bytes * 8);
        }
        return value;
    }

    /**
     * "C0A80101" -> "192.168.1.1".
     */
    public static String getIpByHexStr(String hex) {
        StringBuilder sb = new StringBuilder();
        // A trailing odd char is ignored; any even length works ("C0A8" -> "192.168").
        for (int i = 0; i + 2 <= hex.length(); i += 2) {
            if (sb.length() > 0) {
                sb.append('.');
            }
            sb.append(Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return sb.toString();
    }

    /**
     * 32 hex chars -> full IPv6 form "FE80:0000:...".
     */
    public static String getIpv6ByHexStr(String hex) {
        StringBuilder sb = new StringBuilder();
        // Needs at least 32 chars or substring throws; chars after 32 are ignored.
        for (int i = 0; i < 32; i += 4) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(hex.substring(i, i + 4).toUpperCase(Locale.ROOT));
        }
        return sb.toString();
    }

    /**
     * Any IPv6 literal -> 8 groups of 4 hex chars ("FE80:0000:0000:0000:0000:0000:0000:0001").
     */
    public static String getFullIPv6(String ip) {
        byte[] b = ipv6Bytes(ip);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i += 2) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02X%02X", b[i] & 0xFF, b[i + 1] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Any IPv6 literal -> compressed lower-case form (RFC 5952: "fe80::1").
     */
    public static String getShortIPv6(String ip) {
        byte[] b = ipv6Bytes(ip);
        int[] g = new int[8];
        for (int i = 0; i < 8; i++) {
            g[i] = ((b[2 * i] & 0xFF) << 8) | (b[2 * i + 1] & 0xFF);
        }
        // longest run (>= 2) of zero groups
        int bestStart = -1;
        int bestLen = 0;
        for (int i = 0; i < 8; ) {
            if (g[i] != 0) {
                i++;
                continue;
            }
            int j = i;
            while (j < 8 && g[j] == 0) {
                j++;
            }
            // The strict > keeps the first of equally long runs, and a single zero group is never
            // compressed.
            if (j - i > bestLen && j - i >= 2) {
                bestStart = i;
                bestLen = j - i;
            }
            i = j;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            if (i == bestStart) {
                sb.append("::");
                // Skips the rest of the zero run; the loop's i++ moves past it.
                i += bestLen - 1;
                continue;
            }
            // No extra colon at the start or after "::": fe80:0:0:0:0:0:0:1 -> "fe80::1".
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ':') {
                sb.append(':');
            }
            sb.append(Integer.toHexString(g[i]));
        }
        return sb.toString();
    }

    private static byte[] ipv6Bytes(String ip) {
        String literal = ip.trim();
        // Without a colon, getByName would accept IPv4 literals or look up host names.
        if (!literal.contains(":")) {
            throw new IllegalArgumentException("not an IPv6 address: " + ip);
        }
        try {
            // a literal is parsed without any name lookup
            byte[] b = InetAddress.getByName(literal).getAddress();
            if (b.length == 16) {
                return b;
            }
            // IPv4-mapped forms come back as 4 bytes
            byte[] full = new byte[16];
            // Bytes 10 and 11 set to FF give the ::ffff:a.b.c.d layout.
            full[10] = (byte) 0xFF;
            full[11] = (byte) 0xFF;
            System.arraycopy(b, 0, full, 12, 4);
            return full;
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("not an IPv6 address: " + ip, e);
        }
    }

    /**
     * Bytes -> upper-case hex.
     */
    public static String bytes2HexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Optical power as sent by the device (4 hex chars, unsigned, unit 0.1 uW as in SFF-8472)
     * -> dBm with two decimals. 0 (no light) shows as -40.00, the smallest step.
     */
    public static String hexString2web(String hex) {
        // 0 is raised to 1 because log10(0) is -Infinity. 10000 -> 1 mW -> "0.00".
        int raw = Integer.parseInt(hex, 16);
        double mw = Math.max(raw, 1) * 0.0001;
        return String.format(Locale.ROOT, "%.2f", 10 * Math.log10(mw));
    }

    /**
     * dBm -> the device's 4 hex chars (unit 0.1 uW), limited to 0..FFFF.
     */
    public static String web2hexString(double dbm) {
        // 0 dBm -> 10000 -> "2710". Below about -43.01 dBm this rounds to 0; above about 8.16 dBm
        // it is capped at FFFF.
        long raw = Math.round(Math.pow(10, dbm / 10) * 10000);
        raw = Math.max(0, Math.min(0xFFFF, raw));
        return intToHexString((int) raw, 2);
    }

    /**
     * Hex width of the password's largest char code, rounded up to even (2 for ASCII): the key
     * length getCipherText puts in front of the scrambled bytes.
     */
    public static int getPassWordMaxChar(String password) {
        int max = 0;
        for (char c : password.toCharArray()) {
            max = Math.max(max, c);
        }
        // 'z' (0x7A) -> 2; a char of 0x100 -> "100" -> 4. An empty password gives 2.
        int len = Integer.toHexString(max).length();
        return len + len % 2;
    }

    /**
     * Password scrambling for the UDP config frames. The devices' own algorithm is not in this
     * code; this is a simple reversible stand-in (mirrored by the device simulator):
     * key = largest char code of the password, written as maxChar hex chars, then each char i as
     * one byte (c XOR (key + type + i)). type is 1 for a password being set, 2 for the current
     * one. Result: password.length() + maxChar/2 bytes, upper-case hex. Meant for ASCII passwords.
     * A reader takes the key from the first byte(s) and XORs the rest back.
     */
    public static String getCipherText(String password, int maxChar, int type) {
        int key = 0;
        for (char c : password.toCharArray()) {
            key = Math.max(key, c);
        }
        // fill does not cut, so a maxChar smaller than the key's hex width gives a longer prefix.
        StringBuilder sb = new StringBuilder(fill(Integer.toHexString(key).toUpperCase(Locale.ROOT), maxChar, '0'));
        for (int i = 0; i < password.length(); i++) {
            // key + type + i can pass 255; the mask keeps one byte per char.
            int b = (password.charAt(i) ^ (key + type + i)) & 0xFF;
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
