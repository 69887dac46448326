/*
 * Packs a span's start, end, flags and a caller-given index into a Bundle under short keys, with
 * optional extras.
 */
package app.media;

import android.os.Bundle;
import android.text.Spanned;

public abstract class SpanBundles {
    static {
        // Makes sure TimeUtil is initialized first
        String unused = TimeUtil.DEFAULT_VALUE;
    }

    /**
     * The keys are the base-36 strings "0" through "4".
     */
    public static final String KEY_START = Integer.toString(0, 36);
    public static final String KEY_END = Integer.toString(1, 36);
    public static final String KEY_FLAGS = Integer.toString(2, 36);
    public static final String KEY_INDEX = Integer.toString(3, 36);
    public static final String KEY_EXTRAS = Integer.toString(4, 36);

    public static Bundle spanToBundle(Spanned text, Object span, int index, Bundle extras) {
        Bundle bundle = new Bundle();
        // The start, end and flags are read from the Spanned text, so the span should be attached
        // to that text.
        bundle.putInt(KEY_START, text.getSpanStart(span));
        bundle.putInt(KEY_END, text.getSpanEnd(span));
        bundle.putInt(KEY_FLAGS, text.getSpanFlags(span));
        bundle.putInt(KEY_INDEX, index);
        // When no extras are given, the extras key is absent rather than null.
        if (extras != null) {
            bundle.putBundle(KEY_EXTRAS, extras);
        }
        return bundle;
    }
}
