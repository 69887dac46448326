/*
 * Runs the spinner only when the view is both attached and visible. It checks this again on each
 * attach, detach, visibility change and new renderer.
 */
package app.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows a spinner drawable and runs its animation while the view is visible and attached.
 */
public final class LoadingView extends ImageView {
    public SpinnerDrawable renderer;

    public LoadingView(Context context) {
        super(context);
    }

    public final void setLoadingRenderer(SpinnerDrawable renderer) {
        this.renderer = renderer;
        setImageDrawable(renderer);
        // Needed because swapping the renderer on a view that is already showing fires no attach
        // or visibility callback.
        updateAnimation();
    }

    public final void updateAnimation() {
        SpinnerDrawable drawable = this.renderer;
        if (drawable == null) {
            // A view with no renderer set has nothing to start or stop.
            return;
        }
        if (isAttachedToWindow() && getVisibility() == View.VISIBLE) {
            drawable.start();
        } else {
            drawable.stop();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        updateAnimation();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Accepts the renderer so that its invalidation requests redraw this view.
        return who == this.renderer || super.verifyDrawable(who);
    }
}
