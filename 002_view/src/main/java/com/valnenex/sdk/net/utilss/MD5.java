/*
 * Hashes text with MD5 and gives the digest as hex.
 */
package com.valnenex.sdk.net.utilss;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * The lower-case hex MD5 of the text's UTF-8 bytes.
     */
    public static String getMD5String(String text) {
        try {
            // 16 digest bytes times 2 hex digits each makes 32 characters.
            StringBuilder hex = new StringBuilder(32);
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x pads a byte such as 0x0a to "0a" and prints a negative byte as unsigned, so
                // -1 gives "ff"; null text throws NullPointerException.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
