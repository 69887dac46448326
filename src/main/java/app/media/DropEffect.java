/*
 * Shifts the canvas vertically by animation progress p before the text is drawn.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Drops the text in from above. */
public final class DropEffect extends CanvasEffect {


    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        // With p 0.5 and bottom 40, the text sits 20 above its place.
        canvas.translate(0.0f, -(1.0f - p) * bounds.bottom);
    }
}
