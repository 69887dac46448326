/*
 * Shrinks a view during a back gesture: applyProgress maps gesture progress to scale factors
 * capped by two dimension resources, and createScaleAnimator returns the view and its children to
 * full size. The view is scaled about its bottom edge, while children get a counter-scale on Y so
 * their content keeps the horizontal proportion.
 */
package app.media;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.talribex.videoeditor.R;

public final class ContainerScaleBackAnimator extends BackAnimationBase {
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public ContainerScaleBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    /**
     * Each ObjectAnimator has a single target value of 1.0, so it starts from whatever scale
     * applyProgress last left in place.
     */
    public final AnimatorSet createScaleAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        Property property = View.SCALE_X;
        View view = this.view;
        animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(view, property, new float[]{1.0f}), ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0f})});
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                // Children only had their Y scale changed during progress, so only SCALE_Y is
                // restored for them.
                animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, new float[]{1.0f})});
            }
        }
        animatorSet.setInterpolator(new PresetInterpolator(1));
        return animatorSet;
    }

    public final void applyProgress(float f) {
        float interpolation = this.interpolator.getInterpolation(f);
        View view = this.view;
        float width = (float) view.getWidth();
        float height = (float) view.getHeight();
        // Skips views not yet laid out, which would otherwise divide by a zero width or height.
        if (!(width <= 0.0f) && !(height <= 0.0f)) {
            // The largest offset is distance divided by size: a 40 px distance on a 400 px wide
            // view gives 0.1, so scaleX reaches 0.9 at the far end of the lerp.
            float scaleXOffset = AnimationMath.lerp(0.0f, this.maxScaleXDistance / width, interpolation);
            float scaleYOffset = AnimationMath.lerp(0.0f, this.maxScaleYDistance / height, interpolation);
            float scaleX = 1.0f - scaleXOffset;
            float scaleY = 1.0f - scaleYOffset;
            if (!Float.isNaN(scaleX) && !Float.isNaN(scaleY)) {
                view.setScaleX(scaleX);
                // A pivot at the full height keeps the bottom edge fixed while the view shrinks
                // upward.
                view.setPivotY(height);
                view.setScaleY(scaleY);
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        View childAt = viewGroup.getChildAt(i);
                        // A pivot of minus the child's top puts it on the parent's top edge in the
                        // child's coordinates.
                        childAt.setPivotY((float) (-childAt.getTop()));
                        // Children are rescaled so their net vertical scale matches the horizontal one.
                        childAt.setScaleY(scaleY != 0.0f ? scaleX / scaleY : 1.0f);
                    }
                }
            }
        }
    }
}
