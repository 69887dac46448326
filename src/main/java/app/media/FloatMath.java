/*
 * Float clamping helpers, plus a builder for the trim panel layout.
 */
package app.media;

import android.content.Context;
import android.view.ViewGroup;

import V.qCt;

/** Small float helpers, and the trim panel builder under this name. */
public abstract class FloatMath {

    /**
     * The upper bound is applied first: clampFloat(15, 0, 10) gives 10. If min exceeds max, min is
     * returned.
     */
    public static final float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static final float clamp(float value, float min, float max) {
        return clampFloat(value, min, max);
    }

    public static final ViewGroup createTrimLayout(int margin, Context context, boolean showTimes) {
        return qCt.p(margin, context, showTimes);
    }
}
