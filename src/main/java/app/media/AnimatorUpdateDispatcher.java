package app.media;

import android.animation.ValueAnimator;

/** Animator updates for target, by kind. Kind 1 moves a RangeSlider2 thumb to the animated offset. */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            default:
                RangeSlider2 slider = (RangeSlider2) this.target;
                slider.thumbOffset = (Integer) animation.getAnimatedValue();
                slider.invalidate();
                return;
        }
    }
}
