/*
 * Subclasses the platform ColorDrawable unchanged, filling its bounds with one color.
 */
package app.media;

import android.graphics.drawable.ColorDrawable;

/** A plain color background. */
public final class ColorDrawable2 extends ColorDrawable {

    public ColorDrawable2(int color) {
        super(color);
    }
}
