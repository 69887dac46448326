package app.media;

/**
 * Moves the slideshow preview to position (ms). The position is left as the play state's pending
 * seek, which the render loop takes on its next frame; a running render thread is asked for that
 * frame at once.
 */
public final class SeekRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final SlideRenderController controller;

    public SeekRunnable(int position, int kind, SlideRenderController controller) {
        this.position = position;
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        SlideNotifier playState = this.controller.notifier;
        playState.h = this.position;
        RenderThread renderThread = this.controller.renderThread;
        if (renderThread != null) {
            renderThread.requestRender(false);
        }
    }
}
