/*
 * Draws one ParamBase overlay on a Canvas, scaling horizontally and rotating around its pivot
 * before the subclass's drawContent paints inside precomputed bounds. The constructor fixes pivot,
 * bounds and paint once. When mode or style is set, it also builds the nearListener and
 * farListener draw operations from a LoaderAnimator sized to those bounds. applyResult feeds
 * animation results into paint alpha and matrix.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public abstract class OverlayDrawer extends ScrubController {
    public final ParamBase media;
    public final Paint paint;
    public final float centerX;
    public final float centerY;
    public final MatrixHelper matrixHelper;
    public final Rect bounds;
    public final float boundsWidth;
    public final float boundsHeight;

    public OverlayDrawer(ParamBase overlay, int width, int height) {
        super(overlay);
        this.media = overlay;
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        centerX = (int) (width * overlay.pivotX);
        centerY = (int) (height * overlay.pivotY);
        matrixHelper = new MatrixHelper();
        // Bounds width is offsetX of the frame width times scale, and height is that width divided
        // by baseline. Width 1000, offsetX 0.4, scale 1 and baseline 2 give a 400 by 200 box
        // centred on the pivot.
        float widthPx = (width * overlay.offsetX) * overlay.scale;
        float heightPx = widthPx / overlay.baseline;
        bounds = new Rect((int) Math.ceil(centerX - widthPx / 2.0), (int) Math.ceil(centerY - heightPx / 2.0), (int) (centerX + widthPx / 2), (int) (centerY + heightPx / 2));
        boundsWidth = bounds.width();
        boundsHeight = bounds.height();

        if (overlay.mode > 0 || overlay.style > 0) {
            LoaderAnimator animator = new LoaderAnimator(boundsHeight / 2, new ActionHandler(2, this));

            float left = bounds.left;
            float top = bounds.top;
            animator.width = (int) boundsWidth;
            animator.height = (int) boundsHeight;
            animator.offsetX = left;
            animator.offsetY = top;
            nearListener = DensityUtil.createDrawOp(overlay.mode, animator);
            farListener = DensityUtil.createDrawOp(overlay.style, animator);
        }

        active = farListener != null || nearListener != null;

        // Opacity is squared before scaling, so opacity 0.5 gives round(0.25 * 255) = 64.
        paint.setAlpha(Math.round(overlay.opacity * overlay.opacity * 255));
        if (overlay.colorPair.isEnabled()) paint.setColorFilter(new PorterDuffColorFilter(overlay.colorPair.color, PorterDuff.Mode.SRC_ATOP));
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void draw(Canvas mCanvas, int time, int state) {
        // Taking the save count first lets one restoreToCount undo both the matrix concat and the
        // optional clip save.
        int sc = mCanvas.save();
        Matrix matrix = this.matrix;
        matrix.reset();

        // Whatever handleTouch puts into matrix after the reset is applied before the scale and
        // rotation that postScale and postRotate append.
        handleTouch(time, state);

        float scaleX = media.scaleX;
        if (scaleX != 1) matrix.postScale(scaleX, 1, centerX, centerY);
        matrix.postRotate(media.rotation, centerX, centerY);
        mCanvas.concat(matrix);

        if (onUpdate != null && onUpdate.clipPath != null && onUpdate.clip) {
            mCanvas.save();
            mCanvas.clipPath(onUpdate.clipPath);
        }
        drawContent(mCanvas, time, state);

        mCanvas.restoreToCount(sc);
    }

    public abstract void drawContent(Canvas canvas, int time, int state);

    @Override
    public final void applyResult(FrameState result) {
        // Result alpha and media opacity are both squared: alpha 0.5 with opacity 1 gives 0.25 *
        // 255 = 63.75, cast to 63.
        setAlpha((int) (result.alpha * result.alpha * (media.opacity * media.opacity * 255)));
        this.matrixHelper.applyTransform(matrix, result, centerX, centerY);
    }
}
