package app.media;

import V.rB;

public final class SegmentHolder {
    /** The segment that stands before the first one of every channel. */
    public static final rB SEGMENT = new rB(-1L, null, null, 3);
}
