/*
 * With ignoreCase, both strings are lowercased in the default locale first, so results can differ
 * between locales.
 */
package app.media;

public final class TextSearch {
    public static boolean contains(String text, String other, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.contains(other);
        }
        return text.toLowerCase().contains(other.toLowerCase());
    }
}
