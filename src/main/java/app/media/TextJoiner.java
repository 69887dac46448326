/*
 * Appends every part, then returns the builder's full text, including what was already there.
 */
package app.media;

public final class TextJoiner {
    public static String join(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
