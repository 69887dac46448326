/*
 * Shifts the canvas left by (1 - p) of the bounds' width, so text slides into place as p goes from
 * 0 to 1.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Slides the text in from the left. */
public final class TranslateEffect extends CanvasEffect {


    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        canvas.translate(-(1.0f - p) * bounds.width(), 0.0f);
    }
}
