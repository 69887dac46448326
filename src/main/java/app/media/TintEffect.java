/*
 * Colours drawn text with a tint whose opacity falls from full at p = 0 to none at p = 1.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Lays a tint of color over the text that clears. */
public final class TintEffect extends CanvasEffect {
    public final int color;

    public TintEffect(int color) {
        this.color = color;
    }

    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        // SRC_ATOP paints the tint only over drawn pixels; e.g. p = 0.5 gives alpha 127.
        paint.setColorFilter(new android.graphics.PorterDuffColorFilter(((int) ((1.0f - p) * 255) << 24) | (this.color & 0xFFFFFF), android.graphics.PorterDuff.Mode.SRC_ATOP));
    }
}
