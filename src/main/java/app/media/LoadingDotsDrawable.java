/*
 * Animated row of dots drawn from the shared DotsIndicatorState. The current dot is filled and
 * nudged right and up by shiftX/shiftY. The next dot, wrapping to the first, is outlined and
 * nudged the opposite way. All other dots are outlined on centerY. Sizing comes from the state,
 * and start/stop drive the state's animator by attaching or detaching its update listener.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class LoadingDotsDrawable extends Drawable implements Animatable {

    public final IndicatorState state;

    public LoadingDotsDrawable(IndicatorState indicatorState) {
        this.state = indicatorState;
        // Links the state back to this drawable, so updates made on the state can reach it.
        indicatorState.callback = new InvalidateCallback(this, 1);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn until the drawable has non-empty bounds.
        if (this.getBounds().isEmpty()) {
            return;
        }
        DotsIndicatorState dots = (DotsIndicatorState) this.state;
        int save = canvas.save();
        int i = 0;
        while (i < dots.dotCount) {
            int current = dots.currentIndex;
            Paint paint = dots.paint;
            float offset = dots.startOffset;
            float radius = dots.radius;
            if (i == current) {
                // the current dot is filled and shifted one way
                paint.setStyle(Paint.Style.FILL);
                // Dot i is centered at i*spacing + (2i+1)*radius + offset. With radius 4, spacing
                // 6 and offset 0, the centers fall at 4, 18 and 32, which is 2*radius + spacing
                // apart.
                canvas.drawCircle(i * dots.spacing + ((i * 2 + 1) * radius + offset) + dots.shiftX,
                        dots.centerY - dots.shiftY, radius, paint);
            } else if (i == (current + 1) % dots.dotCount) {
                // the following dot is outlined and shifted the other way
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(i * dots.spacing + ((i * 2 + 1) * radius + offset) - dots.shiftX,
                        dots.centerY + dots.shiftY, radius - dots.strokeWidth / 2.0f, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(i * dots.spacing + ((i * 2 + 1) * radius + offset), dots.centerY,
                        radius - dots.strokeWidth / 2.0f, paint);
            }
            i++;
        }
        canvas.restoreToCount(save);
    }

    @Override
    public final int getIntrinsicHeight() {
        // The float size is truncated toward zero.
        return (int) this.state.height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return (int) this.state.width;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, which matters because most of the drawable is left
        // transparent.
        return -3;
    }

    @Override
    public final boolean isRunning() {
        return this.state.animator.isRunning();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        state.bounds.set(rect);
    }

    @Override
    public final void setAlpha(int n) {
        ((DotsIndicatorState) this.state).paint.setAlpha(n);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        ((DotsIndicatorState) this.state).paint.setColorFilter(colorFilter);
    }

    @Override
    public final void start() {
        IndicatorState indicatorState = this.state;
        indicatorState.animator.addUpdateListener(indicatorState.updateListener);
        // -1 is ValueAnimator.INFINITE, so the animation loops until stop is called.
        indicatorState.animator.setRepeatCount(-1);
        indicatorState.animator.setDuration(indicatorState.duration);
        indicatorState.animator.start();
    }

    @Override
    public final void stop() {
        IndicatorState indicatorState = this.state;
        indicatorState.animator.removeUpdateListener(indicatorState.updateListener);
        // Setting the repeat count and duration to zero makes end() finish immediately instead of
        // waiting out a cycle.
        indicatorState.animator.setRepeatCount(0);
        indicatorState.animator.setDuration(0L);
        indicatorState.animator.end();
    }
}
