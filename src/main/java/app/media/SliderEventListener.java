package app.media;

import com.talribex.videoeditor.activity.SlideActivity;

/**
 * Drag start and end of a slideshow panel's slider; kind 8: the interval and transition panels.
 * The preview is held while the slider is dragged and released when it is let go.
 */
public final class SliderEventListener implements ActionTask {
    public final int kind;
    public final BaseFragment fragment;

    public SliderEventListener(int kind, BaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onTrackingStarted() {
        VideoEditorActivity activity = this.fragment.getEditor();
        if (activity instanceof SlideActivity && ((SlideActivity) activity).slideController != null) {
            new ActionHandler(22, ((SlideActivity) activity).slideController).apply(0);
        }
    }

    @Override
    public final void onTrackingStopped() {
        // A moved interval slider is kept when the panel closes.
        if (this.fragment instanceof IntervalFragment) {
            ((IntervalFragment) this.fragment).userChecked = true;
        }
        VideoEditorActivity activity = this.fragment.getEditor();
        if (activity instanceof SlideActivity && ((SlideActivity) activity).slideController != null) {
            new ActionHandler(22, ((SlideActivity) activity).slideController).apply(1);
        }
    }
}
