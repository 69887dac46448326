/*
 * A square drawable that draws one arc whose start angle and length follow progress. The
 * ValueAnimator runs progress from 0 to 1 and invalidates on each frame. apply sets the stroke
 * width in dp, the color, the duration and the repeat count. start only starts the animator when
 * it has not started yet. stop cancels it.
 */
package app.media;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * A spinning arc that grows and shrinks once per turn. The loading renderers set its stroke,
 * color and duration; a LoadingView shows it and starts it.
 */
public abstract class SpinnerDrawable extends Drawable implements Animatable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public final RectF arcBounds = new RectF();
    public final float density;
    /**
     * Progress runs from 0 to 1 and is updated only by the animator's listener.
     */
    public float progress;
    /**
     * The intrinsic width and height are 56dp, converted with the display density.
     */
    public int sizePx;

    public SpinnerDrawable(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.sizePx = (int) (56 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    /**
     * A negative repeatCount means repeat forever. This only changes settings; it does not start
     * or restart the animation.
     */
    public final void apply(float strokeWidthDp, int color, long durationMs, int repeatCount) {
        paint.setStrokeWidth(strokeWidthDp * density);
        paint.setColor(color);
        animator.setDuration(durationMs);
        animator.setRepeatCount(repeatCount < 0 ? ValueAnimator.INFINITE : repeatCount);
    }

    @Override
    public void draw(Canvas canvas) {
        // The arc is inset by half the stroke plus one pixel, so the round-capped stroke is not
        // clipped at the edges.
        float inset = paint.getStrokeWidth() / 2 + 1;
        arcBounds.set(getBounds());
        float side = Math.min(arcBounds.width(), arcBounds.height());
        float cx = arcBounds.centerX();
        float cy = arcBounds.centerY();
        // The arc is drawn in the largest centered square inside the bounds.
        arcBounds.set(cx - side / 2 + inset, cy - side / 2 + inset, cx + side / 2 - inset, cy + side / 2 - inset);
        // The sweep grows from 20 to 270 degrees at progress 0.5 and shrinks back to 20 at
        // progress 1.
        float sweep = 20 + 250 * (float) Math.abs(Math.sin(Math.PI * progress));
        // The start angle begins at the top (−90 degrees) and advances 720 degrees per animator
        // cycle, so the arc makes two turns per cycle.
        canvas.drawArc(arcBounds, 720 * progress - 90, sweep, false, paint);
    }

    @Override
    public final void start() {
        // This guard keeps a repeated start call from restarting a spin that is already running.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public final void stop() {
        // Cancel leaves progress at its last value, so the next draw shows the arc where it
        // stopped.
        animator.cancel();
    }

    @Override
    public final boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final int getIntrinsicWidth() {
        return sizePx;
    }

    @Override
    public final int getIntrinsicHeight() {
        return sizePx;
    }
}
