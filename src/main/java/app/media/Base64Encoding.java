/*
 * Decodes by dropping trailing padding, then mapping each character to its 6-bit position through
 * a lookup table and packing those bits into bytes as they build up.
 */
package app.media;

import java.io.ByteArrayOutputStream;

/**
 * A base-64 encoding over alphabet, padded with paddingChar, or unpadded when that is null.
 * decodeText gives an empty array for text that is not in the encoding.
 */
public class Base64Encoding {
    public static final Base64Encoding STANDARD = new Base64Encoding(new EncodingAlphabet("base64()",
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray()), '=');
    public static final Base64Encoding URL_SAFE = new Base64Encoding(new EncodingAlphabet("base64Url()",
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toCharArray()), '=');

    public final EncodingAlphabet alphabet;
    public final Character paddingChar;

    public Base64Encoding(EncodingAlphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    public byte[] decodeText(CharSequence text) {
        int end = text.length();
        if (paddingChar != null) {
            // Any number of trailing padding characters is dropped; padding is not checked in any
            // other way.
            while (end > 0 && text.charAt(end - 1) == paddingChar) {
                end--;
            }
        }
        // One leftover character holds 6 bits, fewer than a byte: for example, 5 characters give
        // 30 bits, which is 3 bytes plus 6 stray bits.
        if (end % 4 == 1) {
            return new byte[0];
        }
        // The reverse table is built on each call: an alphabet character maps to its position, and
        // any other character stays -1.
        int[] values = new int[128];
        java.util.Arrays.fill(values, -1);
        for (int i = 0; i < alphabet.chars.length; i++) {
            values[alphabet.chars[i]] = i;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(end * 3 / 4);
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < end; i++) {
            char c = text.charAt(i);
            // A character outside ASCII or outside the alphabet, including padding in the middle,
            // makes the whole result empty.
            int value = c < 128 ? values[c] : -1;
            if (value < 0) {
                return new byte[0];
            }
            buffer = (buffer << 6) | value;
            bits += 6;
            // Whenever 8 bits are ready, the top byte is written. For example, 3 characters are 18
            // bits, which give 2 bytes and 2 dropped bits.
            if (bits >= 8) {
                bits -= 8;
                out.write((buffer >> bits) & 0xFF);
            }
        }
        return out.toByteArray();
    }
}
