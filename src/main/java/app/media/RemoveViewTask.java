package app.media;

import android.view.View;
import android.view.ViewGroup;

/**
 * Posted to a container to take one of its views out after the work already queued; nothing
 * happens once the activity is no longer active.
 */
public final class RemoveViewTask implements Runnable {
    public final VideoEditorActivity activity;
    public final ViewGroup container;
    public final View view;
    public final int kind;

    public RemoveViewTask(VideoEditorActivity activity, ViewGroup container, View view, int kind) {
        this.activity = activity;
        this.container = container;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.activity.isCreated) {
            this.container.removeView(this.view);
        }
    }
}
