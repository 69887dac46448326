/*
 * Draws entirely from progressState, which must be assigned before any setter is called, since the
 * setters use it and its paints without null checks; only onDraw tolerates a missing state or
 * paint. setProgress either jumps straight to the new value or, when rotateAnimator exists,
 * restarts it from the shown value to the target.
 */
package app.media;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

/**
 * A progress ring with the percent in its middle, drawn from progressState: the background bar,
 * the arc from the top, clockwise, and the text.
 */
public final class CircularProgressView extends View {
    public CircularProgressState progressState;
    public boolean drawBackgroundBar;
    public TrackerLog colorProvider;

    public CircularProgressView(Context context) {
        super(context);
    }

    public final Context getViewContext() {
        return getContext();
    }

    public final void setBackgroundBarColor(int color) {
        this.progressState.trackPaint.setColor(color);
        invalidate();
    }

    public final void setDrawBackgroundBarEnabled(boolean enabled) {
        this.drawBackgroundBar = enabled;
        invalidate();
    }

    public final void setAnimationInterpolator(TimeInterpolator interpolator) {
        // rotateAnimator is also the animator setProgress runs, so this interpolator shapes
        // progress changes.
        this.progressState.rotateAnimator.setInterpolator(interpolator);
    }

    public final void setTypeface(Typeface typeface) {
        // Typeface, size and color are kept both on the state and on textPaint. onDraw reads only
        // textPaint.
        this.progressState.typeface = typeface;
        this.progressState.textPaint.setTypeface(typeface);
        invalidate();
    }

    public final void setTextSize(float size) {
        this.progressState.textSize = size;
        this.progressState.textPaint.setTextSize(size);
        invalidate();
    }

    public final void setTextColor(int color) {
        this.progressState.textColor = color;
        this.progressState.textPaint.setColor(color);
        invalidate();
    }

    /** The provider's default color is the text's. */
    public final void setAdaptiveColorProvider(TrackerLog provider) {
        this.colorProvider = provider;
        // Only the provider's default color is applied now; the provider itself is kept in
        // colorProvider.
        setTextColor(provider.defaultColor);
    }

    /** Animates the ring from the shown value to percent (0..100). */
    public final void setProgress(float percent) {
        CircularProgressState state = this.progressState;
        state.percent = percent;
        // Without an animator, the value jumps at once and the arc and label are updated before
        // the redraw.
        if (state.rotateAnimator == null) {
            state.displayValue = percent;
            state.updateSweepAngle();
            invalidate();
            return;
        }
        state.rotateAnimator.cancel();
        // The run starts from displayValue, the value shown now, not from the old target, so a
        // change that interrupts another continues from where the ring is.
        state.rotateAnimator.setFloatValues(state.displayValue, percent);
        state.rotateAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CircularProgressState state = this.progressState;
        if (state == null) {
            return;
        }
        // The inset is half the wider of stroke and border, so a stroke centred on the oval's edge
        // stays inside the view. Stroke 10 with border 4 insets 5px on each side.
        float inset = Math.max(state.strokeWidth, state.borderWidth) / 2.0f;
        // Without outerBounds, a new RectF is made on every frame.
        RectF bounds = state.outerBounds != null ? state.outerBounds : new RectF();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (this.drawBackgroundBar && state.trackPaint != null) {
            canvas.drawArc(bounds, 0.0f, 360.0f, false, state.trackPaint);
        }
        if (state.arcPaint != null) {
            // -90 degrees is twelve o'clock and a positive sweep turns clockwise, so a sweepAngle
            // of 90 ends at three o'clock.
            canvas.drawArc(bounds, -90.0f, state.sweepAngle, false, state.arcPaint);
        }
        if (state.shouldDrawText && state.textPaint != null && state.numberFormat != null) {
            Paint paint = state.textPaint;
            // Centres the glyphs vertically: ascent is negative, so with ascent -30 and descent 8
            // the baseline is y = height/2 + 11.
            float y = getHeight() / 2.0f - (paint.descent() + paint.ascent()) / 2.0f;
            // Formats displayValue afresh here rather than reading the state's text Editable.
            canvas.drawText(state.numberFormat.format(state.displayValue), getWidth() / 2.0f, y, paint);
        }
    }
}
