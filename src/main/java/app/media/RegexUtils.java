package app.media;

public abstract class RegexUtils {

    /** Removes the first match of regex from text. */
    public static String strip(String text, String regex) {
        return text.replaceFirst(regex, "");
    }
}
