/*
 * Frame layout that first measures normally, then adjusts its own size toward a target
 * width-to-height ratio and measures its children again at that size. setAspectRatio and
 * setResizeMode store a new value and request a layout only when the value changes, and onMeasure
 * applies it on the next pass.
 */
package app.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {
    /**
     * Target width divided by height. Zero, the default, or any negative value turns the
     * adjustment off and keeps the plain FrameLayout measurement.
     */
    public float aspectRatio;
    public int resizeMode;

    public AspectRatioFrameLayout(Context context) {
        super(context, null);
        this.resizeMode = 0;
    }

    public final int getResizeMode() {
        return this.resizeMode;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!(this.aspectRatio <= 0.0f)) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            float width = (float) measuredWidth;
            float height = (float) measuredHeight;
            // Measures how far the wanted ratio is from the measured one. For example, aspectRatio
            // 1.778 on a 1000x1000 measure gives 1.778 / 1 - 1 = 0.778, which is positive because
            // the view is too tall for the ratio.
            float deformation = (this.aspectRatio / (width / height)) - 1.0f;
            // small deviations are left as measured
            if (!(Math.abs(deformation) <= 0.01f)) {
                // Mode 0 shrinks one side to fit, so the example becomes 1000x562. Mode 1 keeps
                // the width, mode 2 keeps the height, and mode 4 grows one side, so the example
                // becomes 1777x1000. Any other mode keeps both measured sizes.
                switch (this.resizeMode) {
                    case 0:
                        if (deformation > 0.0f) {
                            measuredHeight = (int) (width / this.aspectRatio);
                        } else {
                            measuredWidth = (int) (height * this.aspectRatio);
                        }
                        break;
                    case 1:
                        measuredHeight = (int) (width / this.aspectRatio);
                        break;
                    case 2:
                        measuredWidth = (int) (height * this.aspectRatio);
                        break;
                    case 4:
                        if (deformation > 0.0f) {
                            measuredWidth = (int) (height * this.aspectRatio);
                        } else {
                            measuredHeight = (int) (width / this.aspectRatio);
                        }
                        break;
                    default:
                        break;
                }
                // The second measure fixes this view and its children to the adjusted sizes with
                // exact measure specs.
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824),
                        View.MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824));
            }
        }
    }

    public final void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public final void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }
}
