/*
 * Replaces every literal occurrence of target; no regex is used.
 */
package app.media;

public final class TextReplacer {
    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}
