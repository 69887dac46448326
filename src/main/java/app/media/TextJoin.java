/*
 * Concatenation helpers. build appends both strings, then returns all of the builder's text,
 * earlier contents included.
 */
package app.media;

public final class TextJoin {
    public static String join(String prefix, int value) {
        return prefix + value;
    }

    public static String build(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
