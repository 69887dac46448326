/*
 * Java-callable forms of Kotlin string helpers: split with any delimiter, lines, indexOf, and
 * equals.
 */
package V;

import java.util.List;
import kotlin.text.StringsKt;

public final class DBx {

    public static final List Zo(CharSequence text, String[] delimiters) {
        // Case-sensitive, and a limit of 0 means no limit on the number of parts.
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static final List Zj(CharSequence text) {
        return StringsKt.lines(text);
    }

    public static final int ZV(CharSequence text, int mask, String part) {
        // mask has no effect here; the search starts at index 0 and is case-sensitive.
        return StringsKt.indexOf(text, part, 0, false);
    }

    public static final boolean ZD(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
