package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Pops the text out past its size and back; kind 1 grows it from the bottom. */
public final class PopEffect extends CanvasEffect {
    public final int kind;

    public PopEffect(int kind) {
        this.kind = kind;
    }

    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        float peak = 1.0f + 0.3f;
        float scale = peak * (float) Math.sin((Math.PI - Math.asin(1.0f / peak)) * p);
        canvas.scale(scale, scale, bounds.centerX(), this.kind == 0 ? bounds.centerY() : bounds.bottom);
    }
}
