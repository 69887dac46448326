/*
 * Upper-case hexadecimal digits, indexed by nibble value 0 to 15.
 */
package app.media;

public final class HexDigits {
    public static final char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
}
