/*
 * Offsets text horizontally by a sine whose swing fades to nothing as progress p reaches 1.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Shakes the text from side to side. */
public final class ShakeEffect extends CanvasEffect {


    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        float q = 1.0f - p;
        // 6π gives three full swings over the effect, with amplitude q times half the line height.
        canvas.translate((float) Math.sin(q * Math.PI * 6) * q * lineHeight / 2.0f, 0.0f);
    }
}
