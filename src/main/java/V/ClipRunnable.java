package V;

import app.media.RenderThread;
import app.media.SlideRenderController;
import app.media.VideoTimeline;

/**
 * Hands an edited slideshow timeline to the preview: the play state takes the new timeline and a
 * running render thread rebuilds the shown slide (forceReload) and draws a frame at once. Runs on
 * the render thread when there is one, so it never races with drawing (SlideActivity.syncController).
 */
public final class ClipRunnable implements Runnable {
    public final SlideRenderController controller;
    public final int kind;
    public final VideoTimeline timeline;

    public ClipRunnable(SlideRenderController controller, int kind, VideoTimeline timeline) {
        this.controller = controller;
        this.kind = kind;
        this.timeline = timeline;
    }

    @Override
    public final void run() {
        controller.notifier.videoTimeline = timeline;
        RenderThread renderThread = controller.renderThread;
        if (renderThread != null) {
            renderThread.forceReload = true;
            renderThread.requestRender(false);
        }
    }
}
