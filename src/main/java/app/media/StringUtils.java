/*
 * Forwards each call to the matching kotlin.text.StringsKt function. Single-character searches and
 * findIndex are always case-sensitive, while the string searches and indexOfAny pass the caller's
 * ignoreCase through.
 */
package app.media;

import java.util.List;
import kotlin.text.StringsKt;

/** Text searches of kotlin.text; the int mask argument says which arguments the caller left out. */
public final class StringUtils {

    public static final boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    public static final boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static final boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static final int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static final int indexOfChar(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static final int indexOf(CharSequence text, String part, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, part, startIndex, ignoreCase);
    }

    public static final int indexOfString(CharSequence text, String part, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, part, startIndex, ignoreCase);
    }

    /**
     * Searches backward from the last index, so it gives the start of the last occurrence of part,
     * or -1; "abab" with part "ab" gives 2.
     */
    public static final int findIndex(CharSequence text, int mask, String part) {
        return StringsKt.lastIndexOf(text, part, text.length() - 1, false);
    }

    public static final int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    public static final boolean regionMatches(CharSequence text, int offset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatches(text, offset, other, otherOffset, length, ignoreCase);
    }

    /**
     * Removes leading and trailing characters that Kotlin counts as whitespace.
     */
    public static final CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * Splits on any of the delimiters, case-sensitive, with no limit on pieces; adjacent
     * delimiters leave empty strings, so "a,,b" on "," gives a, empty, b.
     */
    public static final List split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
