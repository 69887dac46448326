/*
 * Draws straight stroked lines along a drawable's edges, solid or dashed, picked by style: 0 top
 * and bottom, 1 bottom, 2 top, 3 left and right, 4 right, 5 left; other values draw nothing. The
 * stroke width is worked out from the bounds at each draw, and one reused path holds each line as
 * it is drawn.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

public final class EdgeLineDrawable extends PaintDrawable {
    public final boolean dashed;
    public final Path path;
    public final int style;
    /**
     * Divides the bounds' height before it is compared with the width to size the stroke.
     */
    public float aspectRatio = 1.0f;

    public EdgeLineDrawable(int style, boolean dashed) {
        this.style = style;
        this.dashed = dashed;
        this.path = new Path();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final void draw(Canvas canvas) {
        boolean drawBottom;
        boolean drawRight;
        Rect rect = getBounds();
        // A thirtieth of the smaller of width and height / aspectRatio, at least 1: bounds 300x600
        // at ratio 1 give 10.
        float size = Math.max(1.0f, Math.min(rect.width(), (float) rect.height() / this.aspectRatio) / 30);
        // The dash effect is rebuilt only when the width changes; its on and off lengths are each
        // twice the stroke width.
        if (this.paint.getStrokeWidth() != size) {
            this.paint.setStrokeWidth(size);
            if (this.dashed) {
                this.paint.setPathEffect(new DashPathEffect(new float[]{2 * size, 2 * size}, 0.0f));
            }
        }
        this.path.reset();
        // Lines are inset by one stroke width so the stroke and its round caps stay inside the
        // bounds.
        float left = rect.left + size;
        float right = rect.right - size;
        float top = rect.top + size;
        float bottom = rect.bottom - size;
        int style = this.style;
        // Styles 0..2 draw horizontal lines, the others vertical ones
        if (style <= 2) {
            boolean drawTop = false;
            if (style == 0 || style == 1) {
                drawBottom = true;
            } else {
                drawBottom = false;
            }
            if (style == 0 || style == 2) {
                drawTop = true;
            }
            if (drawTop) {
                this.path.moveTo(left, top);
                this.path.lineTo(right, top);
                canvas.drawPath(this.path, this.paint);
            }
            if (drawBottom) {
                // Reset so the top line is not drawn again with the bottom one.
                this.path.reset();
                this.path.moveTo(left, bottom);
                this.path.lineTo(right, bottom);
                canvas.drawPath(this.path, this.paint);
                return;
            }
            return;
        }
        boolean drawLeft = false;
        if (style == 3 || style == 4) {
            drawRight = true;
        } else {
            drawRight = false;
        }
        if (style == 3 || style == 5) {
            drawLeft = true;
        }
        if (drawRight) {
            this.path.moveTo(right, top);
            this.path.lineTo(right, bottom);
            canvas.drawPath(this.path, this.paint);
        }
        if (drawLeft) {
            this.path.reset();
            this.path.moveTo(left, top);
            this.path.lineTo(left, bottom);
            canvas.drawPath(this.path, this.paint);
        }
    }
}
