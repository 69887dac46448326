package app.media;

import com.talribex.videoeditor.activity.TrimActivity;

/**
 * Runs once a view is laid out. Kind 3 moves a trim timeline to the host's playback position and
 * sets its button to match.
 */
public final class DeferredAction implements Runnable {
    public final TrimActivity host;
    public final int kind;
    public final TrimTimelineFragment fragment;

    public DeferredAction(TrimActivity host, int kind, TrimTimelineFragment fragment) {
        this.host = host;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                float progress = this.host.getPlaybackPosition();
                this.fragment.timelineView.setProgress(progress);
                this.fragment.updateButtonIcon(progress);
                return;
        }
    }
}
