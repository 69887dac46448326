/*
 * Shared base for drawables that paint with a single antialiased white paint and pass alpha and
 * colour filter on to it.
 */
package app.media;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable painted with one white paint, sized for level lines of text.
 */
public abstract class BasePaintDrawable extends Drawable {
    public final Paint paint;
    public int level = 1;

    public BasePaintDrawable() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        this.paint = paint;
    }

    @Override
    public void setAlpha(int alpha) {
        // The alpha goes straight into the paint's colour and replaces the full alpha of the
        // white.
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the alpha, so the view never treats it as covering what
        // lies below.
        return PixelFormat.TRANSLUCENT;
    }
}
