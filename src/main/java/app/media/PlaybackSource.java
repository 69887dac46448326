package app.media;

/**
 * Where a playback's media comes from.
 */
public interface PlaybackSource {
}
