/*
 * Paints its whole bounds as one rounded rectangle with a single paint; only alpha and colour
 * filter can be changed from outside.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Kind 0: the card behind an ad row, a faint white fill with 8dp rounded corners.
 */
public final class BackgroundDrawable extends Drawable {
    public final int kind;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public BackgroundDrawable(int kind) {
        this.kind = kind;
        // Alpha 20 of 255 is about 8% opacity.
        this.paint.setColor(Color.argb(20, 255, 255, 255));
    }

    @Override
    public final void draw(Canvas canvas) {
        // Converted on every draw, as a whole number of pixels.
        float radius = DensityUtil.dpToPxInt(8);
        // Copied from the bounds on each draw, so a resized drawable is filled anew.
        this.rect.set(getBounds());
        canvas.drawRoundRect(this.rect, radius, radius, this.paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        // This replaces the alpha of 20 set in the constructor, so setAlpha(255) makes the fill
        // fully opaque white.
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
