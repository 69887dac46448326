/*
 * Draws a rounded bar whose gradient sweeps the chosen component across its whole range, with a
 * white ring thumb at the picked value. A touch maps x to a value and passes it through
 * setPickedColor, so linked groups hear it. mode is used directly as the index into the color's
 * components.
 */
package app.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

/**
 * A bar that sets one HSL component (mode: hue, saturation or lightness) of the picked color. The
 * bar shows that component's range with the other components as picked; a drag moves the thumb.
 */
public final class ColorSeekBar extends ColorPickerView {
    public int mode = ColorSeekBarMode.MODE_HUE;
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bar = new RectF();

    public ColorSeekBar(Context context) {
        super(context);
        this.thumbPaint.setStyle(Paint.Style.STROKE);
        // The thumb is a 3dp ring in opaque white, since -1 is 0xFFFFFFFF.
        this.thumbPaint.setStrokeWidth(AndroidCompat.dpToPx(3.0f));
        this.thumbPaint.setColor(-1);
    }

    public final void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public final int maxValue() {
        // Hue runs 0 to 360, and the other components run 0 to 100.
        return this.mode == ColorSeekBarMode.MODE_HUE ? 360 : 100;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 4.0f;
        float left = radius * 2;
        float right = getWidth() - radius * 2;
        // A view no wider than four radii, which equals its height, draws nothing.
        if (right <= left) {
            return;
        }
        this.bar.set(left, getHeight() / 2.0f - radius / 2, right, getHeight() / 2.0f + radius / 2);
        int steps = 7;
        int[] colors = new int[steps];
        // Works on a clone so that drawing never changes the picked color.
        HslColor step = (HslColor) this.pickedColor.clone();
        for (int i = 0; i < steps; i++) {
            int[] components = step.components;
            // The stops use integer math: hue gives 0, 60, ..., 360, and saturation gives 0, 16,
            // 33, 50, 66, 83, 100.
            components[this.mode] = maxValue() * i / (steps - 1);
            components[3] = 255;
            colors[i] = ColorConverters.HSL.toArgb(step);
        }
        this.barPaint.setShader(new LinearGradient(left, 0, right, 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(this.bar, radius / 2, radius / 2, this.barPaint);
        // The thumb's x is linear in the value: hue 90 on a bar from 20 to 380 sits at 110.
        float x = left + (right - left) * this.pickedColor.components[this.mode] / maxValue();
        canvas.drawCircle(x, getHeight() / 2.0f, radius, this.thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float left = getHeight() / 2.0f;
        float right = getWidth() - left;
        if (right <= left) {
            return false;
        }
        // Keeps a scrolling parent from taking over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        // Every action, down and up included, sets the value; the clamp gives 0 or the max past
        // either end.
        float fraction = Math.max(0.0f, Math.min(1.0f, (event.getX() - left) / (right - left)));
        HslColor color = (HslColor) this.pickedColor.clone();
        color.components[this.mode] = Math.round(fraction * maxValue());
        setPickedColor(color);
        return true;
    }
}
