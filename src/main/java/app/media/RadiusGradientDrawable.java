package app.media;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * Rounded box whose corner radius follows its height: ratio times the height of one line, where
 * the height holds heightDivisor lines.
 */
public final class RadiusGradientDrawable extends GradientDrawable {
    public final float ratio;
    public int heightDivisor = 1;

    public RadiusGradientDrawable(float ratio) {
        this.ratio = ratio;
    }

    public RadiusGradientDrawable(float ratio, int[] colors) {
        super(GradientDrawable.Orientation.RIGHT_LEFT, colors);
        this.ratio = ratio;
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setCornerRadius((float) bounds.height() / this.heightDivisor * this.ratio);
    }
}
