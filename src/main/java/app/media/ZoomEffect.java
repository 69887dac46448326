package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Zooms the text in from nothing; kind 1 zooms it down from twice its size. */
public final class ZoomEffect extends CanvasEffect {
    public final int kind;

    public ZoomEffect(int kind) {
        this.kind = kind;
    }

    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        float scale = this.kind == 0 ? p : 2.0f - p;
        canvas.scale(scale, scale, bounds.centerX(), bounds.centerY());
    }
}
