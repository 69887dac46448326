package app.media;

/**
 * kind 5: the progress ticker of the preview dialog. It refreshes the time and seek bar, and the
 * dialog posts it again while playback runs.
 */
public final class HideControlsTask implements Runnable {
    public final int kind;
    public final VideoPreviewDialog dialog;

    public HideControlsTask(int kind, VideoPreviewDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.updateProgress(false);
    }
}
