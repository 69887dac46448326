/*
 * Turns the canvas about the top centre of bounds, swinging less as p nears 1.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Swings the text from its top edge. */
public final class SwingEffect extends CanvasEffect {


    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        // For example, p 0.5 gives q 0.5 and sin(1.5π)·30·0.5 = -15 degrees.
        float q = 1.0f - p;
        canvas.rotate((float) Math.sin(q * Math.PI * 3) * 30.0f * q, bounds.centerX(), bounds.top);
    }
}
