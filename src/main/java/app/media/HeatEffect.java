package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Makes the text glow hot in color and cool to its own colour. */
public final class HeatEffect extends CanvasEffect {
    public final int color;

    public HeatEffect(int color) {
        this.color = color;
    }

    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        paint.setColor(blend(this.color, paint.getColor(), p));
        paint.setShadowLayer(Math.max(1.0f, (1.0f - p) * lineHeight / 3.0f), 0.0f, 0.0f, this.color);
    }
}
