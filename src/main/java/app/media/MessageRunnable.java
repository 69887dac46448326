package app.media;

/** Delivers a player event to a dispatcher's listener on its handler. Kind 1 is a video size change. */
public final class MessageRunnable implements Runnable {
    public final EventDispatcher dispatcher;
    public final int kind;
    public final Object payload;

    public MessageRunnable(EventDispatcher dispatcher, int kind, Object payload) {
        this.dispatcher = dispatcher;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                this.dispatcher.listener.onVideoSizeChanged((ScaleSpec) this.payload);
                return;
        }
    }
}
