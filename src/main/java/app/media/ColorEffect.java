/*
 * Animates the text paint's color from a fixed start color toward the paint's current color as
 * progress p advances.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Turns the text from color to its own colour. */
public final class ColorEffect extends CanvasEffect {
    public final int color;

    public ColorEffect(int color) {
        this.color = color;
    }

    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        // Reads the paint's color on each call, so the end color is whatever the paint held before
        // this effect ran; blend gets the start color, that color and p.
        paint.setColor(blend(this.color, paint.getColor(), p));
    }
}
