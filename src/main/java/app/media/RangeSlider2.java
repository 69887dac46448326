/*
 * Horizontal slider view that draws a track, a circular thumb, an optional progress fill and text
 * labels, and moves the thumb by touch or by animation. The position is kept in thumbOffset as a
 * value offset from minValue in the span 0 to range, so getProgress returns minValue plus that
 * offset. setRange must run before drawing or touching, because both divide by range. Drags report
 * changed values to progressListener and tracking start and stop to eventListener. While animator
 * is non-null, touch input is ignored.
 */
package app.media;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.List;

public final class RangeSlider2 extends View {

    public final Paint barPaint;
    public final Paint thumbPaint;
    public final Paint progressPaint;
    public final Paint textPaint;

    /**
     * Full thumb diameter in pixels. It also sets the space reserved at the track's end and the
     * radius of the pressed halo.
     */
    public final float thumbSize = DensityUtil.dpToPx(16f);

    /**
     * Two rects reused for gesture exclusion at the left and right edges; they are created only on
     * Android Q and later, and are null before that.
     */
    public final List<Rect> exclusionRects;

    public int minValue;
    public int maxValue;
    /**
     * maxValue minus minValue as a float; it is the divisor that maps value offsets to pixels.
     */
    public float range;

    public int bottomOffset;
    public int sidePadding;
    public boolean drawProgress;

    public boolean thumbPressed;
    public boolean thumbSmall;
    public boolean touchOnThumb;
    /**
     * Thumb position in value units counted from minValue, from 0 to range.
     */
    public int thumbOffset;
    /**
     * Pixel distance from the thumb center to the finger at touch-down; it is subtracted during
     * drags so the thumb does not jump under the finger.
     */
    public int touchOffset;

    public String startValueText;
    public String endValueText;

    public Invokable textChangeListener;
    public Invokable progressListener;
    public ActionTask eventListener;

    public int[] barBackgroundColors;

    public ValueAnimator animator;

    public RangeSlider2(Context context) {
        super(context);

        barPaint = new Paint();
        barPaint.setColor(0xFFBDBDBD);
        barPaint.setAlpha(100);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setColor(0xFFBDBDBD);
        thumbPaint.setStrokeWidth(DensityUtil.dpToPx(2f));

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(0xFFE0E0E0);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(AppUtils.getIranYekanTypeface(context, 3));
        textPaint.setTextSize(DensityUtil.dpToPx(12f));

        exclusionRects = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ListFactory.listOf(new Rect[] { new Rect(), new Rect() }) : null;

        drawProgress = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cancels a running animation so it stops updating a view that is no longer attached.
        ValueAnimator a = animator;
        if (a != null) a.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float radius = thumbSize / 2f;
        if (thumbSmall) radius = DensityUtil.dpToPx(4f);

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        // The track line sits one thumb size plus bottomOffset above the bottom edge.
        float middle = h - this.thumbSize - bottomOffset;
        float top = middle - thumbSize / 2f;
        float stroke = DensityUtil.dpToPx(1f);

        // The track runs from border to end. For example, width 300, thumbSize 48, radius 24 and
        // no padding give border 48, end 252 and length 204; with range 100, an offset of 25
        // places the center at 48 + 25 * 204 / 100 = 99.
        float border = radius * 2 + sidePadding;
        float end = w - sidePadding - this.thumbSize;
        float length = end - border;
        float center = border + thumbOffset * length / range;
        float startBar = center - radius;
        float endBar = center + radius;

        Paint p = barPaint;
        // The track is drawn in two pieces that leave a gap the width of the thumb circle, and
        // each piece is drawn only when it has positive length.
        if (border < startBar) {
            canvas.drawRect(border, middle - stroke, startBar, middle + stroke, p);
        }
        if (endBar < end) canvas.drawRect(endBar, middle - stroke, end, middle + stroke, barPaint);

        if (drawProgress) {
            // Alpha is reset on every frame because the pressed halo below sets it to 50 on the
            // same paint.
            progressPaint.setAlpha(255);

            if (minValue == 0) {
                float sb = border;
                if (startBar > sb) {
                    canvas.drawRect(sb, middle - stroke, startBar, middle + stroke, progressPaint);
                }
            } else {
                // Fill from the zero point of the range towards the thumb
                float pivot = ((float) minValue) / (minValue - maxValue);
                // pivot is the fraction of the track where value 0 sits. For example, min -50 and
                // max 50 give -50 / -100 = 0.5, so pivotPos is mid-track.
                float pivotPos = border + pivot * length;
                // There is no fill while the thumb circle covers the pivot. Otherwise an offset of
                // 75 out of 100 (0.75 > 0.5) fills from the pivot to the thumb's left edge, and a
                // lower offset fills from the thumb's right edge to the pivot.
                if (center < pivotPos - radius || center > pivotPos + radius) {
                    if (thumbOffset / range > pivot) canvas.drawRect(pivotPos, middle - stroke, startBar, middle + stroke, progressPaint);
                    else canvas.drawRect(endBar, middle - stroke, pivotPos, middle + stroke, progressPaint);
                }
            }
        }

        // top2 equals middle, so the thumb circle is centered on the track line.
        float top2 = top + thumbSize / 2f;
        canvas.drawCircle(center, top2, radius, thumbPaint);

        if (thumbPressed) {
            progressPaint.setAlpha(50);
            canvas.drawCircle(center, top2, thumbSize, progressPaint);
        }

        final Paint tp = textPaint;
        // While the thumb is pressed, the text listener maps the current progress to a label drawn
        // one thumb size above the track; it must return a String.
        if (thumbPressed && textChangeListener != null) {
            String text = (String) textChangeListener.invoke(getProgress());
            tp.setColor(0xFF59FFB7);
            tp.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, center, middle-thumbSize, tp);
        }

