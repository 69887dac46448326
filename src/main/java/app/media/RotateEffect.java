package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Turns the text up from a quarter turn. */
public final class RotateEffect extends CanvasEffect {


    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        canvas.rotate(-90.0f * (1.0f - p), bounds.centerX(), bounds.centerY());
    }
}
