/*
 * Watches a view's layout until its width-to-height ratio comes within 0.03 of a target, or until
 * it has retried 11 times, and then detaches itself. Every layout with both sides above 1 px
 * notifies the callback, whether or not the listener stays attached.
 */
package app.media;

import android.view.View;

public final class AspectRatioLayoutListener implements View.OnLayoutChangeListener {
    public final float targetAspectRatio;
    public final View view;
    public final Invokable listener;
    /**
     * Counts mismatched layouts. Because the check allows up to 10, the count can reach 11, so the
     * twelfth mismatching layout detaches the listener.
     */
    public byte retryCount;

    public AspectRatioLayoutListener(float targetAspectRatio, View view, Invokable callback) {
        this.targetAspectRatio = targetAspectRatio;
        this.view = view;
        this.listener = callback;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int width = right - left;
        int height = bottom - top;
        if (width > 1 && height > 1) {
            // Example: a target of 1.778 and a 1920×1080 layout differ by about 0, so the listener
            // detaches. A 1080×1080 layout gives 1.0, which is 0.78 off, so the listener stays and
            // counts a retry.
            if (this.retryCount <= 10 && !(Math.abs((float) width / height - this.targetAspectRatio) < 0.03f)) {
                this.retryCount++;
            } else {
                this.view.removeOnLayoutChangeListener(this);
            }
            kotlin.Unit unit = UnitValue.INSTANCE;
            this.listener.invoke(unit);
        }
    }
}
