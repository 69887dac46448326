/*
 * Draws its layers rotated and optionally mirrored about the centre of the activity's source
 * drawable. It reads rotation and flipped from CropImageActivity on each draw, so changes made by
 * CropClickListener show on the next draw.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.talribex.videoeditor.activity.CropImageActivity;

public final class CropLayerDrawable extends LayerDrawable {
    public final CropImageActivity activity;
    public final float scale;

    public CropLayerDrawable(CropImageActivity crop, float scale, Drawable[] layers) {
        super(layers);
        activity = crop;
        this.scale = scale;
    }

    @Override
    public final void draw(Canvas canvas) {
        // save() and restore() bracket the transforms so they do not carry over to later drawing
        // on the same canvas.
        canvas.save();
        CropImageActivity activity = this.activity;
        Drawable drawable = activity.sourceDrawable;
        Rect bounds = drawable.getBounds();
        float centerX = bounds.left + (float) bounds.width() / 2;
        float centerY = bounds.top + (float) bounds.height() / 2;
        if (activity.flipped) {
            canvas.scale(-1.0f, 1.0f, centerX, centerY);
        }
        int degrees = activity.rotation;
        if (degrees != 0) {
            // Only odd quarter turns such as 90 or 270 apply the scale pair, so at 180 both
            // factors stay 1. With a scale of 2, x is doubled and y is halved.
            if (degrees % 180 != 0) {
                float scale = this.scale;
                canvas.scale(scale, 1.0f / scale, centerX, centerY);
            }
            canvas.rotate(activity.rotation, centerX, centerY);
        }
        super.draw(canvas);
        canvas.restore();
    }
}
