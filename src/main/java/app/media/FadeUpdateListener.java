/*
 * Frame-by-frame update for a StickerView fade. It reads the animator's current float value and
 * maps it to t with one MiscUtils interpolation up to pivot and another beyond it. It then hands t
 * to the sticker's overlay callback when t is above 0.5, or to its content callback otherwise.
 * Either callback may be null, and it is then skipped for that frame.
 */
package app.media;

import android.animation.ValueAnimator;

public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final float pivot;
    private final float range;
    private final StickerView owner;

    public FadeUpdateListener(StickerView sticker, float pivot, float range) {
        this.owner = sticker;
        this.pivot = pivot;
        this.range = range;
    }

    final public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        float value = (animatedValue instanceof Float ? (Float) animatedValue : null).floatValue();

        float t;
        // A value exactly equal to pivot takes the first branch; both branches pass reciprocals,
        // 1/pivot and 1/range, as their scale argument.
        if (value <= pivot)
            t = MiscUtils.lerpSimple(value, 1f / pivot, 0f,  0.5f);
        else
            t = MiscUtils.lerp(value, 1f / range, pivot,  0.5f, 1f);

        // Exactly 0.5 goes to contentView, so the overlay only receives values strictly above one
        // half.
        if (t > 0.5f) {
            Invokable invokable = owner.overlayView;
            if (invokable != null) {
                invokable.invoke(t);
            }
        } else {
            Invokable invokable2 = owner.contentView;
            if (invokable2 != null) {
                invokable2.invoke(t);
            }
        }
    }
}
