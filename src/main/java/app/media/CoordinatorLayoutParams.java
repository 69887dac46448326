package app.media;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Layout params of a CoordinatorLayout child. */
public final class CoordinatorLayoutParams extends CoordinatorLayout.LayoutParams {

    public CoordinatorLayoutParams(int width, int height) {
        super(width, height);
    }
}
