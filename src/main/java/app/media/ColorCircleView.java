/*
 * Each setter stores its value in a paint or a field and then invalidates, so onDraw reads all
 * state fresh on each draw. onDraw insets the oval by half the stroke, fills it, draws the zoom
 * band clipped to the oval when zoomed, and strokes the border last so it sits on top of the band.
 */
package app.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A small round preview: a disc in color with an optional border. With a zoom above 1 it also
 * marks the part of the frame that stays visible: 1/zoom of the width (or of the height, when
 * vertical), placed by gravity (0 centred, 1 at the end, 2 at the start).
 */
public final class ColorCircleView extends View {
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public int gravity;
    public float scaleFactor = 1.0f;
    public boolean vertical;

    public ColorCircleView(Context context) {
        super(context);
        // -1 is opaque white, the fill until setColor is called.
        this.fillPaint.setColor(-1);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        // A width of 0 means no border: onDraw strokes only when the width is above 0.
        this.borderPaint.setStrokeWidth(0.0f);
        // Half-transparent white, so the fill color shows through the band.
        this.markPaint.setColor(0x80FFFFFF);
    }

    public final void setColor(int color) {
        this.fillPaint.setColor(color);
        invalidate();
    }

    public final void setBorderColor(int color) {
        this.borderPaint.setColor(color);
        invalidate();
    }

    /** width in dp when inDp is set, else in pixels. */
    public final void setBorderWidth(float width, boolean inDp) {
        // Only the stroke width changes; the new inset is applied on the next onDraw.
        this.borderPaint.setStrokeWidth(inDp ? AndroidCompat.dpToPx(width) : width);
        invalidate();
    }

    public final void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public final void setZoom(float scale, boolean vertical) {
        this.scaleFactor = scale;
        this.vertical = vertical;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = this.borderPaint.getStrokeWidth();
        RectF bounds = this.bounds;
        // The stroke is centred on the oval's edge, so insetting by half of it keeps the whole
        // border inside the view; for example, a 100x100 view with stroke 4 gives bounds 2..98.
        bounds.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        canvas.drawOval(bounds, this.fillPaint);
        // A zoom of 1 or less draws no band, since the whole frame is visible.
        if (this.scaleFactor > 1.0f) {
            RectF mark = new RectF(bounds);
            float part = 1.0f / this.scaleFactor;
            if (this.vertical) {
                float size = bounds.height() * part;
                float top = this.gravity == 1 ? bounds.bottom - size : this.gravity == 2 ? bounds.top : bounds.centerY() - size / 2;
                mark.top = top;
                mark.bottom = top + size;
            } else {
                float size = bounds.width() * part;
                // Any gravity other than 1 or 2 centres the band. For example, bounds 2..98 (width
                // 96) with zoom 2 and gravity 0 give size 48 and left 50 - 24 = 26, so the band
                // spans 26..74.
                float left = this.gravity == 1 ? bounds.right - size : this.gravity == 2 ? bounds.left : bounds.centerX() - size / 2;
                mark.left = left;
                mark.right = left + size;
            }
            canvas.save();
            android.graphics.Path clip = new android.graphics.Path();
            clip.addOval(bounds, android.graphics.Path.Direction.CW);
            // Clipping to the oval keeps the band's square corners inside the disc, and the
            // save/restore pair keeps this clip off the border drawn afterwards.
            canvas.clipPath(clip);
            canvas.drawRect(mark, this.markPaint);
            canvas.restore();
        }
        if (stroke > 0) {
            canvas.drawOval(bounds, this.borderPaint);
        }
    }
}
