/*
 * Forwards to Typeface.create with an explicit weight and italic flag, an overload available from
 * API level 28.
 */
package app.media;

import android.graphics.Typeface;

public abstract class TypefaceHelper {

    public static Typeface createTypeface(Typeface base, int weight, boolean italic) {
        return Typeface.create(base, weight, italic);
    }
}
