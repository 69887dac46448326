package app.media;

/** The running count of all values of a multimap. */
public final class SizeCounter {
    public int count;
}
