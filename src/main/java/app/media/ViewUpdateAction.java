/*
 * Bridges animation output to a view. Index 0 receives a whole FrameState and copies its transform
 * fields onto the View held in ContextSettings. It then sets the view's clip path and resets its
 * outline, and when the state carries an effect it passes that effect to the view's text drawing.
 * Every other index receives a float and forwards it to one method of the LoaderAnimator held in
 * the same settings, so one settings object serves both kinds of action.
 */
package app.media;

import kotlin.Unit;
import android.view.View;

// Index 0 applies an AnimationProperty to the held view; the others forward a float to the held LoaderAnimator.
public final class ViewUpdateAction implements Invokable {
    public final int index;
    /**
     * Supplies the view for index 0 and the LoaderAnimator for the other indices. Its view field
     * must be a View, and its target field must be a LoaderAnimator.
     */
    public final ContextSettings target;

    /**
     * The settings come first and the index second.
     */
    public ViewUpdateAction(ContextSettings contextSettings, int i) {
        this.index = i;
        target = contextSettings;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.index;
        switch (i) {
            // Only this branch takes a FrameState rather than a Float.
            case 0: {
                ContextSettings contextSettings = this.target;
                // Alpha, scale, translation, rotation and tilt are copied on every call. The clip
                // path is set to clipPath only when clip is true, and to null otherwise.
                FrameState animationProperty = (FrameState) obj;
                ((View) contextSettings.view).setAlpha(animationProperty.alpha);
                ((View) contextSettings.view).setScaleX(animationProperty.scaleX);
                ((View) contextSettings.view).setScaleY(animationProperty.scaleY);
                ((View) contextSettings.view).setTranslationY(animationProperty.translateY);
                ((View) contextSettings.view).setTranslationX(animationProperty.translateX);
                ((View) contextSettings.view).setRotation(animationProperty.rotation);
                ((View) contextSettings.view).setRotationX(animationProperty.tiltX);
                ((View) contextSettings.view).setRotationY(animationProperty.tiltY);
                (((View) contextSettings.view) instanceof OutlineTarget ? (OutlineTarget) ((View) contextSettings.view) : null).setClipPath(animationProperty.clip ? animationProperty.clipPath : null);
                // The view is cast straight to OutlineTarget, so index 0 needs a view of that
                // type.
                OutlineTarget outlineTarget = (OutlineTarget) ((View) contextSettings.view);
                outlineTarget.reset();
                // Set after reset on every frame, so -1 is the outline scale each frame leaves
                // behind.
                outlineTarget.setOutlineScale(-1.0f);
                AnimatedFraction animatedFraction = (AnimatedFraction) animationProperty.effect;
                // When the state's effect is null, nothing is passed to the text drawing on this
                // frame.
                if (animatedFraction != null) {
                    (((View) contextSettings.view) instanceof ShadowTextView ? (ShadowTextView) ((View) contextSettings.view) : null).setTextDraw(animatedFraction);
                }
                return Unit.INSTANCE;
            }
            // Indices 1–17 drive the reveal and slide effects.
            case 1: {
                // Each float branch unboxes inside its own case. A non-Float obj throws
                // ClassCastException, and null throws NullPointerException.
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateCircleRevealScaled(floatValue);
                return Unit.INSTANCE;
            }
            case 2: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateRectRevealDown(floatValue);
                return Unit.INSTANCE;
            }
            case 3: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateSlideVerticalAlt(floatValue);
                return Unit.INSTANCE;
            }
            case 4: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateRectRevealUp(floatValue);
                return Unit.INSTANCE;
            }
            case 5: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateRectRevealRight(floatValue);
                return Unit.INSTANCE;
            }
            case 6: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateRectRevealRightAlt(floatValue);
                return Unit.INSTANCE;
            }
            case 7: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateRectRevealLeft(floatValue);
                return Unit.INSTANCE;
            }
            case 8: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateLineReveal(floatValue);
                return Unit.INSTANCE;
            }
            case 9: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateCircleRevealCentered(floatValue);
                return Unit.INSTANCE;
            }
            case 10: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateCircleRevealTop(floatValue);
                return Unit.INSTANCE;
            }
            case 11: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateCircleRevealLeft(floatValue);
                return Unit.INSTANCE;
            }
            case 12: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateCircleRevealBottom(floatValue);
                return Unit.INSTANCE;
            }
            case 13: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateRectSlide(floatValue);
                return Unit.INSTANCE;
            }
            case 14: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateSlideHorizontal(floatValue);
                return Unit.INSTANCE;
            }
            case 15: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateRectGrow(floatValue);
                return Unit.INSTANCE;
            }
            case 16: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateRectDiagonal(floatValue);
                return Unit.INSTANCE;
            }
            case 17: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateRectSlideUp(floatValue);
                return Unit.INSTANCE;
            }
            // From here on, the calls repeat FloatSetterAction's effects. Indices 18–20 match its
            // 0–2, and 21–28 match its 4–11, leaving out animateFourStepTranslate.
            case 18: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).setEffectZoomAlpha(floatValue);
                return Unit.INSTANCE;
            }
            case 19: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).setEffectZoomFade(floatValue);
                return Unit.INSTANCE;
            }
            case 20: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).setEffectPulse(floatValue);
                return Unit.INSTANCE;
            }
            case 21: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).setEffectFade(floatValue);
                return Unit.INSTANCE;
            }
            case 22: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).setEffectRipple(floatValue);
                return Unit.INSTANCE;
            }
            case 23: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).setEffectWobble(floatValue);
                return Unit.INSTANCE;
            }
            case 24: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).setEffectZoom(floatValue);
                return Unit.INSTANCE;
            }
            case 25: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateSlideHorizontalReverse(floatValue);
                return Unit.INSTANCE;
            }
            case 26: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateSpinFlip(floatValue);
                return Unit.INSTANCE;
            }
            case 27: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animateSquashStretch(floatValue);
                return Unit.INSTANCE;
            }
            case 28: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animatePulseAlpha(floatValue);
                return Unit.INSTANCE;
            }
            // Any index above 28, or any negative index, lands here and drives animatePulseScale,
            // FloatSetterAction's index 12.
            default: {
                float floatValue = ((Float) obj).floatValue();
                ((LoaderAnimator) this.target.target).animatePulseScale(floatValue);
                return Unit.INSTANCE;
            }
        }
    }
}
