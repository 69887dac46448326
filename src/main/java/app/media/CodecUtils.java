/*
 * Groups small helpers: null-tolerant equality checks, wrappers over kotlinx's thread-context
 * update and restore, and a text spacer that stretches joined Arabic letters with tatweels.
 */
package app.media;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

import java.util.Objects;

public final class CodecUtils {
    /**
     * The kotlinx sentinel for a context that has no thread elements.
     */
    public static final Object NO_ELEMENTS = ThreadContextKt.NO_THREAD_ELEMENTS;

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean mapsEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * True only when payload is an Integer equal to value; a Long with the same number, or a null
     * payload, gives false.
     */
    public static boolean hasPayload(Object payload, int value) {
        return Objects.equals(payload, Integer.valueOf(value));
    }

    /**
     * The text with value tatweels (U+0640) after each Arabic letter that joins the next one, the
     * character spacing EditorActivity.editSelectedText strips again; value 0 keeps the text.
     */
    public static String compose(String prefix, int value) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < prefix.length(); i++) {
            char c = prefix.charAt(i);
            out.append(c);
            // A tatweel run goes in only between two letters. The current char must lie in
            // U+0626..U+064A and be outside the listed set, and the next char must lie in
            // U+0621..U+064A, so the last char never gets one. For example, value 2 on a
            // two-letter word whose first letter passes gives letter, two tatweels, letter; a zero
            // or negative value adds nothing.
            if (i + 1 < prefix.length() && c >= '\u0626' && c <= '\u064A' && "\u0627\u0629\u062F\u0630\u0631\u0632\u0648".indexOf(c) < 0 && prefix.charAt(i + 1) >= '\u0621' && prefix.charAt(i + 1) <= '\u064A') {
                for (int n = 0; n < value; n++) out.append('\u0640');
            }
        }
        return out.toString();
    }

    /**
     * Returns the previous state, which must be handed to restoreContext on the same thread after
     * the work that needs the updated context.
     */
    public static Object updateContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreContext(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
