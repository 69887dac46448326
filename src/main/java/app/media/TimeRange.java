package app.media;

/** A range from start to end of a source, each end inclusive or not. */
public final class TimeRange {
    public final Object source;
    public final long start;
    public final long end;
    public final boolean startInclusive;
    public final boolean endInclusive;

    public TimeRange(Object source, long start, long end, boolean startInclusive, boolean endInclusive) {
        this.source = source;
        this.start = start;
        this.end = end;
        this.startInclusive = startInclusive;
        this.endInclusive = endInclusive;
    }

    /** Orders by start, then by end. */
    public static int compare(TimeRange first, TimeRange second) {
        return ComparisonBuilder.INSTANCE.compareWith(first.start, second.start, CompareMode.NATURAL)
                .compareWith(first.end, second.end, CompareMode.NATURAL)
                .result();
    }
}
