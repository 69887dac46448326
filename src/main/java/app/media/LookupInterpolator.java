/*
 * Wraps another interpolator and returns its value for each input unchanged.
 */
package app.media;

import android.view.animation.Interpolator;

/** A Material motion curve (a lookup-table interpolator). */
public final class LookupInterpolator implements Interpolator {
    public final Interpolator curve;

    public LookupInterpolator(Interpolator curve) {
        this.curve = curve;
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
