package app.media;

/**
 * The result of a seek search step: kind 0 the target was found at position; -1 it lies before
 * the searched range, -2 after it, and timeUs and position give the new bound.
 */
public final class SeekResult {
    public final int kind;
    public final long timeUs;
    public final long position;

    public SeekResult(int kind, long timeUs, long position) {
        this.kind = kind;
        this.timeUs = timeUs;
        this.position = position;
    }
}
