/*
 * Helpers that append string pieces to a StringBuilder the caller owns.
 */
package app.media;

public final class TextAppender {
    /**
     * Changes builder in place and returns nothing; a null part appends "null".
     */
    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }

    /**
     * Returns the builder's whole text, not only the part just added.
     */
    public static String appendNumber(int number, String prefix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(number);
        return builder.toString();
    }
}
