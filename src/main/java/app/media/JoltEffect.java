package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Jolts the text in steps; kind 0 sideways, any other kind up and down. */
public final class JoltEffect extends CanvasEffect {
    public final int kind;

    public JoltEffect(int kind) {
        this.kind = kind;
    }

    @Override
    public final void transform(Canvas canvas, Paint paint, RectF bounds, float lineHeight, float p) {
        int step = (int) ((1.0f - p) * 10.0f);
        float offset = (step % 2 == 0 ? 1.0f : -1.0f) * (1.0f - p) * lineHeight / 2.0f;
        canvas.translate(this.kind == 0 ? offset : 0.0f, this.kind == 0 ? 0.0f : offset);
    }
}
