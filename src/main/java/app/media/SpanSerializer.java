/*
 * Builds a Bundle for one span, holding its start, end and flags read from the Spanned, plus the
 * caller's type and optional params bundle.
 */
package app.media;

import android.os.Bundle;
import android.text.Spanned;

/**
 * Writes a custom span of a cue's text to a Bundle: its start, end, flags, type and params.
 */
public final class SpanSerializer {
    public static final String SPAN_KEY = KeyNames.forIndex(0);
    public static final String KEY_END = KeyNames.forIndex(1);
    public static final String KEY_FLAGS = KeyNames.forIndex(2);
    public static final String KEY_TYPE = KeyNames.forIndex(3);
    public static final String KEY_PARAMS = KeyNames.forIndex(4);

    public static Bundle serialize(Spanned spanned, Object span, int type, Bundle params) {
        Bundle bundle = new Bundle();
        // On Android, getSpanStart and getSpanEnd return -1 for a span that is not attached to
        // this text.
        bundle.putInt(SPAN_KEY, spanned.getSpanStart(span));
        bundle.putInt(KEY_END, spanned.getSpanEnd(span));
        bundle.putInt(KEY_FLAGS, spanned.getSpanFlags(span));
        bundle.putInt(KEY_TYPE, type);
        // With null params, the key is left out entirely, so a reader sees it as absent.
        if (params != null) {
            bundle.putBundle(KEY_PARAMS, params);
        }
        return bundle;
    }
}
