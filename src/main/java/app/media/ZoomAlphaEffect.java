/*
 * Scales about the bounds' centre and multiplies the paint's alpha by the same progress p.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Zooms and fades the text in together. */
public final class ZoomAlphaEffect extends CanvasEffect {


    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        canvas.scale(p, p, bounds.centerX(), bounds.centerY());
        // At p 0.5 an alpha of 200 becomes 100; the int cast truncates toward zero.
        paint.setAlpha((int) (paint.getAlpha() * p));
    }
}
