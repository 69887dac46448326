/*
 * Draws bracket-like corner marks by clipping an inset rounded-rectangle outline to small squares
 * in chosen corners. The constructor reads a style number and picks the corners, the square size
 * and the corner rounding. draw() derives every length from the current bounds.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class CornerBracketDrawable extends BaseDrawable {
    public final boolean bottomLeft;
    public final boolean bottomRight;
    public final float cornerSize;
    public final float cornerScale;
    public final Path path = new Path();
    public final boolean topLeft;
    public final boolean topRight;

    public CornerBracketDrawable(int style) {
        super(0);
        boolean topLeft, topRight, bottomLeft, bottomRight;
        // Styles 2, 5 and 8 mark top-right and bottom-left, and styles 1, 4 and 7 mark top-left
        // and bottom-right. Any other value marks all four corners.
        switch (style) {
            case 2, 5, 8 -> {
                topLeft = false;
                bottomRight = false;
                topRight = bottomLeft = true;
            }
            case 1, 4, 7 -> {
                topLeft = bottomRight = true;
                topRight = bottomLeft = false;
            }
            default ->
                    bottomLeft = bottomRight = topLeft = topRight = true;
        }
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;

        this.cornerSize = style == 6 || style == 7 || style == 8 ? 12f : 6f;
        float sMulti = 0f;
        // Styles 0 to 2, and any unlisted value, keep 0, so the outline has square corners.
        switch (style) {
            case 3, 4, 5 -> sMulti = 1f;
            case 6, 7, 8 -> sMulti = 1.2f;
        }
        this.cornerScale = sMulti;
    }

    @Override
    public final void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        // For 400x300 bounds, strokeWidth is max(2, 300*0.02)=6, the painted line is 6/2.5=2.4
        // wide, and cornerLen is 36 (72 for styles 6 to 8).
        float strokeWidth = Math.max(2.0f, Math.min(width, height) * 0.02f);
        float alpha = Math.max(1.0f, strokeWidth / 2.5f);
        float cornerLen = strokeWidth * cornerSize;
        Paint paint = (Paint) this.paint;
        paint.setStrokeWidth(alpha);
        // The clip is set on the caller's canvas, so save and restoreToCount in finally keep it
        // from affecting later drawing.
        int count = canvas.save();
        try {
            path.reset();
            float w = width;
            float h = height;
            if (topLeft) {
                path.addRect(0.0f, 0.0f, cornerLen, cornerLen, Path.Direction.CCW);
            }
            if (topRight) {
                path.addRect(w - cornerLen, 0.0f, w, cornerLen, Path.Direction.CCW);
            }
            if (bottomLeft) {
                path.addRect(0.0f, h - cornerLen, cornerLen, h, Path.Direction.CCW);
            }
            if (bottomRight) {
                path.addRect(w - cornerLen, h - cornerLen, w, h, Path.Direction.CCW);
            }
            // Only the parts of the outline inside the corner squares survive, which leaves short
            // L-shaped marks.
            canvas.clipPath(path);
            float scaledStroke = strokeWidth * cornerScale;
            // Inset by strokeWidth so the line stays inside the bounds. With styles 6 to 8 and
            // strokeWidth 6, the corner radius is 7.2.
            canvas.drawRoundRect(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth, scaledStroke, scaledStroke, paint);
        } finally {
            canvas.restoreToCount(count);
        }
    }
}
