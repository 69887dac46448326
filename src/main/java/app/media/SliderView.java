/*
 * Draws a slider for picking an output size and turns touches into a size. setValue clamps the
 * largest size and the current size to at least MIN_VALUE and stores the width the view asks for.
 * configure does the same and also asks for a new layout so that width is used. onDraw places the
 * knob from fraction(). onTouchEvent maps the touch x across the same inset track, snaps the
 * result to 16, and passes it to the listener.
 */
package app.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import V.qmr;

/**
 * Output size slider from MIN_VALUE up to maxValue, in steps of 16. configure and setValue take the
 * largest size, the current size and the width in pixels the view asks for. The listener gets the
 * chosen size and whether the drag ended.
 */
public final class SliderView extends View {
    /**
     * This is the floor for both the largest size and the current size, so the slider never shows
     * less than 240.
     */
    public static final int MIN_VALUE = 240;

    public final Paint trackPaint;
    public final Paint activePaint;
    public final Paint textPaint;
    public qmr listener;
    public int maxValue = 720;
    public int value = 720;
    /**
     * This is the width passed to resolveSize in onMeasure, and it stays 0 until setValue or
     * configure sets it.
     */
    public int viewWidth;

    public SliderView(Context context) {
        super(context);
        trackPaint = new Paint(1);
        trackPaint.setColor(-10066330);
        trackPaint.setStrokeWidth(DensityUtil.dpToPx(3.0F));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        activePaint = new Paint(1);
        activePaint.setColor(-10879049);
        activePaint.setStrokeWidth(DensityUtil.dpToPx(3.0F));
        activePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint = new Paint(1);
        textPaint.setColor(-1);
        textPaint.setTypeface(FontUtil.getIranYekanTypeface(context, 1));
        textPaint.setTextSize(DensityUtil.dpToPx(12.0F));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final void setListener(qmr listener) {
        this.listener = listener;
    }

    /**
     * setValue alone does not re-measure, so the requestLayout call is what makes a new viewWidth
     * take effect.
     */
    public final void configure(int maxValue, int value, int viewWidth) {
        setValue(maxValue, value, viewWidth);
        requestLayout();
    }

    /**
     * Clamping examples: a maxValue of 100 becomes 240; with a maxValue of 720, a value of 1080
     * becomes 720 and a value of 100 becomes 240.
     */
    public final void setValue(int maxValue, int value, int viewWidth) {
        this.maxValue = Math.max(maxValue, MIN_VALUE);
        this.value = Math.max(MIN_VALUE, Math.min(value, this.maxValue));
        this.viewWidth = viewWidth;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(viewWidth, widthMeasureSpec),
                resolveSize(DensityUtil.dpToPxInt(64), heightMeasureSpec));
    }

    public final float inset() {
        return DensityUtil.dpToPx(16.0F);
    }

    public final float fraction() {
        // When the range is empty, this returns 1 instead of dividing by zero, so the knob sits at
        // the right end. Example: value 480 with maxValue 720 gives 240/480 = 0.5.
        return maxValue == MIN_VALUE ? 1 : (value - MIN_VALUE) / (float) (maxValue - MIN_VALUE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = inset();
        float y = getHeight() * 0.65F;
        float end = getWidth() - inset;
        float x = inset + (end - inset) * fraction();
        canvas.drawLine(inset, y, end, y, trackPaint);
        canvas.drawLine(inset, y, x, y, activePaint);
        canvas.drawCircle(x, y, DensityUtil.dpToPx(8.0F), activePaint);
        canvas.drawText(DensityUtil.localizeDigits(value + "p"), x, y - DensityUtil.dpToPx(14.0F), textPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A canceled gesture is consumed without changing the value or calling the listener.
        if (action == MotionEvent.ACTION_CANCEL) {
            return true;
        }
        float inset = inset();
        float span = getWidth() - 2 * inset;
        // When the view is narrower than both insets, the fraction is 0. Touches beyond either end
        // of the track clamp to 0 or 1.
        float fraction = span <= 0 ? 0 : Math.max(0, Math.min(1, (event.getX() - inset) / span));
        // Sizes snap to multiples of 16, and never pass the ends.
        int chosen = Math.round((MIN_VALUE + fraction * (maxValue - MIN_VALUE)) / 16F) * 16;
        // Rounding can pass maxValue when it is not a multiple of 16. Example: with a max of 730
        // at fraction 1, 730/16 rounds to 46, giving 736, which clamps back to 730.
        chosen = Math.max(MIN_VALUE, Math.min(chosen, maxValue));
        boolean ended = action == MotionEvent.ACTION_UP;
        // On lift, the listener is called even if the size did not change, so a drag always
        // reports ended=true. Moves that keep the same size send nothing.
        if (chosen != value || ended) {
            value = chosen;
            invalidate();
            if (listener != null) {
                listener.m(Integer.valueOf(chosen), Boolean.valueOf(ended));
            }
        }
        return true;
    }
}
