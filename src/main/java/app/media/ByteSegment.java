package app.media;

/**
 * A piece of a byte buffer (okio's Segment): data holds bytes from pos up to limit. Segments of a
 * buffer form a circular list through next and prev.
 */
public final class ByteSegment {
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    public ByteSegment next;
    public ByteSegment prev;

    public ByteSegment() {
        this.data = new byte[SIZE];
    }

    /** Removes this segment from its list and returns the one after it, or null if it was alone. */
    public final ByteSegment pop() {
        ByteSegment result = this.next != this ? this.next : null;
        this.prev.next = this.next;
        this.next.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }
}
