package app.media;

/**
 * The defaults of a track fragment: which sample description (index) its samples use.
 */
public final class TrackRef {
    public final int index;

    public TrackRef(int index) {
        this.index = index;
    }
}
