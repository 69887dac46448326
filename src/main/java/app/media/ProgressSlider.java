/*
 * Draws a horizontal drag control: 31 ticks on an eased curve scroll as progress changes, a
 * rounded marker stays fixed at the center, the Observer's value text sits at the left and an
 * optional title at the right. Horizontal drags become progress changes, clamped to
 * minValue..maxValue and pushed through setProgress, which stores the value, notifies the Observer
 * and redraws.
 */
package app.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public final class ProgressSlider extends View {
    public final Paint coloredPaint;
    public final Paint textPaint;
    public Observer listener;
    public int maxValue;
    public int minValue;
    /**
     * Each 2.5 units of progress move the ticks by one spacing.
     */
    public float progress;
    public boolean segmented;
    public boolean tinyMode;
    public String title;
    /**
     * X of the press, or of the last move that changed progress, so small moves add up until they
     * pass the threshold.
     */
    public float lastTouchX;
    /**
     * Last value sent by the extra report in onTouchEvent, compared in tenths.
     */
    public float lastReportedValue;
    public final Paint whitePaint;
    public final int segmentCount;
    public final RectF arcRect;
    public final int maxWidth;

    public ProgressSlider(Context context)
    {
        super(context);
        whitePaint = new Paint(1);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(-1);
        coloredPaint = new Paint(1);
        coloredPaint.setStyle(Paint.Style.FILL);
        coloredPaint.setColor(-10879049);
        textPaint = new Paint(1);
        textPaint.setColor(-4342339);
        textPaint.setTypeface(FontUtil.getIranYekanTypeface(context, 1));
        textPaint.setTextSize(DensityUtil.dpToPx(12.0F));
        textPaint.setTextAlign(Paint.Align.CENTER);
        maxValue = 90;
        segmentCount = 5;
        arcRect = new RectF();
        maxWidth = DensityUtil.dpToPxInt(350);
    }

    public final void setProgress(float value, boolean isNotify)
    {
        // An equal value returns early, so the listener is not told and no redraw is queued.
        if (progress == value) return;
        progress = value;
        if (isNotify) {
            Observer listener = this.listener;
            if (listener != null) {
                listener.onValueChanged(value);
            }
        }
        invalidate();
    }

    public final Paint getColoredPaint()
    {
        return coloredPaint;
    }

    public final Observer getListener()
    {
        return listener;
    }

    public final int getMaxValue()
    {
        return maxValue;
    }

    public final int getMinValue()
    {
        return minValue;
    }

    public final float getProgress()
    {
        return progress;
    }

    public final boolean getSegmented()
    {
        return segmented;
    }

    public final boolean getTinyMode()
    {
        return tinyMode;
    }

    public final String getTitle()
    {
        return title;
    }

    public final Paint getWhitePaint()
    {
        return whitePaint;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float textInset = DensityUtil.dpToPx(4.0F);
        float tickHeight = DensityUtil.dpToPx(12.0F);
        float activeTickHeight = DensityUtil.dpToPx(16.0F);
        // Tick width is 0.5% of the view width, clamped to between 1.5dp and 3dp, or a flat 1.5dp
        // in tiny mode; at density 2, an 800px view gives 4px.
        float tickWidth = tinyMode
                ? DensityUtil.dpToPx(1.5F)
                : Math.max(Math.min(width * 0.005F, DensityUtil.dpToPx(3.0F)), DensityUtil.dpToPx(1.5F));
        float two = 2;
        float activeTickWidth = tickWidth * two;
        // Progress 6 gives offset -12, fraction -2 and currentIndex -2 (truncated toward zero);
        // fraction shifts every tick so the row scrolls smoothly between index steps.
        float offset = -progress * two;
        int segmentCount = this.segmentCount;
        float fraction = offset % segmentCount;
        int currentIndex = (int) ((double) offset / segmentCount);
        int index = -15;
        Paint paint;
        // Draws the ticks along a curve; ticks between zero and the current one use the colored paint
        while (true) {
            paint = coloredPaint;
            if (index >= 16) {
                break;
            }
            boolean isCurrent = index == currentIndex;
            if ((currentIndex > index || index >= 1) && (index < 0 || index > currentIndex)) {
                paint = whitePaint;
            }
            float tickW = isCurrent ? activeTickWidth : tickWidth;
            float tickH = isCurrent ? activeTickHeight : tickHeight;
            double radius = width * 0.277777;
            float range = 90;
            // Reduces to (index*5 + fraction)/90, so index 9 with fraction 0 gives 0.5, which the
            // ease-out below turns into 0.75 while keeping the sign.
            float position = (range - (90.0F - index * segmentCount - fraction)) / range;
            float eased;
            if (position > 0.0F) {
                float inverse = 1.0F - position;
                eased = 1.0F - inverse * inverse;
            } else {
                float inverse = 1.0F - -position;
                eased = -(1.0F - inverse * inverse);
            }
            int centerX = width / 2;
            float abs = Math.abs(eased);
            // Alpha falls with the eased distance: 0.75 gives (int)(255*0.4375) = 111.
            paint.setAlpha((int) (255 * (1.0F - abs * abs)));
            float halfWidth = tickW / two;
            // Radius is about 27.8% of the width, so an eased value of ±1 would sit that far to
            // either side of center.
            float tickX = (float) (eased * radius + centerX);
            float floatHeight = height;
            canvas.drawRect(tickX - halfWidth, (floatHeight - tickH) / two, halfWidth + tickX, (floatHeight + tickH) / two, paint);
            index++;
        }
        Observer listener = this.listener;
        Paint textPaint = this.textPaint;
        if (listener != null) {
            String text = listener.formatValue(progress);
            if (text != null) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                // Both texts share a baseline 4dp below the vertical middle; the alignment is
                // switched for each text because textPaint is shared.
                canvas.drawText(text, textInset, height / 2.0F + textInset, textPaint);
            }
        }
        String title = this.title;
        if (title != null) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(title, width - textInset, height / 2.0F + textInset, textPaint);
        }
        // After the loop, paint is coloredPaint, whose alpha the ticks faded, so it is restored
        // before the center marker is drawn.
        paint.setAlpha(255);
        RectF rect = arcRect;
        float widthF = width;
        // The marker is as wide as the current tick and 22dp tall, centered in the view, with
        // corners rounded by tickWidth.
        rect.left = (widthF - activeTickWidth) / two;
        float heightF = height;
        rect.top = (heightF - DensityUtil.dpToPx(22.0F)) / 2.0F;
        rect.right = (widthF + activeTickWidth) / two;
        rect.bottom = (DensityUtil.dpToPx(22.0F) + heightF) / 2.0F;
        canvas.drawRoundRect(rect, tickWidth, tickWidth, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int maxWidth = this.maxWidth;
        if (maxWidth > 0)
        {
            // Width is forced to the smaller of the offered size and maxWidth; height passes
            // through unchanged.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(Math.min(View.MeasureSpec.getSize(widthMeasureSpec), maxWidth), 1073741824), heightMeasureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        int actionMasked = event.getActionMasked();
        float x = event.getX();
        switch (actionMasked)
        {
            case 0:
                // Action 0 (press) only records the start X.
                lastTouchX = x;
                return true;
            case 2: {
                float delta = lastTouchX - x;
                // Dragging left raises the value by 0.192915 per dp, e.g. 10dp left adds about
                // 1.93, before it is clamped to minValue..maxValue.
                float value = delta * 0.192915F / getResources().getDisplayMetrics().density + progress;
                float clamped = Math.max(minValue, Math.min(maxValue, value));
                // Changes of 0.002 or less are ignored without moving lastTouchX, and results
                // within 0.05 of zero snap to 0.
                if (Math.abs(clamped - progress) > 0.002) {
                    setProgress(Math.abs(clamped) < 0.05 ? 0.0F : clamped, true);
                    Observer listener = this.listener;
                    if (listener != null) {
                        // Compares truncated tenths: a last value of 1.29 gives 12 and progress
                        // 1.30 gives 13, so even a 0.01 move can send this report, on top of the
                        // one from setProgress.
                        float scale = 10;
                        // Reports again once the value moved by at least a tenth
                        if (Math.abs((int) (lastReportedValue * scale) - (int) (progress * scale)) >= 1) {
                            listener.onValueChanged(progress);
                            lastReportedValue = progress;
                        }
                    }
                    lastTouchX = x;
                }
                return true;
            }
            case 1:
            // Release and cancel both end the drag.
            case 3: {
                Observer listener = this.listener;
                if (listener != null) {
                    listener.onDragFinished();
                }
                return true;
            }
            default:
                // Returning true for every action keeps the rest of the gesture coming to this
                // view.
                return true;
        }
    }

    public final void setListener(Observer listener)
    {
        this.listener = listener;
    }

    public final void setMaxValue(int value)
    {
        maxValue = Math.max(2, value);
    }

    public final void setMinValue(int value)
    {
        minValue = value;
    }

    public final void setSegmented(boolean segmented)
    {
        this.segmented = segmented;
        invalidate();
    }

    public final void setTextSize(float size)
    {
        textPaint.setTextSize(size);
    }

    public final void setTinyMode(boolean enabled)
    {
        tinyMode = enabled;
    }

    public final void setTitle(String title)
    {
        this.title = title;
    }

}
