/*
 * Holds the shared state for a tinted bitmap drawable: bitmap, shape state, paint, tint lists and
 * modes, density and flags. Both newDrawable overloads build a TintedBitmapDrawable over this same
 * state object and do not use the Resources argument.
 */
package app.media;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class BitmapDrawableState extends Drawable.ConstantState {
    public Bitmap bitmap;
    public VectorArt shapeState;
    public int changingConfigurations, targetDensity;
    public boolean mutable, autoMirrored, hasTint;
    public Paint paint;
    public ColorStateList tintList, iconTintList;
    public PorterDuff.Mode tintMode, backgroundTintMode;

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        return new TintedBitmapDrawable(this);
    }

    @Override
    public final Drawable newDrawable(final Resources resources) {
        return new TintedBitmapDrawable(this);
    }

}
