package app.media;

import V.DLI;

// Forwards an animated float value to one LoaderAnimator effect, chosen by index.
public final class FloatSetterAction2 implements Invokable {
    public final int index;
    public final LoaderAnimator target;

    public FloatSetterAction2(int i, LoaderAnimator animator) {
        this.index = i;
        this.target = animator;
    }

    /**
     * obj must be a Float, or the unboxing throws. Every branch returns DLI.g.
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.index;
        float floatValue = ((Float) obj).floatValue();
        switch (i) {
            case 0:
                this.target.setEffectTwirl(floatValue);
                return DLI.g;
            case 1:
                this.target.setEffectScale(floatValue);
                return DLI.g;
            case 2:
                this.target.animateRotationFlipAlt(floatValue);
                return DLI.g;
            case 3:
                this.target.setEffectSwing(floatValue);
                return DLI.g;
            case 4:
                this.target.animatePulseSize(floatValue);
                return DLI.g;
            case 5:
                this.target.animateTilt(floatValue);
                return DLI.g;
            case 6:
                this.target.animateCircleOrbit(floatValue);
                return DLI.g;
            case 7:
                this.target.animateTiltAlt(floatValue);
                return DLI.g;
            case 8:
                this.target.setEffectShake(floatValue);
                return DLI.g;
            case 9:
                this.target.setEffectBlink(floatValue);
                return DLI.g;
            case 10:
                this.target.setEffectTint(floatValue);
                return DLI.g;
            case 11:
                this.target.setEffectGlow(floatValue);
                return DLI.g;
            case 12:
                this.target.setEffectColor(floatValue);
                return DLI.g;
            case 13:
                this.target.setEffectHeat(floatValue);
                return DLI.g;
            case 14:
                this.target.animateRotationFlip(floatValue);
                return DLI.g;
            case 15:
                this.target.animateCenterPulse(floatValue);
                return DLI.g;
            case 16:
                this.target.animateAlphaScale(floatValue);
                return DLI.g;
            case 17:
                this.target.animateOrbitReverse(floatValue);
                return DLI.g;
            case 18:
                LoaderAnimator animator = this.target;
                animator.reset();
                FrameState animationProperty = animator.state;
                // A full turn across 0..1. For example, 0.5 gives 180 degrees.
                animationProperty.rotation = 360 * floatValue;
                animator.callback.apply(animationProperty);
                return DLI.g;
            // Index 19 and every other unmatched index turn the other way. 0.75 gives 90 degrees,
            // the mirror of case 18, so the two always sum to 360 for the same v.
            default:
                LoaderAnimator reverseAnimator = this.target;
                reverseAnimator.reset();
                FrameState reverseProperty = reverseAnimator.state;
                reverseProperty.rotation = (1.0f - floatValue) * 360;
                reverseAnimator.callback.apply(reverseProperty);
                return DLI.g;
        }
    }
}
