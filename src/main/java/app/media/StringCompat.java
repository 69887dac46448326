/*
 * Compares strings ignoring case, where null equals only null.
 */
package app.media;

public final class StringCompat {
    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
