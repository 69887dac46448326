package app.media;

/**
 * Receives player events. Every method has an empty default, so a listener overrides only the
 * events it needs; where two names exist for one event the first leads to the second.
 */
public interface PlayerListener {
    default void onPlaybackStateChanged(int playbackState) {
        onPlaybackState(playbackState);
    }

    default void onPlaybackState(int playbackState) {
    }

    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        onPlayWhenReady(reason, playWhenReady);
    }

    default void onPlayWhenReady(int reason, boolean playWhenReady) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onPlayerError(RenderError error) {
    }

    default void onVideoSizeChanged(ScaleSpec videoSize) {
    }

    default void onPositionDiscontinuity(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
    }

    default void setAudioSessionId(int sessionId) {
    }

    default void onMediaItemUpdate(Object mediaItem) {
    }

    default void onTrackChange(Object tracks) {
    }

    default void onUpdate(Object update) {
    }

    default void onMetadata(Object metadata) {
    }

    default void onListChanged(Object items) {
    }
}
