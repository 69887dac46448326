/*
 * Subclasses implement onFontLoaded and onFailed. ResourcesCompat's retrieval callbacks forward
 * straight to them, and postFailure goes through callbackFailAsync, which ends in
 * onFontRetrievalFailed and so in onFailed. The static helpers need no instance and keep no state.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.MaterialResources;

import java.util.Collections;
import java.util.List;

/**
 * A font load callback (onFontLoaded or onFailed, reported on the main thread), and state and
 * range checks, bundle key names, list swaps and string joins.
 */
public abstract class StringUtil extends ResourcesCompat.FontCallback {
    public abstract void onFontLoaded(Typeface typeface);

    public abstract void onFailed(int reason);

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        onFontLoaded(typeface);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        onFailed(reason);
    }

    /** Reports the failure reason on the main thread. */
    public final void postFailure(int reason) {
        callbackFailAsync(reason, null);
    }

    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Unlike check, a failure here is reported as a bad argument and carries message.
     */
    public static void checkTrue(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Accepts 0 <= start <= end <= length; for example start 2, end 5, length 4 throws with all
     * three values in the message.
     */
    public static void checkRange(int start, int end, int length) {
        if (start < 0 || end < start || end > length) {
            throw new IndexOutOfBoundsException("start=" + start + " end=" + end + " length=" + length);
        }
    }

    /** The bundle key of field number index, in radix 36. */
    public static String keyFor(int index) {
        // For example, index 35 gives "z" and index 36 gives "10".
        return Integer.toString(index, Character.MAX_RADIX);
    }

    public static String keyName(int index) {
        return keyFor(index);
    }

    public static void swap(List list, int i, int j) {
        Collections.swap(list, i, j);
    }

    /**
     * Appends to the caller's builder and returns its whole content, so any text already in
     * builder stays at the front.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
