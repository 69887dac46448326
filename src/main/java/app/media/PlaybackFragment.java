package app.media;

/**
 * Marks an editor panel that shows playback; the slide editor keeps the player visible for it.
 */
public interface PlaybackFragment {
}
