package app.media;

/**
 * kind 6: the playback ticker of the editor. While playing it brings the timeline to the player's
 * position and comes back every 25 ms.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final VideoEditorActivity activity;

    public DelayedRunnable(int kind, VideoEditorActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        VideoEditorActivity activity = this.activity;
        activity.setLocked(false);
        // isPaused is set while playback runs.
        if (activity.isPaused) {
            activity.uiHandler.postDelayed(this, 25L);
        }
    }
}
