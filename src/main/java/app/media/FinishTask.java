package app.media;

import com.talribex.videoeditor.activity.SlideActivity;

/**
 * Posted to the slide activity's handler once the render thread has drawn its first frame; tells
 * the activity, if one is still attached.
 */
public final class FinishTask implements Runnable {
    public final int kind;
    public final SlideNotifier notifier;

    public FinishTask(int kind, SlideNotifier notifier) {
        this.kind = kind;
        this.notifier = notifier;
    }

    @Override
    public final void run() {
        SlideActivity activity = this.notifier.slideActivity;
        if (activity != null) {
            activity.onFirstFrame();
        }
    }
}
