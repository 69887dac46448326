package app.media;

import java.util.ArrayDeque;

/**
 * Keeps up to eight unused segments for reuse, so reads do not allocate a new 8 KiB array each
 * time.
 */
public final class SegmentRecycler {
    public static final ArrayDeque<ByteSegment> pool = new ArrayDeque<>();

    public static void recycle(ByteSegment segment) {
        synchronized (pool) {
            if (pool.size() < 8) {
                segment.pos = 0;
                segment.limit = 0;
                pool.push(segment);
            }
        }
    }
}