        // The start and end labels are drawn at the view's left and right edges, with their
        // baseline just below the track line.
        if (startValueText != null) {
            tp.setColor(0xFFBDBDBD);
            tp.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(startValueText, 0f, middle+stroke, tp);
        }

        if (endValueText != null) {
            tp.setColor(0xFFBDBDBD);
            tp.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(endValueText, w, middle+stroke, tp);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false while an animator is set lets the parent handle the touch instead.
        if (event == null || animator != null) return false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // overlay is extra hit slop: the thumb counts as touched from center minus overlay to
            // center plus thumbSize plus overlay.
            float overlay = (getMeasuredHeight() - thumbSize) / 2;
            float proposedWidth = getMeasuredWidth() - thumbSize;
            // These bounds match the drawn track when the thumb is full size, because border is
            // then thumbSize plus sidePadding.
            float start = thumbSize + sidePadding;
            float end = proposedWidth - sidePadding;
            float length = end - start;
            float center = (start + thumbOffset * length / range);

            touchOnThumb = center - overlay <= event.getX() && event.getX() <= center + thumbSize + overlay;
            // Every down press marks the thumb pressed; a press off the thumb jumps the value to
            // the touch point at once.
            thumbPressed = true;

            ActionTask l = eventListener;
            if (l != null) l.onTrackingStarted();
            touchOffset = (int) (event.getX() - center);
            // Stops scrolling parents from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (!touchOnThumb) updateFromTouch(end, start, event.getX());

            invalidate();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Only a tracked press ends tracking and consumes the event; any other up or cancel
            // returns false.
            if (thumbPressed) {
                thumbPressed = false;

                ActionTask l = eventListener;
                if (l != null) l.onTrackingStopped();

                invalidate();
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float proposedWidth = getMeasuredWidth() - thumbSize;
            float start = thumbSize + sidePadding;
            float end = proposedWidth - sidePadding;

            // Off-thumb drags follow the finger directly, while thumb drags subtract the
            // touch-down offset so the thumb keeps its grip point.
            if (!touchOnThumb) {
                updateFromTouch(end, start, event.getX());
                invalidate();
                return true;
            } else if (thumbPressed) {
                updateFromTouch(end, start, event.getX() - touchOffset);
                invalidate();
                return true;
            }
        }

        return false;
    }

    public final void updateFromTouch(float end, float start, float x) {
        // x is clamped to the track and mapped to a rounded value offset. For example, start 48,
        // end 252, range 100 and x 150 give 102 * 100 / 204 = 50.
        x = Math.max(start, Math.min(end, x));
        float length = end - start;
        x -= start;

        int previous = thumbOffset;
        int newValue = Math.round(x * range / length);
        thumbOffset = newValue;

        Invokable l = progressListener;
        // The listener fires only when the offset actually changes, so moves within a single step
        // are silent.
        if (l != null && previous != newValue) l.invoke(getProgress());
    }

    public final void setProgressInternal(int progress, boolean notify) {
        // Clamps to the range. Because range equals maxValue minus minValue, the offset becomes
        // progress minus minValue, truncated from a float.
        progress = Math.max(minValue, Math.min(progress, maxValue));
        thumbOffset = (int) ((progress - minValue) * range / (maxValue - minValue));
        invalidate();

        if (notify) {
            Invokable listener = progressListener;
            if (listener != null) listener.invoke(getProgress());
        }
    }

