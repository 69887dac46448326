package app.media;

public final class AtomTypes {
    /**
     * The four characters of a box type, e.g. 0x66747970 gives "ftyp".
     */
    public static String nameOf(int type) {
        return "" + (char) ((type >> 24) & 255) + (char) ((type >> 16) & 255) + (char) ((type >> 8) & 255) + (char) (type & 255);
    }
}
