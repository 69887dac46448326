package app.media;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Waits for the next layout of a view, then runs once and unregisters. Kind 3 sets the target
 * gradient's radius to the view's width.
 */
public final class LayoutChangeCallback implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        switch (this.kind) {
            default:
                ((GradientDrawable) this.target).setGradientRadius(view.getWidth());
                break;
        }
    }
}
