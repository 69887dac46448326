package app.media;

/** The running count of all values of a multimap. */
public final class MultimapSizeCounter {
    public int count;
}
