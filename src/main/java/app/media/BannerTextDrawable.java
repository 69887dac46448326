package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * A banner behind the text, with notched ends cut a fifth of the height deep. Kind 0 notches both
 * ends, kind 1 only the right end, kind 3 points both ends outwards instead. filled paints the
 * banner solid, otherwise only its outline is drawn.
 */
public final class BannerTextDrawable extends PaintDrawable {
    public final int kind;
    public final boolean filled;
    public final Path path = new Path();

    public BannerTextDrawable(int kind, boolean filled) {
        this.kind = kind;
        this.filled = filled;
        this.paint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float height = bounds.height();
        float depth = height / 5.0f;
        float stroke = this.filled ? 0.0f : Math.max(1.0f, height / 20.0f);
        float inset = stroke / 2.0f;
        float left = bounds.left + inset;
        float right = bounds.right - inset;
        float top = bounds.top + inset;
        float bottom = bounds.bottom - inset;
        float middle = bounds.exactCenterY();
        this.paint.setStyle(this.filled ? Paint.Style.FILL : Paint.Style.STROKE);
        this.paint.setStrokeWidth(stroke);
        Path path = this.path;
        path.reset();
        if (this.kind == 3) {
            path.moveTo(left + depth, top);
            path.lineTo(right - depth, top);
            path.lineTo(right, middle);
            path.lineTo(right - depth, bottom);
            path.lineTo(left + depth, bottom);
            path.lineTo(left, middle);
        } else {
            path.moveTo(left, top);
            path.lineTo(right, top);
            path.lineTo(right - depth, middle);
            path.lineTo(right, bottom);
            path.lineTo(left, bottom);
            if (this.kind == 0) {
                path.lineTo(left + depth, middle);
            }
        }
        path.close();
        canvas.drawPath(path, this.paint);
    }
}
