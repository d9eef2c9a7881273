/*
 * Turns each byte into two hex digits, high nibble first.
 */
package com.valmeza.livingdetection.crypto;

/** Lower-case hex text of bytes. */
public class HexEncoder {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encode(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The mask undoes sign extension: byte -1 shifts to -1, then & 0xf gives 15, so the
            // byte becomes ff.
            out[i * 2] = DIGITS[(data[i] >> 4) & 0xf];
            out[i * 2 + 1] = DIGITS[data[i] & 0xf];
        }
        return new String(out);
    }
}
