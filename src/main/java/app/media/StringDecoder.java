package app.media;

/**
 * Stand-in for the decoder of the encoded strings of the ads program VM. The strings stay
 * encoded: every call fails.
 */
public abstract class StringDecoder {

    public static String decode(String encoded) {
        throw new UnsupportedOperationException("encoded string");
    }
}
