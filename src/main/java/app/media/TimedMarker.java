/*
 * Immutable marker holding a type, a timestamp and a selected flag, all set once in the
 * constructor.
 */
package app.media;

public final class TimedMarker {

    public final long timestamp;
    public final boolean selected;
    public final int type;

    public TimedMarker(int type, long timestamp, boolean selected) {
        this.timestamp = timestamp;
        this.selected = selected;
        this.type = type;
    }
}
