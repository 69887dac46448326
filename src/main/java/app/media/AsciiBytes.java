package app.media;

public final class AsciiBytes {
    /**
     * Only printable characters '!' to '~' are accepted; anything else, a space included, throws.
     */
    public static IdentifierBytes fromPrintableAscii(String str) {
        byte[] bytes = new byte[str.length()];
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '!' || c > '~') {
                throw new IllegalStateException("Not a printable ASCII character: " + c);
            }
            bytes[i] = (byte) c;
        }
        return new IdentifierBytes(bytes);
    }
}
