/*
 * Forwards each ValueAnimator frame to the target's view. Type 0 sets alpha, type 1 sets both
 * scale axes, and any other type sets vertical translation.
 */
package app.media;

import android.animation.ValueAnimator;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final TransientSnackbar target;

    public AnimationUpdater(TransientSnackbar target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Types 0 and 1 read a float animated value and the rest read an int, so an animator that
        // produces another boxed type makes the cast throw ClassCastException.
        switch (type) {
            case 0:
                target.view.setAlpha((float) animation.getAnimatedValue());
                break;

            case 1: {
                float scale = (float) animation.getAnimatedValue();
                target.view.setScaleX(scale);
                target.view.setScaleY(scale);
                break;
            }
            case 2:
                target.view.setTranslationY((int) animation.getAnimatedValue());
                break;

            default:
                target.view.setTranslationY((int) animation.getAnimatedValue());
                break;
        }
    }
}
