package app.media;

import com.talribex.videoeditor.activity.SlideActivity;

/**
 * Posted by the slide render thread when the shown clip changes; tells the slide activity, if one
 * is still attached, which clip now shows and whether a seek brought it there.
 */
public final class StateChangeTask implements Runnable {
    public final SlideNotifier notifier;
    public final int index;
    public final boolean seek;
    public final int kind;

    public StateChangeTask(SlideNotifier notifier, int index, boolean seek, int kind) {
        this.notifier = notifier;
        this.index = index;
        this.seek = seek;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SlideActivity activity = notifier.slideActivity;
        if (activity != null) {
            activity.onRenderStateChanged(index, seek);
        }
    }
}
