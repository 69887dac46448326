package app.media;

import android.animation.ValueAnimator;

/**
 * Moves the shown value of a circular progress along its animator, then redraws the arc.
 */
public final class SweepUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressState state;
    public final int kind;

    public SweepUpdateListener(CircularProgressState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        state.displayValue = (Float) animator.getAnimatedValue();
        state.updateSweepAngle();
        if (state.hostView != null) {
            state.hostView.invalidate();
        }
    }
}
