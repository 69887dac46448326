/*
 * Calls Kotlin's StringsKt.contains, which ignores case when ignoreCase is true.
 */
package app.media;

import kotlin.text.StringsKt;

public abstract class TextMatch {

    public static boolean contains(String text, String part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }
}
