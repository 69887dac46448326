/*
 * Exposes the FontFamily styleable attribute array from the app's resources.
 */
package app.media;

import com.talribex.videoeditor.R;

public final class FontFamilyAttrs {
    public static final int[] fontFamily = R.styleable.FontFamily;
}
