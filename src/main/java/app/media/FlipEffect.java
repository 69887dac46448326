package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Flips the text up about its middle line. */
public final class FlipEffect extends CanvasEffect {


    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        canvas.scale(1.0f, Math.max(p, 0.01f), bounds.centerX(), bounds.centerY());
    }
}
