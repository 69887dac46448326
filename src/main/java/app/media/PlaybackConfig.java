/*
 * Immutable bundle of what a playback needs: a source, a timeline, session state, a duration and a
 * speed.
 */
package app.media;

public final class PlaybackConfig {

    public final PlaybackSource dataSource;

    public final long durationUs;

    public final Timeline format;

    public final SessionState drmSession;

    public final float speed;

    /**
     * The parameter order differs from the field order: the timeline comes second and the duration
     * fourth.
     */
    public PlaybackConfig(PlaybackSource playbackSource, Timeline timeline, SessionState sessionState, long l, float f, boolean bl, long l2) {
        this.dataSource = playbackSource;
        this.format = timeline;
        this.drmSession = sessionState;
        this.durationUs = l;
        this.speed = f;
    }
}
