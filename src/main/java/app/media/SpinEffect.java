/*
 * Rotates the canvas about the bounds' center by 360·(1−p) degrees.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Spins the text a full turn. */
public final class SpinEffect extends CanvasEffect {


    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        // At p=1 there is no rotation; at p=0.5 the rotation is 180 degrees.
        canvas.rotate(360.0f * (1.0f - p), bounds.centerX(), bounds.centerY());
    }
}
