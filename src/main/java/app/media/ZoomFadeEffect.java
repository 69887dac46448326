package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Fades the text in while it shrinks to its size. */
public final class ZoomFadeEffect extends CanvasEffect {


    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        float scale = 2.0f - p;
        canvas.scale(scale, scale, bounds.centerX(), bounds.centerY());
        paint.setAlpha((int) (paint.getAlpha() * p));
    }
}
