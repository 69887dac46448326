/*
 * Curve instances created once at class load and shared. FADE_IN and SLIDE wrap AndroidX material
 * curves in LookupInterpolator, while LINEAR is the platform interpolator used as is.
 */
package app.media;

import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/** The motion curves of the transient bars. */
public final class Interpolators {
    public static final LookupInterpolator FADE_IN = new LookupInterpolator(new LinearOutSlowInInterpolator());
    public static final LinearInterpolator LINEAR = new LinearInterpolator();
    public static final LookupInterpolator SLIDE = new LookupInterpolator(new FastOutSlowInInterpolator());
}
