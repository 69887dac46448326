package app.media;

/**
 * The uid of the one period of a single-period timeline.
 */
public final class PlaceholderPeriod {
    public static final Object UID = new Object();
}
