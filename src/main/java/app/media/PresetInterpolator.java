/*
 * Picks one of three stock easing curves from a kind number once, at construction, and hands every
 * interpolation call to that curve.
 */
package app.media;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Kind 0 is linear-out-slow-in, 1 fast-out-slow-in, any other kind fast-out-linear-in.
 */
public final class PresetInterpolator implements Interpolator {
    public final int kind;
    public final Interpolator curve;

    public PresetInterpolator(int kind) {
        this.kind = kind;
        // Only 0 and 1 are matched, so any other value, negatives included, gets
        // fast-out-linear-in.
        switch (kind) {
            case 0:
                this.curve = new LinearOutSlowInInterpolator();
                break;
            case 1:
                this.curve = new FastOutSlowInInterpolator();
                break;
            default:
                this.curve = new FastOutLinearInInterpolator();
                break;
        }
    }

    @Override
    public final float getInterpolation(float input) {
        // Input goes to the chosen curve unchanged, so how values outside 0 to 1 behave is up to
        // that curve.
        return this.curve.getInterpolation(input);
    }
}
