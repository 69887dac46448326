package app.media;

public final class BoxUtil {
    /**
     * The four-byte code of a box type: its first four characters as Latin-1 bytes, zero-padded.
     */
    public static byte[] toFourCc(String type) {
        byte[] code = new byte[4];
        if (type != null) {
            for (int i = 0; i < Math.min(4, type.length()); i++) {
                code[i] = (byte) type.charAt(i);
            }
        }
        return code;
    }
}
