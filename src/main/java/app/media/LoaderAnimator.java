/*
 * Computes one frame of a looping loader animation from a progress value t, whose branches cover 0
 * to 1, by writing transform, alpha, clip and effect fields into one shared FrameState and passing
 * it to callback. The animate and setEffect methods call reset() first (animateJitter only on the
 * frames it acts on), which returns the state to identity, so a transform set in one frame does
 * not carry into the next. Most animations fold or split the cycle at 0.5 so the second half
 * mirrors the first. The clip animations rebuild state.clipPath from width, height, offsetX and
 * offsetY, so setSize must run before them. The setEffect methods keep one effect object in
 * state.effect, replacing it only when its type differs, and drive it with t.
 */
package app.media;

import android.graphics.Path;

public final class LoaderAnimator {

    /**
     * One FrameState is created here and changed in place on every frame, then passed to callback;
     * a receiver that keeps the reference sees later frames overwrite its fields.
     */
    public final FrameState state;
    /**
     * Assigned only through setSize in this class; the clip animations read them as the view's
     * pixel extent, so with zero values every clip shape collapses onto the offsets.
     */
    public int width, height;
    /**
     * Invoked once at the end of each frame-producing method with state; animateJitter skips it on
     * the frames it ignores.
     */
    public final Invokable callback;
    /**
     * Origin added to every clip rectangle and circle; setSize zeroes both, so a non-zero offset
     * has to be assigned after setSize.
     */
    public float offsetX, offsetY;
    /**
     * Base distance in pixels for the translation animations: slides move a full size, bounce and
     * centre fades a quarter or half of it, orbits use size/3 as radius. For example, size 90
     * gives an orbit radius of 30.
     */
    public final float size;
    /**
     * Jitter phase for animateJitter: 0 means the first half of the cycle still needs an offset, 1
     * means the second half does. It must hold 0 or 1 for jitter to produce frames.
     */
    public int cycle;
    /** Shared with renderer by the blur and shift animations (FloatSetterAdapter 8 to 10). */
    public final EffectParams effectParams = new EffectParams();
    /**
     * Null until prepareEffect runs; it then refers to the same object as state.effect until
     * another setEffect method replaces state.effect.
     */
    public ShiftBlurEffect renderer;

    /**
     * Starts with identity scale and full alpha; state.effect stays null, so reset() skips its
     * apply call until a setEffect method installs an effect.
     */
    public LoaderAnimator(float size, Invokable callback) {
        this.size = size;
        this.callback = callback;
        this.state = new FrameState();
        this.state.scaleX = this.state.scaleY = 1;
        this.state.alpha = 1;
    }

    /**
     * Tilts around the X axis: 90 degrees at both ends of the cycle and 0 at the middle. Doubling
     * spreads the folded value over 0..1, and 1 - (1 - f)² eases it. Example: type 0.25 gives
     * forward 0.5, curved 1 - 0.25 = 0.75 and tiltX 90 - 67.5 = 22.5.
     */
    public final void animateTilt(float type) {
        reset();

        // Folding at 0.5 makes the second half replay the first in reverse; for example, 0.8
        // becomes 0.2.
        float forward = type > 0.5f ? 1 - type : type;

        forward *= 2;

        float curved = 1.0f - forward;
        curved = 1.0f - (curved * curved);
        state.tiltX = 90 - (90 * curved);

        callback.invoke(state);
    }

    /**
     * Every setEffect method follows this pattern. It reuses state.effect when that object already
     * has the wanted type, so the effect's own state survives across frames; otherwise it replaces
     * the object and drops the previous one. The call to apply(t) runs after reset()'s apply(0.5f)
     * on the same object, so t decides the frame.
     */
    public final void setEffectScale(float direction) {
        reset();
        if (!(state.effect instanceof ScaleEffect)) {
            state.effect = new ScaleEffect(0);
        }
        state.effect.apply(direction);
        callback.invoke(state);
    }

