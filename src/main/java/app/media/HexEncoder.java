package app.media;

import java.io.IOException;

/**
 * Base-16 encoding.
 * This encoding scheme does not implement padding.
 */
public final class HexEncoder extends BaseEncoder {

    /**
     * Lookup table of hex digits.
     * For each 0<=i<256, [i] provides the digit for the high four bits of i,
     * and [i | 0x100] provides the digit for its low four bits.
     */
    public final char[] hexChars = new char[512];

    /**
     * Builds the 512-entry table once, so encoding costs two lookups per byte.
     */
    public HexEncoder(EncodingAlphabet encodingAlphabet) {
        super(encodingAlphabet, null);
        char[] lowerCase = encodingAlphabet.chars;
        int low4Bits = lowerCase.length;
        // The alphabet must hold exactly 16 digits, otherwise construction throws.
        Preconditions.checkArgument(low4Bits == 16);
        for (int i = 0; i < 256; i++) {
            hexChars[i] = lowerCase[i >>> 4];                // high four bits
            hexChars[i | 0x100] = lowerCase[i & 0x0F];        // low four bits
        }
    }

    @Override
    public final void encode(StringBuilder dest, byte[] src, int n) throws IOException {
        int length = src.length;
        // Only the first n bytes are encoded, two characters each. An n outside 0..src.length
        // throws before anything is appended.
        Preconditions.checkPositionIndexes(0, n, length);
        for (int i = 0; i < n; i++) {
            // Convert byte to int between 0 and 255;
            // use hexChars to get the hex chars.
            int asByte = src[i] & 0xFF;
            dest.append(hexChars[asByte]);
            dest.append(hexChars[asByte | 0x100]);
        }
    }
}
