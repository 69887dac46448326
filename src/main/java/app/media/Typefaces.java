/*
 * Hands a typeface request for a weight through to AppUtils.
 */
package app.media;

import android.content.Context;
import android.graphics.Typeface;

public abstract class Typefaces {

    public static Typeface get(Context context, int weight) {
        return AppUtils.getIranYekanTypeface(context, weight);
    }
}
