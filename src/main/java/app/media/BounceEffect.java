package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Drops the text in with bounces that die away. */
public final class BounceEffect extends CanvasEffect {


    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        float q = 1.0f - p;
        canvas.translate(0.0f, -Math.abs((float) Math.cos(q * Math.PI * 1.5)) * q * bounds.height());
    }
}
