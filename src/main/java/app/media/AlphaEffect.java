/*
 * Multiplies the paint's alpha by progress p and leaves the canvas and bounds alone.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Fades the text in. */
public final class AlphaEffect extends CanvasEffect {


    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        // Alpha 255 at p 0.5 gives 127, because the cast truncates 127.5.
        paint.setAlpha((int) (paint.getAlpha() * p));
    }
}
