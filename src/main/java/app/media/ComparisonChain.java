package app.media;

/** Starts a comparison chain from a first result. */
public final class ComparisonChain {
    public static ComparisonBuilder begin(int result) {
        return ComparisonBuilder.INSTANCE.compareInts(result, 0);
    }
}
