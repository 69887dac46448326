/*
 * Task that applies a playing-state change to the PlaybackController behind an EventDispatcher's
 * listener, then notifies that controller's listeners.
 */
package app.media;

public final class SetPlayingRunnable implements Runnable {
    public final EventDispatcher dispatcher;
    public final boolean isPlaying;

    public SetPlayingRunnable(EventDispatcher eventDispatcher, boolean isPlaying) {
        this.dispatcher = eventDispatcher;
        this.isPlaying = isPlaying;
    }

    @Override
    public final void run() {
        EventDispatcher eventDispatcher = this.dispatcher;
        String tag = TimeUtil.TAG;
        // The dispatcher's listener must be a PlaybackStateListener, or this cast throws
        // ClassCastException.
        PlaybackController playbackController = ((PlaybackStateListener) eventDispatcher.listener).controller;
        boolean playing = this.isPlaying;
        // Only a real change is stored and sent, as event 23 carrying a PlayingChangedEvent.
        // Setting the same value again does nothing.
        if (playbackController.playing != playing) {
            playbackController.playing = playing;
            PlayingChangedEvent event = new PlayingChangedEvent(playing);
            playbackController.listeners.sendEvent(23, event);
        }
    }
}
