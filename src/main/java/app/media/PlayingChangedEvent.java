package app.media;

/**
 * Tells each player listener that playback started or stopped.
 */
public final class PlayingChangedEvent implements ListenerEvent {
    public final boolean playing;

    public PlayingChangedEvent(boolean playing) {
        this.playing = playing;
    }

    @Override
    public final void dispatchEvent(Object listener) {
        ((PlayerListener) listener).onUpdate(this);
    }
}
