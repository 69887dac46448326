package app.media;

import java.util.Arrays;

/**
 * The value of each ASCII character as a digit: '0'-'9' give 0-9, letters of either case give
 * 10-35, everything else -1.
 */
public final class DigitTable {
    public static final byte[] VALUES;

    static {
        byte[] values = new byte[128];
        Arrays.fill(values, (byte) -1);
        for (int i = 0; i < 10; i++) {
            values['0' + i] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            values['A' + i] = (byte) (i + 10);
            values['a' + i] = (byte) (i + 10);
        }
        VALUES = values;
    }
}
