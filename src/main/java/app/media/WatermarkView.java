/*
 * Each setter stores its value or changes the paint, then calls invalidate so onDraw repaints with
 * the new state. Icon color is kept in iconColor so it can be applied to an icon set later.
 */
package app.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import android.text.TextPaint;

/**
 * Preview of the watermark being made: the icon fills the height and the text follows it, drawn
 * the same way the saved bitmap is (FontUtil.drawIconWithLabel).
 */
public final class WatermarkView extends View {
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public String text;
    public Drawable icon;
    public int padding = DensityUtil.dpToPxInt(8);
    public int iconColor = Color.WHITE;

    public WatermarkView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        setTextSize(50);
    }

    public final void setText(String text) {
        this.text = text;
        invalidate();
    }

    public final void setFont(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public final void setIcon(Drawable drawable) {
        // mutate gives the drawable its own state, so the color filter set next does not tint
        // other users of the same resource drawable.
        icon = drawable == null ? null : drawable.mutate();
        // Reapplying the stored iconColor keeps a color chosen before the icon on the new icon,
        // and also triggers the redraw.
        setIconColor(iconColor);
    }

    public final void setIconColor(int color) {
        iconColor = color;
        if (icon != null) {
            // SRC_IN keeps the icon's shape and replaces its colors with the chosen one.
            icon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        invalidate();
    }

    public final void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * size is the slider value, 0 to 100; 50 gives 20dp text.
     */
    public final void setTextSize(int size) {
        // The size grows linearly from 10dp at 0 to 30dp at 100; 25 gives 10 + 5 = 15dp. Dividing
        // by 5f keeps fractions, so 7 gives 11.4dp rather than 11dp.
        paint.setTextSize(DensityUtil.dpToPx(10 + size / 5f));
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Without an icon nothing is drawn, even when text is set.
        if (icon != null) {
            FontUtil.drawIconWithLabel(canvas, getHeight(), icon, padding, text, paint);
        }
    }
}
