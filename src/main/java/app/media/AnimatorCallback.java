/*
 * Reacts to the start and end of a snackbar animation, with phase choosing the action. When an
 * animation ends, phases 0 and 2 detach the snackbar from its parent, and phase 1 or any other
 * value pauses its timeout. When an animation starts, phases 1 and 2 only dereference the
 * snackbar's contentCallback, which throws NullPointerException if it is null.
 */
package app.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final TransientSnackbar listener;
    public final int phase;

    public AnimatorCallback(TransientSnackbar listener, int i) {
        super();
        this.phase = i;
        this.listener = listener;
    }

    public AnimatorCallback(TransientSnackbar listener, int unused, int i) {
        super();
        this.phase = i;
        this.listener = listener;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Any phase other than 0 and 2 falls to the same timeout pause as phase 1.
        switch (this.phase) {
            case 0:
                TransientSnackbar snackbar0 = this.listener;
                snackbar0.removeFromParent();
                return;
            case 1:
                TransientSnackbar snackbar1 = this.listener;
                snackbar1.pauseTimeout();
                return;
            case 2:
                TransientSnackbar snackbar2 = this.listener;
                snackbar2.removeFromParent();
                return;
            default:
                TransientSnackbar snackbar3 = this.listener;
                snackbar3.pauseTimeout();
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        TransientSnackbar snackbar;
        SnackBarLayout contentCallback;
        switch (this.phase) {
            case 1:
                snackbar = this.listener;
                contentCallback = snackbar.contentCallback;
                contentCallback.getClass();
                return;
            case 2:
                snackbar = this.listener;
                contentCallback = snackbar.contentCallback;
                contentCallback.getClass();
                return;
            default:
                // Phase 0 and values above 2 keep the adapter's default start handling.
                super.onAnimationStart(animation);
        }
    }
}
