package com.jl.modules.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * AES of a device's open_config: AES/ECB/PKCS5Padding, hex ciphertext, the key string's UTF-8
 * bytes padded with zeros or cut to 16 bytes.
 */
public class Aes {

    public static byte[] hexStr2ByteArr(String hex) {
        return ByteUtil.hexStr2bytes(hex);
    }

    public static String aesDecrypt(byte[] encrypted, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // ECB uses no IV, so the key alone must match the one used to encrypt.
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
        // A wrong key or damaged ciphertext makes doFinal throw, usually BadPaddingException.
        return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec keySpec(String key) {
        // A 20-byte key keeps its first 16 bytes and a 10-byte key gets 6 zero bytes appended. The
        // result is always AES-128.
        return new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES");
    }
}
