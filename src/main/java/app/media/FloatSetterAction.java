/*
 * Maps each tick of an animation onto one LoaderAnimator effect. The index fixed at construction
 * picks the effect, and apply is called with each new float value. Most indices forward the value
 * to a single animator method. Index 20 instead computes a bounce scale itself, writes it into the
 * animator's shared FrameState and hands that state to the animator's callback. Any index outside
 * 0–28 falls to setEffectDrop.
 */
package app.media;

import kotlin.Unit;

// Forwards an animated float value to one LoaderAnimator effect, chosen by index.
public final class FloatSetterAction implements Invokable {
    /**
     * Set by the creator and never changed, this is the only thing that decides which effect apply
     * drives.
     */
    public final int index;
    public final LoaderAnimator target;

    /**
     * The index comes first and the animator second.
     */
    public FloatSetterAction(int i, LoaderAnimator animator) {
        this.index = i;
        target = animator;
    }

    /**
     * obj must be a Float. Any other type throws ClassCastException, and null throws
     * NullPointerException when unboxed. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.index;
        float floatValue = ((Float) obj).floatValue();
        // The numbering is this class's own. The same index in FloatSetterAction2,
        // FloatUpdaterAction or ViewUpdateAction drives a different effect.
        switch (i) {
            case 0:
                this.target.setEffectZoomAlpha(floatValue);
                return Unit.INSTANCE;
            case 1:
                this.target.setEffectZoomFade(floatValue);
                return Unit.INSTANCE;
            case 2:
                this.target.setEffectPulse(floatValue);
                return Unit.INSTANCE;
            case 3:
                this.target.animateFourStepTranslate(floatValue);
                return Unit.INSTANCE;
            case 4:
                this.target.setEffectFade(floatValue);
                return Unit.INSTANCE;
            case 5:
                this.target.setEffectRipple(floatValue);
                return Unit.INSTANCE;
            case 6:
                this.target.setEffectWobble(floatValue);
                return Unit.INSTANCE;
            case 7:
                this.target.setEffectZoom(floatValue);
                return Unit.INSTANCE;
            case 8:
                this.target.animateSlideHorizontalReverse(floatValue);
                return Unit.INSTANCE;
            case 9:
                this.target.animateSpinFlip(floatValue);
                return Unit.INSTANCE;
            case 10:
                this.target.animateSquashStretch(floatValue);
                return Unit.INSTANCE;
            case 11:
                this.target.animatePulseAlpha(floatValue);
                return Unit.INSTANCE;
            case 12:
                this.target.animatePulseScale(floatValue);
                return Unit.INSTANCE;
            case 13:
                this.target.setEffectJolt(floatValue);
                return Unit.INSTANCE;
            case 14:
                this.target.animateFourStep(floatValue);
                return Unit.INSTANCE;
            case 15:
                this.target.setEffectPop(floatValue);
                return Unit.INSTANCE;
            case 16:
                this.target.animateDrift(floatValue);
                return Unit.INSTANCE;
            case 17:
                this.target.setEffectSparkle(floatValue);
                return Unit.INSTANCE;
            case 18:
                this.target.setEffectFlip(floatValue);
                return Unit.INSTANCE;
            case 19:
                this.target.setEffectTranslate(floatValue);
                return Unit.INSTANCE;
            case 20:
                LoaderAnimator animator = this.target;
                // reset runs first so that fields left in the shared state by an earlier effect do
                // not carry into this frame. Only scaleX and scaleY are then set.
                animator.reset();
                // The scale is 1 plus a fifth of the bounce curve. A curve value of 0 gives 1.0,
                // 0.5 gives 1.1, and 1 gives 1.2.
                float scale = (MiscUtils.bounceCurve(floatValue) * 0.2f) + 1.0f;
                FrameState animationProperty = animator.state;
                animationProperty.scaleX = scale;
                animationProperty.scaleY = scale;
                // The callback receives the animator's own state object, now holding the new
                // uniform scale.
                animator.callback.apply(animationProperty);
                return Unit.INSTANCE;
            case 21:
                this.target.setEffectHeat(floatValue);
                return Unit.INSTANCE;
            case 22:
                this.target.setEffectBounce(floatValue);
                return Unit.INSTANCE;
            case 23:
                this.target.setEffectSkew(floatValue);
                return Unit.INSTANCE;
            case 24:
                this.target.animateCenterFade(floatValue);
                return Unit.INSTANCE;
            case 25:
                this.target.animateRotationSwing(floatValue);
                return Unit.INSTANCE;
            case 26:
                this.target.animateCenterFadeAlt(floatValue);
                return Unit.INSTANCE;
            case 27:
                this.target.animateCenterFadeLeft(floatValue);
                return Unit.INSTANCE;
            case 28:
                this.target.animateCenterFadeRight(floatValue);
                return Unit.INSTANCE;
            // Every index not listed above lands here, including negative values and values over
            // 28.
            default:
                this.target.setEffectDrop(floatValue);
                return Unit.INSTANCE;
        }
    }
}
