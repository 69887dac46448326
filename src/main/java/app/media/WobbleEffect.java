package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Rocks the text about its centre, less and less; kind 1 starts the other way. */
public final class WobbleEffect extends CanvasEffect {
    public final int kind;

    public WobbleEffect(int kind) {
        this.kind = kind;
    }

    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        float q = 1.0f - p;
        float angle = (float) Math.sin(q * Math.PI * 4) * 15.0f * q;
        canvas.rotate(this.kind == 0 ? angle : -angle, bounds.centerX(), bounds.centerY());
    }
}
