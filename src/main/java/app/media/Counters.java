package app.media;

/** Request counters of the offline ad signals, reported with each upload. */
public final class Counters {
    public int firstCount;
    public int secondCount;
    public boolean enabled;
}