    public final void setEffectAlpha(float t) {
        reset();
        if (!(state.effect instanceof app.media.AlphaEffect)) {
            state.effect = new app.media.AlphaEffect();
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    public final void setEffectRotate(float t) {
        reset();
        if (!(state.effect instanceof app.media.RotateEffect)) {
            state.effect = new app.media.RotateEffect();
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    public final void setEffectTranslate(float t) {
        reset();
        if (!(state.effect instanceof app.media.TranslateEffect)) {
            state.effect = new app.media.TranslateEffect();
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    public final void setEffectBounce(float t) {
        reset();
        if (!(state.effect instanceof BounceEffect)) {
            state.effect = new BounceEffect();
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    public final void setEffectWobble(float t) {
        reset();
        if (!(state.effect instanceof app.media.WobbleEffect)) {
            state.effect = new app.media.WobbleEffect(0);
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    /**
     * Swaps scale between the axes. The first half passes X the pair 1, 1.3 and Y the pair 1.3, 1;
     * the second half passes the reversed pairs, so each half's end values match the other half's
     * start values. The factor 2 stretches each 0.5-long half over a unit range.
     */
    public final void animateScaleSwap(float t) {
        reset();
        // First half (0.0 -> 0.5)
        if (t < 0.5f) {
            state.scaleX = MiscUtils.lerpSquared(t, 2f, 1f, 1.3f);
            state.scaleY = MiscUtils.easeOutLerp(t, 2f, 1.3f, 1f);
        } else {
            // Second half (0.5 -> 1.0)
            state.scaleX = MiscUtils.easeOutSquareSegment(t, 2f, 0.5f, 1.3f, 1f);
            state.scaleY = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 1f, 1.3f);
        }
        callback.invoke(state);
    }

    /**
     * Only the first install passes the fixed int constant; while a ColorEffect is already
     * present, that instance and its constructor value are kept.
     */
    public final void setEffectColor(float t) {
        reset();
        if (!(state.effect instanceof app.media.ColorEffect)) {
            state.effect = new app.media.ColorEffect(0xFF42A5F5);
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    public final void setEffectFlip(float t) {
        reset();
        if (!(state.effect instanceof app.media.FlipEffect)) {
            state.effect = new app.media.FlipEffect();
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    /**
     * The value goes into scaleY, not rotation. Running it between 1 and -1 mirrors the content
     * vertically and back. t = 0.5 takes the second branch, whose first endpoint -1 matches the
     * first branch's last.
     */
    public final void animateRotationFlip(float t) {
        reset();
        float angle;
        if (t < 0.5f) {
            angle = MiscUtils.lerpSimple(t, 2f, 1f, -1f);
        } else {
            angle = MiscUtils.lerp(t, 2f, 0.5f, -1f, 1f);
        }
        state.scaleY = angle;
        callback.invoke(state);
    }

    /**
     * Both halves of the cycle play the same bounce. The offset holds at -size/4 until 0.15, eases
     * to +size/4 by 0.25, holds until 0.4, then eases back. The factor 10 is 1 / 0.1, the length
     * of each easing segment. With size 80 the holds are at -20 and +20.
     */
    public final void animateBounce(float t) {
        reset();
        if (t > 0.5f) {
            // Shifting maps 0.5..1 onto 0..0.5. t = 0.5 itself is not shifted and falls into the
            // last segment.
            t -= 0.5f;
        }
        float bounceHeight = size;
        if (t < 0.15f) {
            state.translateY = -(bounceHeight / 4);
        } else if (t < 0.25f) {
            // The expression (x - 0.5) · size / 2 maps an eased 0 to -size/4 and an eased 1 to
            // +size/4, so the motion meets both holds.
            state.translateY = (MiscUtils.easeOutCubic(MiscUtils.lerp(t, 10f, 0.15f, 0f, 1f)) - 0.5f) * bounceHeight / 2;
        } else if (t < 0.4f) {
            state.translateY = bounceHeight / 4;
        } else {
            // Mirror of the middle segment: an eased 0 gives +size/4 and 1 gives -size/4, which is
            // the opening hold, so the next half starts without a jump.
            state.translateY = (0.5f - MiscUtils.easeOutCubic(MiscUtils.lerp(t, 10f, 0.4f, 0f, 1f))) * bounceHeight / 2;
        }
        callback.invoke(state);
    }

    public final void setEffectPulse(float t) {
        reset();
        if (!(state.effect instanceof app.media.PulseEffect)) {
            state.effect = new app.media.PulseEffect();
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    public final void setEffectFade(float t) {
        reset();
        if (!(state.effect instanceof app.media.FadeEffect)) {
            state.effect = new app.media.FadeEffect();
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    public final void setEffectSpin(float t) {
        reset();
        if (!(state.effect instanceof app.media.SpinEffect)) {
            state.effect = new app.media.SpinEffect();
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    /**
     * Moves the content around a circle of radius size/3, clockwise on screen where y grows
     * downward. t = 0 is straight above at (0, -r), t = 0.25 is to the right at (r, 0), and t =
     * 0.5 is below. The locals shadow the offsetX and offsetY fields, which stay unchanged.
     */
    public final void animateCircleOrbit(float t) {
        reset();
        float radius = size / 3;
        double angle = t * Math.PI * 2;

        float offsetX = (float) Math.sin(angle) * radius;
        float offsetY = -radius * (float) Math.cos(angle);

        state.translateX = offsetX;
        state.translateY = offsetY;

        callback.invoke(state);
    }

    /**
     * Clips to a circle centred on the middle of the right edge (w, h/2) that grows in the first
     * half and shrinks in the second. Path.addCircle takes a radius, so 1.12 × max(h, w) is a
     * radius: with w 200 and h 100 it is 224, beyond the farthest corner at about 206. At exactly
     * t = 0.5 neither branch runs, and clip stays false from reset().
     */
    public final void animateCircleRevealBottom(float t) {
        reset();
        Path clipPath = state.clipPath;
        int h = height;
        int w = width;
        float radius, diameter;
        if (t < 0.5f) {
            // Grow circle (0.0 -> 0.5)
            state.clip = true;
            // The path object is reused across frames, so it is emptied before adding this frame's
            // circle; without this, circles would accumulate.
            clipPath.reset();
            radius = MiscUtils.easeOutLerp(t, 2f, 0f, 1.12f);
            diameter = radius * Math.max(h, w);
            clipPath.addCircle(w + offsetX, h / 2f + offsetY, diameter, Path.Direction.CW);
        } else if (t > 0.5f) {
            // Shrink circle (0.5 -> 1.0)
            state.clip = true;
            clipPath.reset();
            radius = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 1.12f, 0f);
            diameter = radius * Math.max(h, w);
            clipPath.addCircle(w + offsetX, h / 2f + offsetY, diameter, Path.Direction.CW);
        }
        callback.invoke(state);
    }

    /**
     * x uses the angle (1 - t)·2π, and sin of that equals -sin(2πt), while y uses t as
     * animateCircleOrbit does. Cosine hides the sign difference, so y matches, and the result is
     * that orbit mirrored left to right. At t = 0.25 the content sits at (-r, 0).
     */
    public final void animateOrbitReverse(float t) {
        reset();
        float radius = size / 3;
        double reverseAngle = (1 - t) * Math.PI * 2;
        float circleOffsetX = (float) Math.sin(reverseAngle) * radius;

        double controlAngle = t * Math.PI * 2;
        float circleOffsetY = -radius * (float) Math.cos(controlAngle);

        state.translateX = circleOffsetX;
        state.translateY = circleOffsetY;

        callback.invoke(state);
    }

    /**
     * Alpha rises four times as fast as the folded progress and then saturates: folded 0.2 (t =
     * 0.1) gives 0.8, and alpha is 1 from t = 0.125 to 0.875. Scale is driven by the folded value
     * with the pair 1.15, 1.
     */
    public final void animatePulseScale(float t) {
        reset();
        float scale = t > 0.5f ? 1 - t : t;
        scale *= 2;
        float curved = Math.min(1.0f, scale * 4.0f);
        state.alpha = curved;
        state.scaleX = state.scaleY = MiscUtils.lerpFloat(scale, 1.15f, 1f);

        callback.invoke(state);
    }

    /**
     * The clip band spans the full width and has a height of percent × h, centred vertically. For
     * example, h 100 and percent 0.4 give a band 40 high whose top is at offsetY + 30.
     */
    public final void animateRectRevealUp(float t) {
        reset();
        Path clipPath = state.clipPath;
        int h = height;
        int w = width;
        float percent;
        if (t < 0.5f) {
            // Expand vertically around the center (0.0 -> 0.5)
            state.clip = true;
            clipPath.reset();
            percent = MiscUtils.easeOutLerp(t, 2f, 0f, 1f);
            float rectHeight = percent * h;
            // Centring happens before adding offsetY, so the band stays centred inside the offset
            // view.
            float top = (h - rectHeight) / 2 + offsetY;
            DelayKt.addRectBounds(clipPath, offsetX, top, w + offsetX, top + rectHeight);
        } else if (t > 0.5f) {
            // Collapse vertically toward the center (0.5 -> 1.0)
            state.clip = true;
            clipPath.reset();
            percent = MiscUtils.easeOutSquareSegment(t, 2f, 0.5f, 1f, 0f);
            float rectHeight = percent * h;
            float top = (h - rectHeight) / 2 + offsetY;
            DelayKt.addRectBounds(clipPath, offsetX, top, w + offsetX, top + rectHeight);
        }
        callback.invoke(state);
    }

    public final void setEffectGlow(float t) {
        reset();
        if (!(state.effect instanceof app.media.GlowEffect)) {
            state.effect = new app.media.GlowEffect(0xFF424242);
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    public final void setEffectZoom(float t) {
        reset();
        if (!(state.effect instanceof app.media.ZoomEffect)) {
            state.effect = new app.media.ZoomEffect(0);
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    /**
     * Same grow-and-shrink circle as animateCircleRevealBottom, but centred on the middle of the
     * top edge (w/2 + offsetX, offsetY).
     */
    public final void animateCircleRevealCentered(float t) {
        reset();
        Path clipPath = state.clipPath;
        int h = height;
        int w = width;
        if (t < 0.5f) {
            // Expand (0.0 -> 0.5)
            state.clip = true;
            clipPath.reset();
            float circleRatio = MiscUtils.easeOutLerp(t, 2f, 0f, 1.12f);
            float circleSize = circleRatio * Math.max(h, w);
            clipPath.addCircle(w / 2f + offsetX, offsetY, circleSize, Path.Direction.CW);
        } else if (t > 0.5f) {
            // Shrink (0.5 -> 1.0)
            state.clip = true;
            clipPath.reset();
            float circleRatio = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 1.12f, 0f);
            float circleSize = circleRatio * Math.max(h, w);
            clipPath.addCircle(w / 2f + offsetX, offsetY, circleSize, Path.Direction.CW);
        }
        callback.invoke(state);
    }

    public final void setEffectShake(float t) {
        reset();
        if (!(state.effect instanceof app.media.ShakeEffect)) {
            state.effect = new app.media.ShakeEffect();
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    /**
     * Rotation is driven by the folded progress with the pair 720, 0, so the content turns two
     * full turns while its scale moves between 0 and 1. Alpha doubles the progress and caps at 1,
     * reaching 1 at folded 0.5, which is t = 0.25 or 0.75.
     */
    public final void animateSpinFlip(float t) {
        reset();
        float progress = t > 0.5f ? 1 - t : t;
        progress *= 2;
        float angle = MiscUtils.lerpFloat(progress, 720, 0);
        state.rotation = angle;
        state.alpha = Math.min(1f, progress*2);
        state.scaleX = state.scaleY = MiscUtils.lerpFloat(progress, 0f, 1f);

        callback.invoke(state);
    }

    public final void setEffectTint(float t) {
        reset();
        if (!(state.effect instanceof app.media.TintEffect)) {
            state.effect = new app.media.TintEffect(0xFFEF5350);
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    /**
     * The circle is centred on the middle of the left edge (offsetX, h/2 + offsetY) and uses the
     * same 1.12 radius range as the other circle reveals.
     */
    public final void animateCircleRevealLeft(float t) {
        reset();
        Path clipPath = state.clipPath;
        int h = height;
        int w = width;
        float percent, diameter;
        if (t < 0.5f) {
            // Grow circle (0.0 -> 0.5)
            state.clip = true;
            clipPath.reset();
            percent = MiscUtils.easeOutLerp(t, 2f, 0f, 1.12f);
            diameter = percent * Math.max(h, w);
            clipPath.addCircle(0 + offsetX, h / 2f + offsetY, diameter, Path.Direction.CW);
        } else if (t > 0.5f) {
            // Shrink circle (0.5 -> 1.0)
            state.clip = true;
            clipPath.reset();
            percent = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 1.12f, 0f);
            diameter = percent * Math.max(h, w);
            clipPath.addCircle(0 + offsetX, h / 2f + offsetY, diameter, Path.Direction.CW);
        }
        callback.invoke(state);
    }

    /**
     * Same curve as animateTilt, applied to tiltY: 90 at t = 0 and 1, and 0 at t = 0.5.
     */
    public final void animateTiltAlt(float t) {
        reset();
        float curved = t > 0.5f ? 1 - t : t;

        curved *= 2;

        curved = 1.0f - curved;
        curved = 1.0f - (curved * curved);
        state.tiltY = 90 - (90 * curved);

        callback.invoke(state);
    }

    public final void setEffectSwing(float t) {
        reset();
        if (!(state.effect instanceof app.media.SwingEffect)) {
            state.effect = new SwingEffect();
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    public final void setEffectDrop(float t) {
        reset();
        if (!(state.effect instanceof app.media.DropEffect)) {
            state.effect = new app.media.DropEffect();
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    /**
     * Uses five 0.2-long segments, hence factor 5 = 1 / 0.2. From 0.4 to 0.6 inclusive no branch
     * matches, so reset() leaves both scales at 1. The t > 0.8 test must come before t > 0.6, or
     * the last segment would be caught by the 0.6 branch.
     */
    public final void animateStepScale(float t) {
        reset();
        if (t < 0.2f) {
            state.scaleY = MiscUtils.lerpSquared(t, 5f, 0f, 0.5f);
        } else if (t < 0.4f) {
            // scaleX is given 1 for both endpoints, so in this segment only scaleY is given a
            // range.
            state.scaleX = MiscUtils.easeInSquareSegment(t, 5f, 0.2f, 1f, 1f);
            state.scaleY = MiscUtils.easeOutSquareSegment(t, 5f, 0.2f, 0.5f, 1f);
        } else if (t > 0.8f) {
            state.scaleX = MiscUtils.easeInSquareSegment(t, 5f, 0.8f, 1f, 1f);
            state.scaleY = MiscUtils.easeOutSquareSegment(t, 5f, 0.8f, 0.5f, 0f);
        } else if (t > 0.6f) {
            state.scaleY = MiscUtils.easeInSquareSegment(t, 5f, 0.6f, 1f, 0.5f);
        }
        callback.invoke(state);
    }

    public final void setEffectBlink(float t) {
        reset();
        if (!(state.effect instanceof app.media.GradientOverlayDrawer)) {
            state.effect = new app.media.GradientOverlayDrawer();
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    /**
     * Slides in from size above while fading in, then moves back up while fading out. At exactly t
     * = 0.5 neither branch runs, so the reset() values (offset 0, alpha 1) hold; both branches
     * share those values at the midpoint.
     */
    public final void animateSlideVertical(float t) {
        reset();
        float dropDistance = size;
        if (t < 0.5f) {
            state.alpha = MiscUtils.easeOutLerp(t, 2f, 0f, 1f);
            state.translateY = MiscUtils.easeOutLerp(t, 2f, -dropDistance, 0f);
        } else if (t > 0.5f) {
            state.alpha = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 1f, 0f);
            state.translateY = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 0f, -dropDistance);
        }
        callback.invoke(state);
    }

    /**
     * Horizontal version of animateSlideVertical: enters from -size on the left and leaves toward
     * it.
     */
    public final void animateSlideHorizontal(float t) {
        reset();
        float xOffset = size;
        if (t < 0.5f) {
            state.alpha = MiscUtils.easeOutLerp(t, 2f, 0f, 1f);
            state.translateX = MiscUtils.easeOutLerp(t, 2f, -xOffset, 0f);
        } else if (t > 0.5f) {
            state.alpha = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 1f, 0f);
            state.translateX = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 0f, -xOffset);
        }
        callback.invoke(state);
    }

    /**
     * Full-height clip whose width grows around the horizontal centre. For example, w 200 and
     * percent 0.25 give a 50-wide band starting at offsetX + 75.
     */
    public final void animateRectRevealDown(float t) {
        reset();
        Path clipPath = state.clipPath;
        int h = height;
        int w = width;
        float percent, rectWidth;
        if (t < 0.5f) {
            // Grow width around the center (0.0 -> 0.5)
            state.clip = true;
            clipPath.reset();
            percent = MiscUtils.easeOutLerp(t, 2f, 0f, 1f);
            rectWidth = percent * w;
            float left = (w - rectWidth) / 2 + offsetX;
            DelayKt.addRectBoundsAlt(clipPath, left, offsetY, left + rectWidth, offsetY + h);
        } else if (t > 0.5f) {
            // Shrink width (0.5 -> 1.0)
            state.clip = true;
            clipPath.reset();
            percent = MiscUtils.easeOutSquareSegment(t, 2f, 0.5f, 1f, 0f);
            rectWidth = percent * w;
            float left = (w - rectWidth) / 2 + offsetX;
            DelayKt.addRectBoundsAlt(clipPath, left, offsetY, left + rectWidth, offsetY + h);
        }
        callback.invoke(state);
    }

    /**
     * Same alpha curve as animatePulseScale, but scale uses the pair 0.85, 1 instead of 1.15, 1.
     */
    public final void animatePulseAlpha(float t) {
        reset();
        float scale = t > 0.5f ? 1 - t : t;
        scale *= 2;
        float curved = Math.min(1.0f, scale * 4.0f);
        state.alpha = curved;
        state.scaleX = state.scaleY = MiscUtils.lerpFloat(scale, 0.85f, 1f);

        callback.invoke(state);
    }

    /**
     * Mirror of animateSlideHorizontal: enters from +size on the right and leaves toward it.
     */
    public final void animateSlideHorizontalReverse(float t) {
        reset();
        float xOffset = size;
        if (t < 0.5f) {
            state.alpha = MiscUtils.easeOutLerp(t, 2f, 0f, 1f);
            state.translateX = MiscUtils.easeOutLerp(t, 2f, xOffset, 0f);
        } else if (t > 0.5f) {
            state.alpha = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 1f, 0f);
            state.translateX = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 0f, xOffset);
        }
        callback.invoke(state);
    }

    /**
     * Folded progress splits at 0.55. Below it, scale eases with factor 1.8181818 = 1 / 0.55 over
     * the pair 0, 1.15. Above it, factor 2.2222223 = 1 / 0.45 covers the remaining 0.45 with the
     * pair 1.15, 1, so the two parts meet at 1.15. Alpha is twice the scale capped at 1, and 1 in
     * the upper part.
     */
    public final void animateSquashStretch(float t) {
        reset();
        float scale = t > 0.5f ? 1 - t : t;
        scale *= 2;
        if (scale > 0.55f) {
            state.scaleX = MiscUtils.lerp(scale, 2.2222223f, 0.55f, 1.15f, 1f);
            state.alpha = 1f;
        } else {
            state.scaleX = MiscUtils.easeOutLerp(scale, 1.8181818f, 0.0f, 1.15f);
            state.alpha = Math.min(1.0f, state.scaleX*2);
        }
        state.scaleY = state.scaleX;

        callback.invoke(state);
    }

    /**
     * Uses four quarter-cycle segments (factor 4 = 1 / 0.25) with chained endpoints, so each
     * segment starts where the last one ended. The offset runs -step, 0, step, 0, -step; scale
     * runs 0.8, 1, 0.8, 1, 0.8; alpha runs 0.7, 1, 0.7, 1, 0.7. The loop ends where it starts, and
     * size 80 gives step 20.
     */
    public final void animateFourStep(float t) {
        reset();
        float elementHeight = size;
        float step = elementHeight / 4;

        if (t < 0.25f) {
            state.translateY = MiscUtils.lerpSquared(t, 4, -step, 0);
            state.scaleX = state.scaleY = MiscUtils.lerpSquared(t, 4, 0.8f, 1f);
            state.alpha = MiscUtils.lerpSquared(t, 4, 0.7f, 1f);
        } else if (t < 0.5f) {
            state.translateY = MiscUtils.easeOutSquareSegment(t, 4, 0.25f, 0, step);
            state.scaleX = state.scaleY = MiscUtils.easeOutSquareSegment(t, 4, 0.25f, 1f, 0.8f);
            state.alpha = MiscUtils.easeOutSquareSegment(t, 4, 0.25f, 1f, 0.7f);
        } else if (t < 0.75f) {
            state.translateY = MiscUtils.easeInSquareSegment(t, 4, 0.5f, step, 0);
            state.scaleX = state.scaleY = MiscUtils.easeInSquareSegment(t, 4, 0.5f, 0.8f, 1f);
            state.alpha = MiscUtils.easeInSquareSegment(t, 4, 0.5f, 0.7f, 1f);
        } else {
            state.translateY = MiscUtils.easeOutSquareSegment(t, 4, 0.75f, 0, -step);
            state.scaleX = state.scaleY = MiscUtils.easeOutSquareSegment(t, 4, 0.75f, 1f, 0.8f);
            state.alpha = MiscUtils.easeOutSquareSegment(t, 4, 0.75f, 1f, 0.7f);
        }
        callback.invoke(state);
    }

    public final void setEffectSkew(float t) {
        reset();
        if (!(state.effect instanceof app.media.SkewEffect)) {
            state.effect = new app.media.SkewEffect();
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    /**
     * The circle is centred on the middle of the bottom edge (w/2 + offsetX, h + offsetY).
     */
    public final void animateCircleRevealTop(float t) {
        reset();
        Path clipPath = state.clipPath;
        int h = height;
        int w = width;
        float percent, diameter;
        if (t < 0.5f) {
            // Grow circle (0.0 -> 0.5)
            state.clip = true;
            clipPath.reset();
            percent = MiscUtils.easeOutLerp(t, 2f, 0f, 1.12f);
            diameter = percent * Math.max(h, w);
            clipPath.addCircle(w / 2f + offsetX, h + offsetY, diameter, Path.Direction.CW);
        } else if (t > 0.5f) {
            // Shrink circle (0.5 -> 1.0)
            state.clip = true;
            clipPath.reset();
            percent = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 1.12f, 0f);
            diameter = percent * Math.max(h, w);
            clipPath.addCircle(w / 2f + offsetX, h + offsetY, diameter, Path.Direction.CW);
        }
        callback.invoke(state);
    }

    /**
     * The local size shadows the size field, so this method uses only the bounced value. Alpha
     * copies the scale but is capped at 1.
     */
    public final void animatePulseSize(float t) {
        reset();
        float scale = t > 0.5f ? 1 - t : t;
        scale *= 2;
        float size = MiscUtils.bounceOut(scale);
        state.scaleX = size;
        state.alpha = size < 1 ? size : 1;
        state.scaleY = size;

        callback.invoke(state);
    }

    /**
     * Centred circle with a peak radius factor of 0.71. For a 100 by 100 view that gives 71, just
     * over the half-diagonal of about 70.7, so the corners are reached.
     */
    public final void animateCircleRevealScaled(float t) {
        reset();
        Path clipPath = state.clipPath;
        int h = height;
        int w = width;
        float percent, diameter;
        if (t < 0.5f) {
            // Expand (0.0 -> 0.5)
            state.clip = true;
            clipPath.reset();
            percent = MiscUtils.easeOutLerp(t, 2f, 0f, 0.71f);
            diameter = percent * Math.max(h, w);
            clipPath.addCircle(w / 2f + offsetX, h / 2f + offsetY, diameter, Path.Direction.CW);
        } else if (t > 0.5f) {
            // Collapse (0.5 -> 1.0)
            state.clip = true;
            clipPath.reset();
            percent = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 0.71f, 0f);
            diameter = percent * Math.max(h, w);
            clipPath.addCircle(w / 2f + offsetX, h / 2f + offsetY, diameter, Path.Direction.CW);
        }
        callback.invoke(state);
    }

    /**
     * Alpha-only fade in and out; at exactly t = 0.5 alpha stays at reset()'s 1.
     */
    public final void animateAlphaFade(float t) {
        reset();
        if (t < 0.5f) {
            state.alpha = MiscUtils.easeOutLerp(t, 2f, 0f, 1f);
        } else if (t > 0.5f) {
            state.alpha = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 1f, 0f);
        }
        callback.invoke(state);
    }

    /**
     * Horizontal counterpart of animateFourStep, with the alpha dip going to 0.6 instead of 0.7.
     */
    public final void animateFourStepTranslate(float t) {
        reset();
        float elementWidth = size;
        float step = elementWidth / 4;

        if (t < 0.25f) {
            state.translateX = MiscUtils.lerpSquared(t, 4, -step, 0);
            state.scaleX = state.scaleY = MiscUtils.lerpSquared(t, 4, 0.8f, 1f);
            state.alpha = MiscUtils.lerpSquared(t, 4, 0.6f, 1f);
        } else if (t < 0.5f) {
            state.translateX = MiscUtils.easeOutSquareSegment(t, 4, 0.25f, 0, step);
            state.scaleX = state.scaleY = MiscUtils.easeOutSquareSegment(t, 4, 0.25f, 1f, 0.8f);
            state.alpha = MiscUtils.easeOutSquareSegment(t, 4, 0.25f, 1f, 0.6f);
        } else if (t < 0.75f) {
            state.translateX = MiscUtils.easeInSquareSegment(t, 4, 0.5f, step, 0);
            state.scaleX = state.scaleY = MiscUtils.easeInSquareSegment(t, 4, 0.5f, 0.8f, 1f);
            state.alpha = MiscUtils.easeInSquareSegment(t, 4, 0.5f, 0.6f, 1f);
        } else {
            state.translateX = MiscUtils.easeOutSquareSegment(t, 4, 0.75f, 0, -step);
            state.scaleX = state.scaleY = MiscUtils.easeOutSquareSegment(t, 4, 0.75f, 1f, 0.8f);
            state.alpha = MiscUtils.easeOutSquareSegment(t, 4, 0.75f, 1f, 0.6f);
        }
        callback.invoke(state);
    }

    /**
     * Fades out over the first quarter, holds 0 until 0.5, and fades back in by 0.75. From 0.75 on
     * no branch matches, so alpha is 1 from reset().
     */
    public final void animateAlphaStep(float t) {
        reset();
        if (t < 0.25f) {
            state.alpha = MiscUtils.lerpSquared(t, 4, 1f, 0);
        } else if (t < 0.5f) {
            state.alpha = 0;
        } else if (t < 0.75f) {
            state.alpha = MiscUtils.easeInSquareSegment(t, 4, 0.5f, 0f, 1f);
        }
        callback.invoke(state);
    }

    /**
     * Full-width clip whose bottom edge moves. The first half uses the pair 0, 1 and the second
     * half 1, 0, so the band opens downward from the top edge and closes back up.
     */
    public final void animateRectRevealRight(float t) {
        reset();
        Path clipPath = state.clipPath;
        if (t < 0.5f) {
            state.clip = true;
            clipPath.reset();
            float revealProgress = MiscUtils.lerpSimple(t, 2, 0, 1);
            float right = offsetX + width;
            float bottom = offsetY + revealProgress * height;
            DelayKt.addRectBounds(clipPath, offsetX, offsetY, right, bottom);
        } else if (t > 0.5f) {
            state.clip = true;
            clipPath.reset();
            float revealProgress = MiscUtils.lerp(t, 2, 0.5f, 1, 0);
            float right = offsetX + width;
            float bottom = offsetY + revealProgress * height;
            DelayKt.addRectBounds(clipPath, offsetX, offsetY, right, bottom);
        }
        callback.invoke(state);
    }

    /**
     * Right and bottom both scale with one progress value, so the clip grows out of the top-left
     * corner (offsetX, offsetY) while keeping the view's aspect ratio, then shrinks back into that
     * corner.
     */
    public final void animateRectGrow(float t) {
        reset();
        Path clipPath = state.clipPath;
        if (t < 0.5f) {
            state.clip = true;
            clipPath.reset();
            float revealProgress = MiscUtils.easeOutLerp(t, 2, 0, 1);
            float right = offsetX + revealProgress * width;
            float bottom = offsetY + revealProgress * height;
            clipPath.addRect(offsetX, offsetY, right, bottom, Path.Direction.CW);
        } else if (t > 0.5f) {
            state.clip = true;
            clipPath.reset();
            float revealProgress = MiscUtils.easeInSquareSegment(t, 2, 0.5f, 1, 0);
            float right = offsetX + revealProgress * width;
            float bottom = offsetY + revealProgress * height;
            clipPath.addRect(offsetX, offsetY, right, bottom, Path.Direction.CW);
        }
        callback.invoke(state);
    }

    /**
     * The top edge is height times a value using the pair 1, 0, and the right edge is width times
     * a value using the pair 0, 1, so the rectangle stays anchored at the bottom-left corner. The
     * second half uses the reversed pairs.
     */
    public final void animateRectSlideUp(float t) {
        reset();
        Path clipPath = state.clipPath;
        if (t < 0.5f) {
            state.clip = true;
            clipPath.reset();

            float up = height * MiscUtils.easeOutLerp(t, 2, 1, 0);
            float start = offsetY + up;
            float down = width * MiscUtils.easeOutLerp(t, 2, 0, 1);
            float end = offsetX + down;
            clipPath.addRect(offsetX, start, end, offsetY + height, Path.Direction.CW);
        } else if (t > 0.5f) {
            state.clip = true;
            clipPath.reset();

            float up = height * MiscUtils.easeInSquareSegment(t, 2, 0.5f, 0, 1);
            float start = offsetY + up;
            float down = width * MiscUtils.easeInSquareSegment(t, 2, 0.5f, 1, 0);
            float end = offsetX + down;
            clipPath.addRect(offsetX, start, end, offsetY + height, Path.Direction.CW);
        }

        callback.invoke(state);
    }

    /**
     * Folded progress is not doubled here; instead, the factor 2 passed to easeOutLerp spans the
     * 0..0.5 folded range. The vertical offset grows as alpha drops: alpha 0.5 with size 80 gives
     * translateY 20, below the resting position.
     */
    public final void animateCenterFade(float t) {
        reset();
        float folded = t > 0.5f ? 1 - t : t;
        float curved = MiscUtils.easeOutLerp(folded, 2, 0, 1);
        state.alpha = curved;
        state.scaleX = state.scaleY = MiscUtils.easeOutLerp(folded, 2, 0.7f, 1);
        state.translateY = ((-state.alpha + 1) * size / 2);
        callback.invoke(state);
    }

    /**
     * (alpha - 1) is zero or negative while alpha is at most 1, so the offset points left: alpha
     * 0.5 with size 80 gives -20.
     */
    public final void animateCenterFadeLeft(float t) {
        reset();
        float folded = t > 0.5f ? 1 - t : t;
        float curved = MiscUtils.easeOutLerp(folded, 2, 0, 1);
        state.alpha = curved;
        state.scaleX = state.scaleY = MiscUtils.easeOutLerp(folded, 2, 0.7f, 1);
        state.translateX = ((state.alpha - 1) * size / 2);
        callback.invoke(state);
    }

    /**
     * Same alpha and scale as animateCenterFade, without any translation.
     */
    public final void animateCenterPulse(float t) {
        reset();
        float folded = t > 0.5f ? 1 - t : t;
        float curved = MiscUtils.easeOutLerp(folded, 2, 0, 1);
        state.alpha = curved;
        state.scaleX = state.scaleY = MiscUtils.easeOutLerp(folded, 2, 0.7f, 1);
        callback.invoke(state);
    }

    /**
     * Fades in while scale uses the pair 1.4, 1, then runs the reverse. At exactly t = 0.5 the
     * reset() values hold.
     */
    public final void animateAlphaScale(float t) {
        reset();
        if (t < 0.5f) {
            state.alpha = MiscUtils.easeOutLerp(t, 2f, 0f, 1f);
            state.scaleX = state.scaleY = MiscUtils.easeOutLerp(t, 2f, 1.4f, 1f);
        } else if (t > 0.5f) {
            state.alpha = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 1f, 0f);
            state.scaleX = state.scaleY = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 1f, 1.4f);
        }
        callback.invoke(state);
    }

    public final void setEffectHeat(float t) {
        reset();
        if (!(state.effect instanceof app.media.HeatEffect)) {
            state.effect = new app.media.HeatEffect(0xFFFFA000);
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    /**
     * The local offsetY shadows the field, which is why the field is read as this.offsetY. The
     * bottom edge stays fixed at this.offsetY + height and the top edge moves: the first half uses
     * the pair 1, 0, so the band grows upward from the bottom, and the second half uses 0, 1.
     */
    public final void animateLineReveal(float t) {
        reset();
        Path clipPath = state.clipPath;
        float offsetY;
        if (t < 0.5f) {
            state.clip = true;
            clipPath.reset();
            offsetY = MiscUtils.lerpSimple(t, 2, 1, 0) * height;
            DelayKt.addRectBounds(clipPath, offsetX, this.offsetY + offsetY, offsetX + width, this.offsetY + height);
        } else if (t > 0.5f) {
            state.clip = true;
            clipPath.reset();
            offsetY = MiscUtils.lerp(t, 2, 0.5f, 0, 1) * height;
            DelayKt.addRectBounds(clipPath, offsetX, this.offsetY + offsetY, offsetX + width, this.offsetY + height);
        }
        callback.invoke(state);
    }

    public final void setEffectJolt(float t) {
        reset();
        if (!(state.effect instanceof app.media.JoltEffect)) {
            state.effect = new app.media.JoltEffect(0);
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    /**
     * Unlike the other methods, calls rejected by the guard return before reset() and the
     * callback, so the previous offset stays on screen. Trace: with cycle 0 and t < 0.5, an offset
     * is picked and cycle becomes 1, and later calls in that half return. The first call with t ≥
     * 0.5 sets cycle to -1, and the increment brings it back to 0.
     */
    public final void animateJitter(float t) {
        // Picks a new random offset only once in each half of the cycle.
        if (t < 0.5f) {
            if (cycle != 0)
                return;
        } else if (cycle != 1) {
            return;
        } else {
            cycle = -1;
        }
        // Integer division: dx is (int) size / 2 and dy is (int) size / 3. Size 90 gives 45 and
        // 30; size 100 gives 50 and 33.
        int dy = (int) size, dx = (int) size / 2;
        dy /= 3;
        reset();

        // The two axes get separate draws, each bounded by its own half-range.
        state.translateX = RandomSource.INSTANCE.nextInt(-dx, dx);
        state.translateY = RandomSource.INSTANCE.nextInt(-dy, dy);

        // Runs after both branches: 0 becomes 1 after the first-half pick, and -1 becomes 0 after
        // the second-half pick.
        cycle++;
        callback.invoke(state);
    }

    /**
     * Also zeroes the clip offsets, so any custom offsetX or offsetY must be set after this call.
     */
    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.offsetX = this.offsetY = 0;
    }

    /**
     * The vertical offset is (alpha - 1) × size / 2, so the faded content sits above its resting
     * position, opposite to animateCenterFade.
     */
    public final void animateCenterFadeAlt(float t) {
        reset();
        float folded = t > 0.5f ? 1 - t : t;
        float curved = MiscUtils.easeOutLerp(folded, 2, 0, 1);
        state.alpha = curved;
        state.scaleX = state.scaleY = MiscUtils.easeOutLerp(folded, 2, 0.7f, 1);
        state.translateY = ((state.alpha - 1) * size / 2);
        callback.invoke(state);
    }

    /**
     * Full-height clip whose right edge moves: it opens from the left edge rightward in the first
     * half and closes back toward the left in the second.
     */
    public final void animateRectRevealLeft(float t) {
        reset();
        Path clipPath = state.clipPath;
        if (t < 0.5f) {
            state.clip = true;
            clipPath.reset();
            float revealProgress = MiscUtils.lerpSimple(t, 2, 0, 1);
            float right = offsetX + revealProgress * width;
            float bottom = offsetY + height;
            DelayKt.addRectBoundsAlt(clipPath, offsetX, offsetY, right, bottom);
        } else if (t > 0.5f) {
            state.clip = true;
            clipPath.reset();
            float revealProgress = MiscUtils.lerp(t, 2, 0.5f, 1, 0);
            float right = offsetX + revealProgress * width;
            float bottom = offsetY + height;
            DelayKt.addRectBoundsAlt(clipPath, offsetX, offsetY, right, bottom);
        }
        callback.invoke(state);
    }

    /**
     * The right edge stays fixed at offsetX + width while the left edge moves, so the band opens
     * from the right edge leftward and closes back toward it.
     */
    public final void animateRectRevealRightAlt(float t) {
        reset();
        Path clipPath = state.clipPath;
        if (t < 0.5f) {
            state.clip = true;
            clipPath.reset();
            float revealProgress = MiscUtils.lerpSimple(t, 2, 1, 0);
            float left = offsetX + revealProgress * width;
            float right = offsetX + width;
            float bottom = offsetY + height;
            DelayKt.addRectBoundsAlt(clipPath, left, offsetY, right, bottom);
        } else if (t > 0.5f) {
            state.clip = true;
            clipPath.reset();
            float revealProgress = MiscUtils.lerp(t, 2, 0.5f, 0, 1);
            float left = offsetX + revealProgress * width;
            float right = offsetX + width;
            float bottom = offsetY + height;
            DelayKt.addRectBoundsAlt(clipPath, left, offsetY, right, bottom);
        }
        callback.invoke(state);
    }

    public final void setEffectPop(float t) {
        reset();
        if (!(state.effect instanceof app.media.PopEffect)) {
            state.effect = new app.media.PopEffect(0);
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    /**
     * Unlike the plain setEffect methods, this one also sets alpha and scale itself, using the
     * same curves as animateAlphaScale. ZoomAlphaEffect.apply(t) runs after those writes.
     */
    public final void setEffectZoomAlpha(float t) {
        reset();
        if (!(state.effect instanceof ZoomAlphaEffect)) {
            state.effect = new ZoomAlphaEffect();
        }
        if (t < 0.5f) {
            state.alpha = MiscUtils.easeOutLerp(t, 2f, 0f, 1f);
            state.scaleX = state.scaleY = MiscUtils.easeOutLerp(t, 2f, 1.4f, 1f);
        } else if (t > 0.5f) {
            state.alpha = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 1f, 0f);
            state.scaleX = state.scaleY = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 1f, 1.4f);
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    /** Makes renderer the current effect, keeping it across frames once it is. */
    public final void prepareEffect() {
        // Once renderer is installed, later calls keep both renderer and state.effect. If another
        // setEffect method has replaced state.effect, a new ShiftBlurEffect is created and
        // renderer points to it.
        if (!(state.effect instanceof ShiftBlurEffect)) {
            renderer = new ShiftBlurEffect();
            state.effect = renderer;
        }
    }

    /**
     * Restores identity transform, full alpha and no clip. clipPath itself is left as is; only the
     * clip methods rebuild it, and they also set clip. Any current effect is driven at 0.5 rather
     * than removed, so it stays installed across animations that don't use it.
     */
    public final void reset() {
        state.clip = false;
        state.scaleY = state.scaleX = 1;
        state.translateY = state.translateX = 0;
        state.tiltX = state.rotation = state.tiltY = 0;
        state.alpha = 1;
        if (state.effect != null) state.effect.apply(0.5f);
    }

    /**
     * Rotation uses the pair 45, -45 in the first half and the reverse in the second. t = 0.5
     * takes the second branch, whose starting value -45 matches the first branch's end.
     */
    public final void animateRotationSwing(float t) {
        reset();
        float angle;
        if (t < 0.5f) {
            angle = MiscUtils.lerpSimple(t, 2f, 45f, -45f);
        } else {
            angle = MiscUtils.lerp(t, 2f, 0.5f, -45f, 45f);
        }
        state.rotation = angle;
        callback.invoke(state);
    }

    public final void animateRectDiagonal(float t) {
        reset();
        Path clipPath = state.clipPath;
        float percent;
        if (t < 0.5f) {
            // Grow from the bottom-right corner (0.0 -> 0.5)
            state.clip = true;
            clipPath.reset();
            percent = MiscUtils.easeOutLerp(t, 2f, 1f, 0f);
            // left and top share one value: width 200, height 100 and value 0.5 give a clip from
            // (offsetX + 100, offsetY + 50) to the bottom-right corner.
            float left = offsetX + percent * width;
            float top = offsetY + percent * height;
            float right = offsetX + width;
            float bottom = offsetY + height;
            clipPath.addRect(left, top, right, bottom, Path.Direction.CW);
        } else if (t > 0.5f) {
            // Shrink toward the bottom-right corner (0.5 -> 1.0)
            state.clip = true;
            clipPath.reset();
            percent = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 0f, 1f);
            float left = offsetX + percent * width;
            float top = offsetY + percent * height;
            float right = offsetX + width;
            float bottom = offsetY + height;
            clipPath.addRect(left, top, right, bottom, Path.Direction.CW);
        }
        callback.invoke(state);
    }

    public final void setEffectRipple(float t) {
        reset();
        if (!(state.effect instanceof RoundedShape)) {
            state.effect = new RoundedShape(1);
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    /**
     * Same alpha and scale curves as setEffectZoomAlpha, with ZoomFadeEffect applied after them.
     */
    public final void setEffectZoomFade(float t) {
        reset();
        if (!(state.effect instanceof ZoomFadeEffect)) {
            state.effect = new ZoomFadeEffect();
        }
        if (t < 0.5f) {
            state.alpha = MiscUtils.easeOutLerp(t, 2f, 0f, 1f);
            state.scaleX = state.scaleY = MiscUtils.easeOutLerp(t, 2f, 1.4f, 1f);
        } else if (t > 0.5f) {
            state.alpha = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 1f, 0f);
            state.scaleX = state.scaleY = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 1f, 1.4f);
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    /**
     * The offset (1 - alpha) × size / 2 points right, mirroring animateCenterFadeLeft.
     */
    public final void animateCenterFadeRight(float t) {
        reset();
        float folded = t > 0.5f ? 1 - t : t;
        float curved = MiscUtils.easeOutLerp(folded, 2, 0, 1);
        state.alpha = curved;
        state.scaleX = state.scaleY = MiscUtils.easeOutLerp(folded, 2, 0.7f, 1);
        state.translateX = ((-state.alpha + 1) * size / 2);
        callback.invoke(state);
    }

    /**
     * Anchored at the top-right corner. The left edge is width times a value using the pair 1, 0,
     * and the bottom is height times a value using the pair 0, 1; the second half uses the
     * reversed pairs.
     */
    public final void animateRectSlide(float t) {
        reset();
        Path clipPath = state.clipPath;
        if (t < 0.5f) {
            state.clip = true;
            clipPath.reset();
            float left = width * MiscUtils.easeOutLerp(t, 2, 1, 0) + offsetX;
            float bottom = height * MiscUtils.easeOutLerp(t, 2, 0, 1) + offsetY;
            clipPath.addRect(left, offsetY, offsetX + width, bottom, Path.Direction.CW);
        } else if (t > 0.5f) {
            state.clip = true;
            clipPath.reset();
            float left = width * MiscUtils.easeInSquareSegment(t, 2, 0.5f, 0, 1) + offsetX;
            float bottom = height * MiscUtils.easeInSquareSegment(t, 2, 0.5f, 1, 0) + offsetY;
            clipPath.addRect(left, offsetY, offsetX + width, bottom, Path.Direction.CW);
        }
        callback.invoke(state);
    }

    /**
     * Horizontal counterpart of animateRotationFlip: drives scaleX through 1 and -1, which mirrors
     * the content left to right.
     */
    public final void animateRotationFlipAlt(float t) {
        reset();
        float angle;
        if (t < 0.5f) {
            angle = MiscUtils.lerpSimple(t, 2f, 1f, -1f);
        } else {
            angle = MiscUtils.lerp(t, 2f, 0.5f, -1f, 1f);
        }
        state.scaleX = angle;
        callback.invoke(state);
    }

    /**
     * Mirror of animateSlideVertical: enters from size below and leaves downward.
     */
    public final void animateSlideVerticalAlt(float t) {
        reset();
        float xOffset = size;
        if (t < 0.5f) {
            state.alpha = MiscUtils.easeOutLerp(t, 2f, 0f, 1f);
            state.translateY = MiscUtils.easeOutLerp(t, 2f, xOffset, 0f);
        } else if (t > 0.5f) {
            state.alpha = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 1f, 0f);
            state.translateY = MiscUtils.easeInSquareSegment(t, 2f, 0.5f, 0f, xOffset);
        }
        callback.invoke(state);
    }

    /**
     * Each swing covers 0.4 of the cycle (factor 2.5 = 1 / 0.4) with bounced easing, then holds
     * for 0.1. The rotation goes from -45 to 45 by t = 0.4, holds 45 until 0.5, returns to -45 by
     * 0.9, and holds -45 to the end.
     */
    public final void animateRotationWobble(float t) {
        reset();
        if (t < 0.4f) {
            state.rotation = MiscUtils.lerpFloat(MiscUtils.bounceOut(MiscUtils.lerpSimple(t, 2.5f, 0f, 1f)), -45, 45);
        } else if (t < 0.5f) {
            state.rotation = 45;
        } else if (t < 0.9f) {
            state.rotation = MiscUtils.lerpFloat(MiscUtils.bounceOut(MiscUtils.lerp(t, 2.5f, 0.5f, 0f, 1f)), 45, -45);
        } else {
            state.rotation = -45;
        }
        callback.invoke(state);
    }

    public final void setEffectTwirl(float t) {
        reset();
        if (!(state.effect instanceof app.media.TwirlEffect)) {
            state.effect = new TwirlEffect();
        }
        state.effect.apply(t);
        callback.invoke(state);
    }

    /**
     * Segments: fade in at the lower position for 0.2 (factor 5 = 1 / 0.2), rise to 0 over 0.3
     * (factor 10/3 = 1 / 0.3), fall back over 0.3, then fade out at the lower position for the
     * last 0.2. The t > 0.8 test must precede t > 0.5. At exactly t = 0.5 no branch runs, so
     * offset 0 and alpha 1 from reset() hold.
     */
    public final void animateDrift(float t) {
        reset();
        float verticalOffset = size;
        if (t < 0.2f) {
            state.translateY = verticalOffset;
            state.alpha = MiscUtils.easeOutLerp(t, 5f, 0f, 1f);
        } else if (t < 0.5f) {
            state.translateY = MiscUtils.easeOutCubicSegment(t, 10f / 3f, 0.2f, verticalOffset, 0f);
        } else if (t > 0.8f) {
            state.translateY = verticalOffset;
            state.alpha = MiscUtils.easeInSquareSegment(t, 5f, 0.8f, 1f, 0f);
        } else if (t > 0.5f) {
            state.translateY = MiscUtils.easeOutCubicSegment(t, 10f / 3f, 0.5f, 0, verticalOffset);
        }
        callback.invoke(state);
    }

    public final void setEffectSparkle(float t) {
        reset();
        if (!(state.effect instanceof app.media.SparkleEffect)) {
            state.effect = new app.media.SparkleEffect();
        }
        state.effect.apply(t);
        callback.invoke(state);
    }
}
