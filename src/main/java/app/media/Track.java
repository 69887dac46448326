package app.media;

/** A track and the selectable item it plays. */
public final class Track {
    public final IndexedItem info;

    public Track(IndexedItem info) {
        this.info = info;
    }
}
