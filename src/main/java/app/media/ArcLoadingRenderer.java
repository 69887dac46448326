/*
 * Fields take effect only when applySize or applyColors runs, so set them first. applySize passes
 * lineWidth, color and durationMs to apply, while applyColors only recolors paint.
 */
package app.media;

import android.content.Context;

/**
 * Arc spinner. applySize() and applyColors() take the fields into the drawing.
 */
public final class ArcLoadingRenderer extends SpinnerDrawable {
    public float lineWidth = 2.5f;
    public float borderWidth = 2.5f;
    public float scale = 1.0f;
    public float arrowWidth = 10.0f;
    public float arrowHeight = 5.0f;
    public int mode;
    /**
     * -1 is opaque white as an ARGB int.
     */
    public int color = -1;
    public long durationMs = 1333;

    public ArcLoadingRenderer(Context context) {
        super(context);
    }

    public final void applySize() {
        // At scale 1, density 2 gives 56 * 2 = 112 pixels.
        sizePx = (int) (56 * density * scale);
        apply(lineWidth, color, durationMs, -1);
    }

    public final void applyColors() {
        paint.setColor(color);
    }
}
