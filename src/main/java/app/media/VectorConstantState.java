/*
 * Delegates to a platform Drawable.ConstantState but wraps each drawable it creates in a new
 * TintedBitmapDrawable. Configuration and theme queries pass straight to base. Each newDrawable
 * overload asks base for a drawable with the same arguments and stores it as the wrapper's
 * vectorDrawable.
 */
package app.media;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

// Wraps a platform constant state so that new drawables come back wrapped in TintedBitmapDrawable.
public final class VectorConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState base;

    public VectorConstantState(Drawable.ConstantState toBase) {
        this.base = toBase;
    }

    @Override
    public int getChangingConfigurations() {
        return this.base.getChangingConfigurations();
    }

    @Override
    public final boolean canApplyTheme() {
        return this.base.canApplyTheme();
    }

    @Override
    public final Drawable newDrawable() {
        VectorDrawableBase withBase = new TintedBitmapDrawable();
        // base must produce a VectorDrawable. Any other drawable type throws ClassCastException
        // here.
        withBase.vectorDrawable = (VectorDrawable) this.base.newDrawable();
        return withBase;
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        // Works as newDrawable() does, but base builds its drawable from the given Resources.
        VectorDrawableBase withBase = new TintedBitmapDrawable();
        withBase.vectorDrawable = (VectorDrawable) this.base.newDrawable(res);
        return withBase;
    }

    @Override
    public final Drawable newDrawable(Resources res, Resources.Theme theme) {
        VectorDrawableBase withBase = new TintedBitmapDrawable();
        // The theme is passed to base, so the wrapped VectorDrawable is built against it.
        withBase.vectorDrawable = (VectorDrawable) this.base.newDrawable(res, theme);
        return withBase;
    }
}
