package app.media;

/**
 * Where output starts, and whether entries before that position follow at the end.
 */
public final class Seek {
    public final long position;
    public final boolean exact;

    public Seek(long position, boolean exact) {
        this.position = position;
        this.exact = exact;
    }
}
