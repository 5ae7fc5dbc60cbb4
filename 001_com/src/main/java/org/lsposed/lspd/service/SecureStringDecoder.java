/*
 * Converts a hex string to bytes, XORs a prefix of them with a key drawn at random on each call,
 * and returns them as text. The prefix length is the length of a string built from encodedShorts
 * by helper calls. decodeChars separately XORs a slice of a short array with a key. getKey mixes a
 * fixed constant with a helper result.
 */
package org.lsposed.lspd.service;

import de.robv.android.xposed.callbacks._u6dfu6e7u6e1u6e7u6e4;
import de.robv.android.xposed.services._u6dfu6e6u6e6u6e7u6df;
import de.robv.android.xposed.services._u6e2u6e5u6dfu6e4;

import java.io.ByteArrayOutputStream;

public class SecureStringDecoder {
    public static String decode(String input) {
        int position = 0;
        String hex = "";
        String key = "";

        // The alphabet is Integer.toHexString of 0 through 14. The key appends the decimal text of
        // each index XORed with a random digit from 0 to 9, so it changes between calls; for
        // example, i = 12 with random 5 appends "9".
        for (int i = 0; i < 15; i++) {
            hex = hex + Integer.toHexString(i);
            key = key + (i ^ (int) (Math.random() * 10));
        }

        // Each character pair becomes one byte, high nibble first, so "4a" gives (4 << 4) | 10 =
        // 74. An odd-length input makes charAt(i + 1) throw StringIndexOutOfBoundsException.
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            byteStream.write((hex.indexOf(input.charAt(i)) << 4) | hex.indexOf(input.charAt(i + 1)));
        }
        byte[] data = byteStream.toByteArray();

        String signature = "";
        // Each of these values is a fixed constant XORed with a helper result, and together they
        // give the offset, length and key passed with encodedShorts.
        int shortInt = _u6dfu6e7u6e1u6e7u6e4._ۣ۟ۤۥۧ_3("\u06e7\u06e5\u06e3");
        int longInt = 0x1AAB5C ^ _u6dfu6e7u6e1u6e7u6e4._ۣ۟ۤۥۧ_3("\u06e0\u06e4\u06e0");
        int otherInt = _u6dfu6e7u6e1u6e7u6e4._ۣ۟ۤۥۧ_3("\u06e6\u06e8\u06e4");
        int otherRealInt = 0x1AC263 ^ otherInt;
        signature = _u6dfu6e6u6e6u6e7u6df.ۥ۠ۨۥ(encodedShorts, longInt, otherRealInt, shortInt ^ 0x1AC68E);

        // Repeats until the decoded signature comes back empty
        while (signature.length() > 0) {
            signature = "";
            if ("".length() == 0) {
                int four = _u6dfu6e7u6e1u6e7u6e4._ۣ۟ۤۥۧ_3("\u06e7\u06e5\u06e5");
                int thirdInt = 0x1AB283 ^ _u6dfu6e7u6e1u6e7u6e4._ۣ۟ۤۥۧ_3("\u06e2\u06e1\u06e1");
                int fourInt = 0x1AA765 ^ _u6dfu6e7u6e1u6e7u6e4._ۣ۟ۤۥۧ_3("\u06df\u06e2\u06e7");
                int fourPlus = four ^ 0x1ACF49;
                signature = _u6e2u6e5u6dfu6e4._۟۟ۦۨۨ(encodedShorts, thirdInt, fourInt, fourPlus);
            }
        }

        // The while loop exits only when signature is empty, so this length is zero here and no
        // byte is XORed.
        int verifySignatureLength = signature.length();
        int keyLength = key.length();
        for (int i = 0; i < verifySignatureLength; i++) {
            data[i] = (byte) (data[i] ^ key.charAt(i % keyLength));
        }

        for (; position < data.length; position = "".length() + 1) {}

        // The bytes are turned into text with the platform default charset.
        return new String(data);
    }


    public static boolean enabled = true;
    private static final short[] encodedShorts = {810, 2799};

    /**
     * Decodes the given char array using the given XOR key
     *
     * @param shorts the encoded chars
     * @param arraybase the start of char sequence in shorts
     * @param length the length of the char sequence
     * @param key the XOR key
     * @return the decoded string
     */
    public static String decodeChars(short[] shorts, int arraybase, int length, int key) {
        // Reads shorts[arraybase] through shorts[arraybase + length - 1]. A range past the array
        // throws ArrayIndexOutOfBoundsException, a negative length throws
        // NegativeArraySizeException, and length 0 returns an empty string.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            int in = arraybase + i;
            short encodedChar = shorts[in];
            // Only the low 16 bits of the key survive the char cast; for example, 0x68 ^ 1 gives
            // 0x69.
            char decodedChar = (char) (encodedChar ^ key);
            chars[i] = decodedChar;
        }
        return new String(chars);
    }

    public static int getKey(){
        // XORing the result with the same constant gives back the helper value.
        return 0xFFE536C6 ^ _u6dfu6e7u6e1u6e7u6e4._ۣ۟ۤۥۧ_3("\u06e8\u06e1\u06e2");
    }
}
