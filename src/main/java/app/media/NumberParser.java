package app.media;

import kotlin.text.StringsKt;

public abstract class NumberParser {

    /** Decimal text to an Integer, or null when it is not a valid int. */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
