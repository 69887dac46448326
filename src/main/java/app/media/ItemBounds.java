package app.media;

/**
 * A scratch rectangle for an item's edges.
 */
public final class ItemBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
