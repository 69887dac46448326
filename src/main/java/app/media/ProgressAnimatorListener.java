package app.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends a RangeSlider2 progress animation: the slider takes the value it was animating to (and
 * tells its listener when notify is set) and accepts touches again.
 */
public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final RangeSlider2 slider;
    public final boolean notify;

    public ProgressAnimatorListener(RangeSlider2 slider, boolean notify) {
        this.slider = slider;
        this.notify = notify;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        RangeSlider2 slider = this.slider;
        slider.animator = null;
        slider.setProgressInternal(slider.getProgress(), notify);
    }
}
