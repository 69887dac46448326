package app.media;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A dial turned by dragging sideways: progress runs from minValue to maxValue, one dial width of
 * drag covering a tenth of the range. The title is drawn at the top, the value (as the listener
 * formats it) in the middle above a row of ticks that scroll with it. Every change of progress is
 * told to the listener; the end of a drag too.
 */
public final class ValueDialView extends View {
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String title;
    public int minValue = 0;
    public int maxValue = 100;
    public float progress;
    public DialListener listener;
    public float lastX;
    public ValueAnimator animator;

    public ValueDialView(Context context) {
        super(context);
        textPaint.setColor(-1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtil.dpToPx(12f));
        textPaint.setTypeface(FontUtil.getIranYekanTypeface(context, 0));
        tickPaint.setColor(0x80FFFFFF);
        tickPaint.setStrokeWidth(DensityUtil.dpToPx(1f));
    }

    public final void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public final void setMinValue(int minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public final void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public final int getMinValue() {
        return minValue;
    }

    public final int getMaxValue() {
        return maxValue;
    }

    public final float getProgress() {
        return progress;
    }

    public final void setListener(DialListener listener) {
        this.listener = listener;
    }

    /** Moves the dial to value (kept within min and max), gliding there when animate is set. */
    public final void setProgress(float value, boolean animate) {
        float target = Math.max(minValue, Math.min(maxValue, value));
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate) {
            applyProgress(target);
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> applyProgress((Float) a.getAnimatedValue()));
        animator.start();
    }

    public final void applyProgress(float value) {
        progress = value;
        invalidate();
        if (listener != null) {
            listener.onValueChanged(value);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - lastX;
                lastX = event.getX();
                float range = maxValue - minValue;
                // Dragging right lowers the value, as turning a dial towards you does.
                setProgress(progress - dx * range / (10f * Math.max(1, getWidth())), false);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onDragFinished();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float centerX = width / 2f;
        if (title != null) {
            canvas.drawText(title, centerX, textPaint.getTextSize() + getPaddingTop(), textPaint);
        }
        String label = listener != null ? listener.formatValue(progress) : null;
        if (label == null) {
            label = String.valueOf(Math.round(progress));
        }
        canvas.drawText(label, centerX, height / 2f + textPaint.getTextSize() / 2f, textPaint);
        float spacing = DensityUtil.dpToPx(8f);
        float range = Math.max(1f, maxValue - minValue);
        float offset = ((progress - minValue) / range * 10f * width) % spacing;
        float tickTop = height - DensityUtil.dpToPx(12f);
        for (float x = -offset; x < width; x += spacing) {
            canvas.drawLine(x, tickTop, x, height, tickPaint);
        }
        canvas.drawLine(centerX, tickTop - DensityUtil.dpToPx(4f), centerX, height, textPaint);
    }
}
