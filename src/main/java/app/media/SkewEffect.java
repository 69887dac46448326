/*
 * Skews the canvas sideways around the centre of the bounds by 1 - p. At p = 0 the text is fully
 * leaned, and at p = 1 it is straight.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Leans the text over and straightens it. */
public final class SkewEffect extends CanvasEffect {


    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        canvas.translate(bounds.centerX(), bounds.centerY());
        // At p = 0.5 the skew factor is -0.5, so a point 10 above the centre moves 5 to the right.
        canvas.skew(-(1.0f - p), 0.0f);
        canvas.translate(-bounds.centerX(), -bounds.centerY());
    }
}
