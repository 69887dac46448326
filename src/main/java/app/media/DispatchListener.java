package app.media;

import com.talribex.videoeditor.activity.TrimActivity;

/**
 * Drag start and end of a panel's slider; kind 6: the speed panel. Playback stops while the slider
 * is dragged, and the clip is set up again with the new speed once it is let go.
 */
public final class DispatchListener implements ActionTask {
    public final int kind;
    public final SpeedEditFragment fragment;

    public DispatchListener(int kind, SpeedEditFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onTrackingStarted() {
        VideoEditorActivity activity = this.fragment.getEditor();
        if (activity != null) {
            activity.stopPlayback();
        }
    }

    @Override
    public final void onTrackingStopped() {
        VideoEditorActivity activity = this.fragment.getEditor();
        if (this.fragment.dirty && activity instanceof TrimActivity) {
            ((TrimActivity) activity).setCurrentQuality(this.fragment.trackIndex);
        }
    }
}
