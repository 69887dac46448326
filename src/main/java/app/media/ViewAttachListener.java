package app.media;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * The view a transient bar is anchored to, both held weakly. While the anchor is attached, each
 * layout pass of it updates the bar's margins.
 */
public final class ViewAttachListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference barRef;
    public final WeakReference viewRef;

    public ViewAttachListener(TransientSnackbar bar, View anchor) {
        this.barRef = new WeakReference(bar);
        this.viewRef = new WeakReference(anchor);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        TransientSnackbar bar = (TransientSnackbar) barRef.get();
        if (bar == null || viewRef.get() == null) {
            detach();
            return;
        }
        bar.updateMargins();
    }

    /** Stops following the anchor. */
    public final void detach() {
        View anchor = (View) viewRef.get();
        if (anchor != null) {
            anchor.removeOnAttachStateChangeListener(this);
            anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        viewRef.clear();
        barRef.clear();
    }
}
