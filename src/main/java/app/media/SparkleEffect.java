/*
 * Fades the paint's alpha with the progress p, adding a flicker.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Fades the text in with a twinkle. */
public final class SparkleEffect extends CanvasEffect {

    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        float q = 1.0f - p;
        // The factor is p times 0.5–1: at p=1 the alpha is unchanged, at p=0 it is zero, and it
        // dips to half eight times in between.
        paint.setAlpha((int) (paint.getAlpha() * p * (0.5f + 0.5f * Math.abs((float) Math.cos(q * Math.PI * 8)))));
    }
}