    public final void setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.range = maxValue - minValue;
    }

    public final void animateProgress(int progress, boolean notify) {
        int min = minValue;
        int max = maxValue;
        progress = Math.max(min, Math.min(progress, max));
        // endPos uses the same clamping and mapping as setProgressInternal, so when the position
        // is unchanged the value is applied directly with no animation.
        int endPos = (int) ((progress - min) * range / (max - min));
        int startPos = thumbOffset;
        if (endPos == startPos) {
            setProgressInternal(progress, notify);
            return;
        }

        // Runs a 220 ms linear animation from the current offset to the target. The update
        // dispatcher and ProgressAnimatorListener receive this view and the notify flag, and
        // storing the animator blocks touch input while the field stays set.
        ValueAnimator a = ValueAnimator.ofInt(startPos, endPos);
        a.setInterpolator(new LinearInterpolator());
        a.setDuration(220L);
        a.addUpdateListener(new AnimatorUpdateDispatcher(1, this));
        a.addListener(new ProgressAnimatorListener(this, notify));
        a.start();
        animator = a;
    }

    public final int getProgress() {
        return minValue + thumbOffset;
    }

    public final boolean getDrawProgress() {
        return drawProgress;
    }

    public final void setDrawProgress(boolean draw) {
        drawProgress = draw;
    }

    public final void setTextChangeListener(Invokable listener) {
        textChangeListener = listener;
    }

    public final void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
    }

    public final void setProgressListener(Invokable listener) {
        progressListener = listener;
    }

    public final void setEventListener(ActionTask listener) {
        eventListener = listener;
    }

    /**
     * setColor also replaces the alpha, so the bar's alpha of 100 is reapplied; the same color
     * goes to the progress fill and the thumb.
     */
    public final void setMainColor(int color) {
        barPaint.setColor(color);
        barPaint.setAlpha(100);

        progressPaint.setColor(color);
        thumbPaint.setColor(color);
    }

    /**
     * The gradient runs diagonally from the top-left corner to the bottom-right corner and takes
     * the place of the bar color. Before layout, width or height is zero, and onSizeChanged
     * applies the gradient later.
     */
    public final void setBarBackgroundShader(int[] colors) {
        barBackgroundColors = colors;
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0 && barBackgroundColors != null) barPaint.setShader(new LinearGradient(0f, 0f, w, h, barBackgroundColors, null, Shader.TileMode.CLAMP));
    }

    public final void setThumbColor(int color) {
        thumbPaint.setColor(color);
    }

    public final int[] getBarBackgroundColors() {
        return barBackgroundColors;
    }

    /**
     * Only stores the colors; the gradient is rebuilt at the next size change or the next
     * setBarBackgroundShader call.
     */
    public final void setBarBackgroundColors(int[] barBackgroundColors) {
        this.barBackgroundColors = barBackgroundColors;
    }

    public final int getBottomOffset() {
        return bottomOffset;
    }

    public final void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    public final int getMinValue() {
        return minValue;
    }

    public final int getMaxValue() {
        return maxValue;
    }

    public final ActionTask getEventListener() {
        return eventListener;
    }

    public final Invokable getTextChangeListener() {
        return textChangeListener;
    }

    public final Invokable getProgressListener() {
        return progressListener;
    }

    public final int getSidePadding() {
        return sidePadding;
    }

    public final void setSidePadding(int sidePadding) {
        this.sidePadding = sidePadding;
    }

    public final String getStartValueText() {
        return startValueText;
    }

    public final void setStartValueText(String startValueText) {
        this.startValueText = startValueText;
    }

    public final String getEndValueText() {
        return endValueText;
    }

    public final void setEndValueText(String endValueText) {
        this.endValueText = endValueText;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldHeight) {
        super.onSizeChanged(w, h, oldW, oldHeight);
        // Rebuilds the gradient for the new size so it keeps spanning the whole view.
        if (w > 0 && h > 0 && barBackgroundColors != null) barPaint.setShader(new LinearGradient(0f, 0f, w, h, barBackgroundColors, null, Shader.TileMode.CLAMP));
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<Rect> exclusionRects = this.exclusionRects;
            if (exclusionRects == null) return;

            // Keep system back gestures away from both ends of the bar
            int edgeWidth = DensityUtil.dpToPxInt(20);
            // The rects use view-local coordinates: 20 dp strips at each edge over the full
            // height, reused on every layout.
            Rect rect1 = exclusionRects.get(0);
            rect1.left = 0;
            rect1.right = edgeWidth;
            rect1.top = 0;
            rect1.bottom = bottom - top;

            Rect rect2 = exclusionRects.get(1);
            rect2.right = right - left;
            rect2.left = (right - left) - edgeWidth;
            rect2.top = 0;
            rect2.bottom = bottom - top;
            setSystemGestureExclusionRects(exclusionRects);
        }
    }
}
