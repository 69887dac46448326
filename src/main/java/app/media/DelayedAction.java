package app.media;

/**
 * Runs later on a handler. Kind 4 asks the choreographer for the next vsync of a FrameTimelineVsync,
 * so its frame timing is sampled again.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                FrameTimelineVsync vsync = (FrameTimelineVsync) this.target;
                vsync.choreographer.postVsyncCallback(vsync);
                break;
        }
    }
}
