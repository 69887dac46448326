package app.media;

import kotlin.internal.ProgressionUtilKt;

/**
 * The ints from start to end by step (kotlin.ranges.IntProgression). end is the last value the
 * progression reaches, so 1..10 by 2 ends at 9.
 */
public class RangeBase {
    public final int start;
    public final int end;
    public final int step;

    public RangeBase(int start, int end, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.start = start;
        this.end = ProgressionUtilKt.getProgressionLastElement(start, end, step);
        this.step = step;
    }

    public boolean isEmpty() {
        return this.step > 0 ? this.start > this.end : this.start < this.end;
    }
}
