package app.media;

/** A point in time. */
public final class Timestamp {
    public final long value;

    public Timestamp(long value) {
        this.value = value;
    }
}
