/*
 * Draws an IconItem's drawable stretched to width by height on each frame. It is tinted with
 * SRC_ATOP when the item's colour is enabled. Its alpha is opacity squared times defaultAlpha,
 * scaled to 0..255; for example, opacity 0.5 and defaultAlpha 1 give round(63.75) = 64.
 * applyResult scales this again by the result's alpha squared.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Draws an icon overlay (a frame around the picture) over the whole export frame, tinted and
 * faded like its ScaleView in the editor.
 */
public final class IconLayer extends ScrubController {
    public final IconItem item;
    public final Drawable drawable;

    public IconLayer(IconItem item, int width, int height) {
        super(item);
        this.item = item;
        drawable = AdsUtils.createIconDrawable(item.iconId);
        drawable.setBounds(0, 0, width, height);
        if (item.color.isEnabled()) {
            drawable.setColorFilter(new PorterDuffColorFilter(item.color.color, PorterDuff.Mode.SRC_ATOP));
        }
        drawable.setAlpha(Math.round(item.opacity * item.opacity * item.defaultAlpha * 255));
    }

    @Override
    public final void draw(Canvas canvas, int time, int frameCount) {
        handleTouch(time, frameCount);
        drawable.draw(canvas);
    }

    @Override
    public final void applyResult(FrameState result) {
        // The cast truncates where the constructor rounds: with result alpha 1, 63.75 becomes 63
        // here, not 64.
        drawable.setAlpha((int) (result.alpha * result.alpha * (item.opacity * item.opacity * item.defaultAlpha * 255)));
    }
}
