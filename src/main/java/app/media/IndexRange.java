package app.media;

public final class IndexRange {
    /**
     * Shared instance with start 1, end 0 and index 0, so its start lies past its end.
     */
    public static final IndexRange EMPTY = new IndexRange(1, 0, 0);
    public final int start;
    public final int end;
    public final int index;

    public IndexRange(int start, int end, int index) {
        this.start = start;
        this.end = end;
        this.index = index;
    }
}
