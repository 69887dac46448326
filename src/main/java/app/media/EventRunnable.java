package app.media;

/**
 * Delivers a decoder event on the dispatcher's handler thread. Kind 3 reports that the video
 * decoder was disabled, with its final counts in payload.
 */
public final class EventRunnable implements Runnable {
    public final EventDispatcher dispatcher;
    public final int kind;
    public final Object payload;

    public EventRunnable(EventDispatcher dispatcher, int kind, Object payload) {
        this.dispatcher = dispatcher;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                Reporter reporter = ((PlaybackStateListener) this.dispatcher.listener).controller.reporter;
                reporter.report(reporter.currentSession(), 1020, new CodeEvent(this.kind));
                return;
        }
    }
}
