package app.media;

public final class ArgumentChecks {
    public static void check(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message is built only on failure: each %s takes the next argument in turn.
     */
    public static void check(boolean ok, String template, long value) {
        if (!ok) {
            throw new IllegalArgumentException(template.replaceFirst("%s", String.valueOf(value)));
        }
    }
}
