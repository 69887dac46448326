/*
 * Holds the sixteen lowercase hexadecimal digits, so a digit's value indexes its character.
 */
package app.media;

public final class DoI {
    public static final char[] g = "0123456789abcdef".toCharArray();
}
