package app.media;

/** Part of the code's hidden constants: not provided. */
public final class IntMath {
    public static int mix(int a, int b, int c, int d) {
        throw new UnsupportedOperationException("hidden constant");
    }
}
