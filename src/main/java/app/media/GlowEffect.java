package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Surrounds the text with a glow of color that fades out. */
public final class GlowEffect extends CanvasEffect {
    public final int color;

    public GlowEffect(int color) {
        this.color = color;
    }

    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        paint.setShadowLayer(Math.max(1.0f, (1.0f - p) * lineHeight / 2.0f), 0.0f, 0.0f, this.color);
    }
}
