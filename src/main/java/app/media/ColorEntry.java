package app.media;

/**
 * A built-in color of the picker, known by its code.
 */
public final class ColorEntry {
    public final int code;

    public ColorEntry(int code) {
        this.code = code;
    }
}
