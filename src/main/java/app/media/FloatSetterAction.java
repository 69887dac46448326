package app.media;

import V.DLI;

// Forwards an animated float value to one LoaderAnimator effect, chosen by index.
public final class FloatSetterAction implements Invokable {
    public final int index;
    public final LoaderAnimator target;

    public FloatSetterAction(int i, LoaderAnimator animator) {
        this.index = i;
        target = animator;
    }

    /**
     * obj must be a Float. Any other type throws ClassCastException, and null throws
     * NullPointerException when unboxed. Every branch returns DLI.g.
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.index;
        float floatValue = ((Float) obj).floatValue();
        switch (i) {
            case 0:
                this.target.setEffectZoomAlpha(floatValue);
                return DLI.g;
            case 1:
                this.target.setEffectZoomFade(floatValue);
                return DLI.g;
            case 2:
                this.target.setEffectPulse(floatValue);
                return DLI.g;
            case 3:
                this.target.animateFourStepTranslate(floatValue);
                return DLI.g;
            case 4:
                this.target.setEffectFade(floatValue);
                return DLI.g;
            case 5:
                this.target.setEffectRipple(floatValue);
                return DLI.g;
            case 6:
                this.target.setEffectWobble(floatValue);
                return DLI.g;
            case 7:
                this.target.setEffectZoom(floatValue);
                return DLI.g;
            case 8:
                this.target.animateSlideHorizontalReverse(floatValue);
                return DLI.g;
            case 9:
                this.target.animateSpinFlip(floatValue);
                return DLI.g;
            case 10:
                this.target.animateSquashStretch(floatValue);
                return DLI.g;
            case 11:
                this.target.animatePulseAlpha(floatValue);
                return DLI.g;
            case 12:
                this.target.animatePulseScale(floatValue);
                return DLI.g;
            case 13:
                this.target.setEffectJolt(floatValue);
                return DLI.g;
            case 14:
                this.target.animateFourStep(floatValue);
                return DLI.g;
            case 15:
                this.target.setEffectPop(floatValue);
                return DLI.g;
            case 16:
                this.target.animateDrift(floatValue);
                return DLI.g;
            case 17:
                this.target.setEffectSparkle(floatValue);
                return DLI.g;
            case 18:
                this.target.setEffectFlip(floatValue);
                return DLI.g;
            case 19:
                this.target.setEffectTranslate(floatValue);
                return DLI.g;
            case 20:
                // The state is reset first, then scaled, then the same state object is handed to
                // the callback.
                LoaderAnimator animator = this.target;
                animator.reset();
                // Scale is 1 + 0.2 × bounceCurve(v). A curve value of 0.5 gives 1.1, and a curve
                // value of 0 gives 1.0. X and Y get the same value, so the zoom is uniform.
                float scale = (MiscUtils.bounceCurve(floatValue) * 0.2f) + 1.0f;
                FrameState animationProperty = animator.state;
                animationProperty.scaleX = scale;
                animationProperty.scaleY = scale;
                animator.callback.apply(animationProperty);
                return DLI.g;
            case 21:
                this.target.setEffectHeat(floatValue);
                return DLI.g;
            case 22:
                this.target.setEffectBounce(floatValue);
                return DLI.g;
            case 23:
                this.target.setEffectSkew(floatValue);
                return DLI.g;
            case 24:
                this.target.animateCenterFade(floatValue);
                return DLI.g;
            case 25:
                this.target.animateRotationSwing(floatValue);
                return DLI.g;
            case 26:
                this.target.animateCenterFadeAlt(floatValue);
                return DLI.g;
            case 27:
                this.target.animateCenterFadeLeft(floatValue);
                return DLI.g;
            case 28:
                this.target.animateCenterFadeRight(floatValue);
                return DLI.g;
            // Every index outside 0–28, negatives included, lands here, so an unknown index plays
            // the drop effect instead of failing.
            default:
                this.target.setEffectDrop(floatValue);
                return DLI.g;
        }
    }
}
