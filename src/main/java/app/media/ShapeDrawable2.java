/*
 * Draws one of several shapes into its bounds, chosen by kind: rounded boxes with a tail or
 * pointer (0 to 2), two corner marks (3), a filled rectangle with a clipped dashed outline (4),
 * and a rectangle with a drop shadow (the default branch, used for 5). The constructors set up a
 * reusable RectF and, per kind, put either a Path or, for kind 5, a second fill Paint into shape.
 * draw casts shape back to that type and rebuilds the geometry on every call. Sizes scale with the
 * smaller of the width and the height divided by level.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public final class ShapeDrawable2 extends BasePaintDrawable {
    /**
     * Drives both the constructor setup and the draw branch; draw casts shape according to it, so
     * the two must agree.
     */
    public final int kind;
    /**
     * Scratch rectangle reused in draw for every arc oval and rectangle, so drawing allocates
     * none.
     */
    public final RectF bounds;
    /**
     * Holds a Path for most kinds, or the shadow's fill Paint for kind 5; Object lets one field
     * carry either.
     */
    public final Object shape;

    public ShapeDrawable2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.bounds = new RectF();
                this.shape = new android.graphics.Path();
                // Round joins and caps soften the ends and bends of the two corner marks drawn for
                // kind 3.
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeJoin(Paint.Join.ROUND);
                this.paint.setStrokeCap(Paint.Cap.ROUND);
                break;
            case 4:
                this.bounds = new RectF();
                this.shape = new android.graphics.Path();
                break;
            case 5:
                this.bounds = new RectF();
                android.graphics.Paint paint = new android.graphics.Paint();
                // The shadow color lives on this separate Paint, so the outline drawn with paint
                // keeps its own color.
                paint.setColor(-1092784);
                paint.setStyle(Paint.Style.FILL);
                this.shape = paint;
                break;
            default:
                this.bounds = new RectF();
                this.shape = new android.graphics.Path();
                this.paint.setStyle(Paint.Style.STROKE);
                break;
        }
    }

    /**
     * stroke false selects FILL_AND_STROKE, so the shape is filled as well as outlined; kind 1 and
     * every other kind are set up the same way here.
     */
    public ShapeDrawable2(int kind, boolean stroke) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1:
                this.bounds = new RectF();
                this.shape = new android.graphics.Path();
                this.paint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);
                break;

            default:
                this.bounds = new RectF();
                this.shape = new Path();
                this.paint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);
                break;
        }
    }


    /**
     * Cases 0 to 2 build their path inside a block and then share the drawPath after it; case 3
     * draws twice, and cases 4 and default draw rectangles.
     */
    @Override
    public final void draw(Canvas canvas) {
        Paint paint = this.paint;
        Object shape = this.shape;
        RectF rect = this.bounds;

        switch (kind) {
            case 0: {
                Rect bounds = getBounds();
                float width = bounds.right - bounds.left;
                float height = bounds.bottom - bounds.top;
                float level = this.level;
                // Worked example: bounds 200 by 100 at level 1 gives size min(200, 100) = 100,
                // stroke width max(1, 2.5) = 2.5 and tab max(1, 12.5) = 12.5.
                float size = Math.min(width, height / level);
                float matrix = Math.max(1, size / 40);
                float tab = Math.max(1, size / 8);

                // Set only on change, so an unchanged width leaves the paint untouched between
                // frames.
                if (paint.getStrokeWidth() != matrix) {
                    paint.setStrokeWidth(matrix);
                }
                // Insetting by a whole stroke width keeps the stroke, which straddles the path,
                // inside the bounds; top also reserves tab of room.
                float left = bounds.left + matrix;
                float right = bounds.right - matrix;
                float top = bounds.top + matrix + tab;
                float bottom = bounds.bottom - matrix;

                Path path = (Path) shape;
                path.reset();

                // rounded box whose bottom-right corner runs out into a pointed tail
                float drawingCacheBackgroundColor = matrix * 5;
                // The corner radius is five stroke widths, and full is the diameter of each arc's
                // oval: stroke 2.5 gives radius 12.5 and a 25-unit oval.
                float full = 2 * drawingCacheBackgroundColor;
                path.moveTo(left + drawingCacheBackgroundColor, top);
                path.lineTo(right - drawingCacheBackgroundColor, top);
                rect.set(right - full, top, right, top + full);
                // Android arc angles start at 3 o'clock and run clockwise, so 270 sweeping 90
                // rounds the top-right corner; 90 and 180 later round bottom-left and top-left.
                path.arcTo(rect, 270, 90, false);
                // The right side runs straight to the very bottom to form the tail's tip, then
                // cuts back diagonally by tab to the box's bottom edge at bottom - tab.
                path.lineTo(right, bottom);
                path.lineTo(right - tab, bottom - tab);
                path.lineTo(left + drawingCacheBackgroundColor, bottom - tab);
                rect.set(left, bottom - tab - full, left + full, bottom - tab);
                path.arcTo(rect, 90, 90, false);
                path.lineTo(left, top + drawingCacheBackgroundColor);
                rect.set(left, top, left + full, top + full);
                path.arcTo(rect, 180, 90, false);
                path.close();
            }
            canvas.drawPath((Path) shape, paint);

            break;

            case 1: {
                Rect bounds = getBounds();
                float width = bounds.right - bounds.left;
                float height = bounds.bottom - bounds.top;
                float level = this.level;
                float size = Math.min(width, height / level);
                float matrix = Math.max(1, size / 40);
                float tab = Math.max(1, size / 8);

                if (paint.getStrokeWidth() != matrix) {
                    paint.setStrokeWidth(matrix);
                }
                float left = bounds.left + matrix;
                float right = bounds.right - matrix;
                float top = bounds.top + matrix + tab;
                float bottom = bounds.bottom - matrix;

                Path path = (Path) shape;
                path.reset();

                // rounded box with a pointer in the middle of the bottom edge
                float drawingCacheBackgroundColor = matrix * 5;
                float full = 2 * drawingCacheBackgroundColor;
                path.moveTo(left + drawingCacheBackgroundColor, top);
                path.lineTo(right - drawingCacheBackgroundColor, top);
                rect.set(right - full, top, right, top + full);
                path.arcTo(rect, 270, 90, false);
                // The right edge stops a radius above the box bottom at bottom - tab, so unlike
                // kind 0 this box keeps a rounded bottom-right corner.
                path.lineTo(right, bottom - drawingCacheBackgroundColor - tab);
                rect.set(right - full, bottom - full - tab, right, bottom - tab);
                path.arcTo(rect, 0, 90, false);
                // The pointer base is tab wide and centered, with its tip tab lower at bottom:
                // left 0, right 100 and tab 12.5 give a base from 43.75 to 56.25 and the tip at
                // 50.
                path.lineTo((right + left) / 2 + (tab / 2), bottom - tab);
                path.lineTo((right + left) / 2, bottom);
                path.lineTo((right + left) / 2 - (tab / 2), bottom - tab);
                path.lineTo(left + drawingCacheBackgroundColor, bottom - tab);
                rect.set(left, bottom - tab - full, left + full, bottom - tab);
                path.arcTo(rect, 90, 90, false);
                path.lineTo(left, top + drawingCacheBackgroundColor);
                rect.set(left, top, left + full, top + full);
                path.arcTo(rect, 180, 90, false);
                path.close();
            }
            canvas.drawPath((Path) shape, paint);

            break;

            case 2:
            {
                Rect bounds = getBounds();
                float width = bounds.right - bounds.left;
                float height = bounds.bottom - bounds.top;
                float level = this.level;
                float size = Math.min(width, height / level);
                float matrix = Math.max(1, size / 40);
                float tab = Math.max(1, size / 8);

                if (paint.getStrokeWidth() != matrix) {
                    paint.setStrokeWidth(matrix);
                }

                float left = bounds.left + matrix;
                float right = bounds.right - matrix;
                float top = bounds.top + matrix + tab;
                float bottom = bounds.bottom - matrix;

                Path path = (Path) shape;
                path.reset();

                // rounded box with a pointer in the middle of the top edge
                float drawingCacheBackgroundColor = matrix * 5;
                float full = 2 * drawingCacheBackgroundColor;
                // The box top sits at top + tab, a second tab below the bounds, and the pointer
                // rises back to top; its base is 2 * tab wide, twice kind 1's.
                path.moveTo(left + drawingCacheBackgroundColor, top + tab);
                path.lineTo((left + right) / 2 - tab, top + tab);
                path.lineTo((left + right) / 2, top);
                path.lineTo((left + right) / 2 + tab, top + tab);
                path.lineTo(right - drawingCacheBackgroundColor, top + tab);
                rect.set(right - full, top + tab, right, top + tab + full);
                path.arcTo(rect, 270, 90, false);
                path.lineTo(right, bottom - drawingCacheBackgroundColor);
                rect.set(right - full, bottom - full, right, bottom);
                path.arcTo(rect, 0, 90, false);
                path.lineTo(left + drawingCacheBackgroundColor, bottom);
                rect.set(left, bottom - full, left + full, bottom);
                path.arcTo(rect, 90, 90, false);
                path.lineTo(left, top + tab + drawingCacheBackgroundColor);
                rect.set(left, top + tab, left + full, top + tab + full);
                path.arcTo(rect, 180, 90, false);
                path.close();
            }

            canvas.drawPath((Path) shape, paint);
            break;

            case 3:
                Rect bounds1 = getBounds();
                float level = this.level;
                float span = bounds1.right - bounds1.left;
                float matrix = bounds1.bottom - bounds1.top;
                float side = Math.min(span, matrix / level);
                // A thinner stroke of side/35 with arms six strokes long: 140 by 140 bounds at
                // level 1 give stroke 4 and arms of 24.
                float stroke = Math.max(1, side / 35);
                float full = 6 * stroke;
                if (paint.getStrokeWidth() != stroke) {
                    paint.setStrokeWidth(stroke);
                }

                // Insetting by one stroke keeps the marks' outer edges inside the bounds.
                rect.left = bounds1.left + stroke;
                rect.right = bounds1.right - stroke;
                rect.top = bounds1.top + stroke;
                rect.bottom = bounds1.bottom - stroke;

                // top-left and bottom-right corner marks
                Path path = (Path) shape;
                path.reset();
                path.moveTo(rect.left, rect.top + full);
                path.lineTo(rect.left, rect.top);
                path.lineTo(rect.left + full, rect.top);
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(rect.right, rect.bottom - full);
                path.lineTo(rect.right, rect.bottom);
                path.lineTo(rect.right - full, rect.bottom);
                canvas.drawPath(path, paint);
                break;

            case 4:
                Rect bounds2 = getBounds();
                level = this.level;
                float variableFloat = bounds2.right - bounds2.left;
                span = bounds2.bottom - bounds2.top;

                float shortSide = Math.min(variableFloat, span / level);
                // Worked example: 160 by 160 at level 1 gives lineWidth 4 and full 16.
                float lineWidth = Math.max(1, shortSide / 40);
                full = 4 * lineWidth;

                // The dash effect is rebuilt only together with a width change, so dash and gap
                // (2.5 and 2 widths) stay in step with the line width.
                if (paint.getStrokeWidth() != lineWidth) {
                    paint.setStrokeWidth(lineWidth);
                    paint.setPathEffect(new DashPathEffect(new float[]{lineWidth * 2.5f, lineWidth * 2}, 0));
                }

                // The style is switched on every draw, FILL for the inner rectangle and then
                // STROKE for the outline, which leaves the paint in STROKE afterwards.
                paint.setStyle(Paint.Style.FILL);
                // With the numbers above, this fills from 16, 20 to 144, 144 relative to the
                // bounds' top-left.
                rect.left = bounds2.left + full;
                rect.right = bounds2.right - full;
                rect.top = bounds2.top + lineWidth + full;
                rect.bottom = bounds2.bottom - full;

                canvas.drawRect(rect, paint);

                paint.setStyle(Paint.Style.STROKE);
                // The outline is shifted down and left, to 4, 32, 128, 156 in the example, so its
                // left edge (x 4) and bottom edge (y 156) fall inside the strips built below.
                rect.left = bounds2.left + lineWidth;
                rect.right = bounds2.right - 2 * full;
                rect.top = bounds2.top + 2 * full;
                rect.bottom = bounds2.bottom - lineWidth;

                // dashed outline only shows along the left and bottom strips
                Path path2 = (Path) shape;
                path2.reset();
                // Both strips run the same direction, so under the path's default winding fill
                // their overlap at the bottom-left stays inside the clip instead of cancelling
                // out.
                path2.addRect(bounds2.left, bounds2.top, bounds2.left + full, bounds2.bottom, Path.Direction.CCW);
                path2.addRect(bounds2.left, bounds2.bottom - full, bounds2.right, bounds2.bottom, Path.Direction.CCW);
                // save and restore confine the clip to this one outline, so later drawing on the
                // canvas is not cut by it. Short stubs of the top and right edges also show where
                // they cross the strips.
                canvas.save();
                canvas.clipPath((Path) shape);
                canvas.drawRect(rect, paint);
                canvas.restore();

                break;

            default:
                Rect bounds = this.getBounds();
                float level1 = this.level;
                float width = bounds.right - bounds.left;
               float  height = bounds.bottom - bounds.top;
               float  minSide = Math.min(width, height / level1);
               // Worked example: 100 by 100 at level 1 gives sw 5, a shadow at 5, 5 to 100, 100
               // and a front rectangle at 0, 0 to 95, 95.
               float  sw = Math.max(1, minSide / 20);

                rect.left = bounds.left + sw;
                rect.right = bounds.right;
                rect.top = bounds.top + sw;
                rect.bottom = bounds.bottom;

                // filled shadow, cleared where the front rectangle sits, then the outline
                Paint fillPaint = (Paint) shape;
                canvas.drawRect(rect, fillPaint);
                rect.left = bounds.left;
                rect.right = bounds.right - sw;
                rect.top = bounds.top;
                rect.bottom = bounds.bottom - sw;
                // CLEAR erases the shadow and anything already on the canvas under the front
                // rectangle, leaving an L-shaped strip sw wide along the right and bottom.
                fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRect(rect, fillPaint);
                // Reset right away because fillPaint is reused on the next draw, where the shadow
                // must paint normally.
                fillPaint.setXfermode(null);
                // The outline uses the base paint, so it draws normally over the cleared area.
                canvas.drawRect(rect, paint);

                break;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (kind != 5) {
            super.setAlpha(alpha);
            return;
        }

        // For kind 5 the fill Paint then takes the alpha paint holds after the base call, so the
        // shadow fades along with the outline.
        super.setAlpha(alpha);
        ((Paint) shape).setAlpha(paint.getAlpha());
    }
}
