/*
 * Works like FloatSetterAction with a second set of effects: the index picks one LoaderAnimator
 * method, and apply forwards each animated float to it. Index 18 and the default compute a full
 * turn themselves. They reset the animator, write a rotation into its state and pass that state to
 * its callback, turning forward for 18 and backward otherwise.
 */
package app.media;

import kotlin.Unit;

// Forwards an animated float value to one LoaderAnimator effect, chosen by index.
public final class FloatSetterAction2 implements Invokable {
    public final int index;
    public final LoaderAnimator target;

    /**
     * The index comes first, then the animator.
     */
    public FloatSetterAction2(int i, LoaderAnimator animator) {
        this.index = i;
        this.target = animator;
    }

    /**
     * obj must be a Float, or the unboxing throws. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.index;
        float floatValue = ((Float) obj).floatValue();
        // The float is unboxed before the switch, so a non-Float obj throws for every index.
        switch (i) {
            case 0:
                this.target.setEffectTwirl(floatValue);
                return Unit.INSTANCE;
            case 1:
                this.target.setEffectScale(floatValue);
                return Unit.INSTANCE;
            case 2:
                this.target.animateRotationFlipAlt(floatValue);
                return Unit.INSTANCE;
            case 3:
                this.target.setEffectSwing(floatValue);
                return Unit.INSTANCE;
            case 4:
                this.target.animatePulseSize(floatValue);
                return Unit.INSTANCE;
            case 5:
                this.target.animateTilt(floatValue);
                return Unit.INSTANCE;
            case 6:
                this.target.animateCircleOrbit(floatValue);
                return Unit.INSTANCE;
            case 7:
                this.target.animateTiltAlt(floatValue);
                return Unit.INSTANCE;
            case 8:
                this.target.setEffectShake(floatValue);
                return Unit.INSTANCE;
            case 9:
                this.target.setEffectBlink(floatValue);
                return Unit.INSTANCE;
            case 10:
                this.target.setEffectTint(floatValue);
                return Unit.INSTANCE;
            case 11:
                this.target.setEffectGlow(floatValue);
                return Unit.INSTANCE;
            case 12:
                this.target.setEffectColor(floatValue);
                return Unit.INSTANCE;
            case 13:
                // Index 13 drives setEffectHeat, the same effect as index 21 in FloatSetterAction.
                this.target.setEffectHeat(floatValue);
                return Unit.INSTANCE;
            case 14:
                this.target.animateRotationFlip(floatValue);
                return Unit.INSTANCE;
            case 15:
                this.target.animateCenterPulse(floatValue);
                return Unit.INSTANCE;
            case 16:
                this.target.animateAlphaScale(floatValue);
                return Unit.INSTANCE;
            case 17:
                this.target.animateOrbitReverse(floatValue);
                return Unit.INSTANCE;
            case 18:
                LoaderAnimator animator = this.target;
                // Resetting first leaves rotation as the only field this frame changes.
                animator.reset();
                FrameState animationProperty = animator.state;
                // A value of 0.25 gives 90 degrees, and 1.0 gives 360, one full turn.
                animationProperty.rotation = 360 * floatValue;
                animator.callback.apply(animationProperty);
                return Unit.INSTANCE;
            // Every index outside 0–18 lands here.
            default:
                LoaderAnimator reverseAnimator = this.target;
                reverseAnimator.reset();
                FrameState reverseProperty = reverseAnimator.state;
                // Runs the turn in reverse: 0 gives 360 degrees, 0.25 gives 270, and 1.0 gives 0.
                reverseProperty.rotation = (1.0f - floatValue) * 360;
                reverseAnimator.callback.apply(reverseProperty);
                return Unit.INSTANCE;
        }
    }
}
