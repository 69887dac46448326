/*
 * Shared base for predictive-back animators: it keeps the target view, the latest back event and a
 * path interpolator, and reads three motion durations from the view's theme when constructed.
 */
package app.media;

import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.talribex.videoeditor.R;

public abstract class BackAnimationBase {
    /**
     * Cubic Bezier easing from (0,0) to (1,1) with control points (0.1, 0.1) and (0, 1).
     */
    public final PathInterpolator interpolator = new PathInterpolator(0.1f, 0.1f, 0.0f, 1.0f);
    public final int durationMedium;
    public final int durationShort;
    public final int durationFast;
    public BackEventWrapper backEvent;
    public final View view;

    public BackAnimationBase(View view2) {
        this.view = view2;
        Context context = view2.getContext();
        // Each duration comes from resolveInteger with a theme motion attribute and a numeric
        // value of 300, 150 or 100 passed with it.
        this.durationMedium = ActivityWaitKt.resolveInteger(context, R.attr.motionDurationMedium2, 300);
        this.durationShort = ActivityWaitKt.resolveInteger(context, R.attr.motionDurationShort3, 150);
        this.durationFast = ActivityWaitKt.resolveInteger(context, R.attr.motionDurationShort2, 100);
    }
}
