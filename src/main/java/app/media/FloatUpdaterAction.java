/*
 * Forwards each animated float to the LoaderAnimator stored in a ContextSettings, with the index
 * fixed at construction choosing the effect. The animator is read from holder.target on every
 * call. Most indices call a single animator method. Indices 9, 10, 18, 19 and the default instead
 * reset the animator, write one FrameState field from the value (rotation, translateX or
 * translateY) and pass the state to the animator's callback.
 */
package app.media;

import kotlin.Unit;

// Forwards an animated float value to the LoaderAnimator held by the settings, chosen by index.
public final class FloatUpdaterAction implements Invokable {
    public final int index;
    /**
     * Its target field must hold a LoaderAnimator, or the cast in apply throws ClassCastException.
     */
    public final ContextSettings holder;

    /**
     * The settings come first and the index second, the reverse of FloatSetterAction.
     */
    public FloatUpdaterAction(ContextSettings contextSettings, int i) {
        this.index = i;
        this.holder = contextSettings;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.index;
        // Unboxing happens before the switch, so a non-Float or null obj throws whatever the index
        // is.
        float floatValue = ((Float) obj).floatValue();
        switch (i) {
            case 0:
                ((LoaderAnimator) this.holder.target).animateAlphaScale(floatValue);
                return Unit.INSTANCE;
            case 1:
                ((LoaderAnimator) this.holder.target).animateAlphaFade(floatValue);
                return Unit.INSTANCE;
            case 2:
                ((LoaderAnimator) this.holder.target).animateStepScale(floatValue);
                return Unit.INSTANCE;
            case 3:
                ((LoaderAnimator) this.holder.target).animateRotationWobble(floatValue);
                return Unit.INSTANCE;
            case 4:
                ((LoaderAnimator) this.holder.target).animateFourStepTranslate(floatValue);
                return Unit.INSTANCE;
            case 5:
                ((LoaderAnimator) this.holder.target).animateFourStep(floatValue);
                return Unit.INSTANCE;
            case 6:
                ((LoaderAnimator) this.holder.target).animateRotationSwing(floatValue);
                return Unit.INSTANCE;
            case 7:
                ((LoaderAnimator) this.holder.target).animateCircleOrbit(floatValue);
                return Unit.INSTANCE;
            case 8:
                ((LoaderAnimator) this.holder.target).animateOrbitReverse(floatValue);
                return Unit.INSTANCE;
            case 9: {
                LoaderAnimator animator = (LoaderAnimator) this.holder.target;
                animator.reset();
                FrameState animationProperty = animator.state;
                // The same forward turn as index 18 in FloatSetterAction2: 0.5 gives 180 degrees.
                animationProperty.rotation = floatValue * 360;
                animator.callback.apply(animationProperty);
                return Unit.INSTANCE;
            }
            case 10: {
                LoaderAnimator animator = (LoaderAnimator) this.holder.target;
                animator.reset();
                FrameState animationProperty = animator.state;
                // A reverse turn: 0 gives 360 degrees, 0.5 gives 180, and 1 gives 0.
                animationProperty.rotation = (1.0f - floatValue) * 360;
                animator.callback.apply(animationProperty);
                return Unit.INSTANCE;
            }
            case 11:
                ((LoaderAnimator) this.holder.target).animateScaleSwap(floatValue);
                return Unit.INSTANCE;
            case 12:
                ((LoaderAnimator) this.holder.target).animateSlideVertical(floatValue);
                return Unit.INSTANCE;
            case 13:
                ((LoaderAnimator) this.holder.target).animateJitter(floatValue);
                return Unit.INSTANCE;
            case 14:
                ((LoaderAnimator) this.holder.target).animateBounce(floatValue);
                return Unit.INSTANCE;
            case 15:
                ((LoaderAnimator) this.holder.target).setEffectSpin(floatValue);
                return Unit.INSTANCE;
            case 16:
                ((LoaderAnimator) this.holder.target).animateAlphaStep(floatValue);
                return Unit.INSTANCE;
            case 17:
                ((LoaderAnimator) this.holder.target).setEffectAlpha(floatValue);
                return Unit.INSTANCE;
            case 18: {
                LoaderAnimator animator = (LoaderAnimator) this.holder.target;
                animator.reset();
                // The rotation is ten times the bounce curve, so a curve value of 0.5 gives 5
                // degrees.
                float bounceCurve = MiscUtils.bounceCurve(floatValue) * 10.0f;
                FrameState animationProperty = animator.state;
                animationProperty.rotation = bounceCurve;
                animator.callback.apply(animationProperty);
                return Unit.INSTANCE;
            }
            case 19: {
                LoaderAnimator animator = (LoaderAnimator) this.holder.target;
                animator.reset();
                // The horizontal shift is a quarter of the animator's size, scaled by the curve.
                // With size 200 and a curve value of 1, translateX is 50.
                float bounceCurve = (MiscUtils.bounceCurve(floatValue) * animator.size) / 4.0f;
                FrameState animationProperty = animator.state;
                animationProperty.translateX = bounceCurve;
                animator.callback.apply(animationProperty);
                return Unit.INSTANCE;
            }
            // Any other index, negative ones included, gives the vertical twin of index 19.
            default: {
                LoaderAnimator animator = (LoaderAnimator) this.holder.target;
                animator.reset();
                // For example, size 120 and a curve value of 0.5 give translateY 15.
                float bounceCurve = (MiscUtils.bounceCurve(floatValue) * animator.size) / 4.0f;
                FrameState animationProperty = animator.state;
                animationProperty.translateY = bounceCurve;
                animator.callback.apply(animationProperty);
                return Unit.INSTANCE;
            }
        }
    }
}
