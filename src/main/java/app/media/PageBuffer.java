package app.media;

/**
 * Receives the first sample number of a frame found by OggUtil.checkPage.
 */
public final class PageBuffer {
    public long granule;
}
