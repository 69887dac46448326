/*
 * Rotates and scales the canvas about the bounds' centre by progress p before the text is drawn.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Twirls the text in while it grows. */
public final class TwirlEffect extends CanvasEffect {


    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        // p of 0.5 gives 90 degrees at half size, and p of 1 leaves the text as it is.
        canvas.rotate(180.0f * (1.0f - p), bounds.centerX(), bounds.centerY());
        canvas.scale(p, p, bounds.centerX(), bounds.centerY());
    }
}
