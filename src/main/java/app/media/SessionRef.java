package app.media;

/**
 * Identifies the playback session (window and period) an analytics event belongs to.
 */
public final class SessionRef {
    public final int windowIndex;
    public final Object periodUid;

    public SessionRef(int windowIndex, Object periodUid) {
        this.windowIndex = windowIndex;
        this.periodUid = periodUid;
    }
}
