package app.media;

import android.animation.ValueAnimator;
import android.graphics.Rect;

/**
 * The animation behind a loading indicator: the animator, the listener it drives, the bounds and
 * intrinsic size of the drawable, and the callback that redraws it.
 */
public abstract class IndicatorState {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public final Rect bounds = new Rect();
    public ValueAnimator.AnimatorUpdateListener updateListener;
    public InvalidateCallback callback;
    public float width;
    public float height;
    public long duration;
}
