package app.media;

import android.util.Log;

/** Message building for checks and log lines. */
public final class TextUtil {
    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String replaceAll(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }

    public static String buildMessage(Object value, String prefix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    /** Logs prefix and value as a warning. */
    public static void reportNumber(int value, String prefix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        Log.w("WavHeaderReader", builder.toString());
    }

    /** Part of the code's hidden constants: not provided. */
    public static int combine(int a, int b, int c, int d) {
        throw new UnsupportedOperationException("hidden constant");
    }
}
