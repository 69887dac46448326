package app.media;

/**
 * Clipping of a media item being built; endUs Long.MIN_VALUE means to the end.
 */
public final class ClipOptionsBuilder {
    public long startUs;
    public long endUs = Long.MIN_VALUE;
}
