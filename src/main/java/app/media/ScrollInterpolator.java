package app.media;

import android.view.animation.Interpolator;

/**
 * Curves of drag auto-scroll: kind 0 eases in by t^5 (how fast scrolling speeds up over time),
 * kind 1 eases out (how strongly the overshoot past the edge scrolls).
 */
public final class ScrollInterpolator implements Interpolator {
    public final int kind;

    public ScrollInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        switch (kind) {
            case 0:
                return t * t * t * t * t;
            default:
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
        }
    }
}
