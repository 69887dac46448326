package app.media;

/**
 * A folder row of the media chooser: its name, how many items it holds, and value, the item its
 * thumbnail is loaded from.
 */
public final class ListEntry {
    public final String name;
    public final int count;
    public final Object value;

    public ListEntry(String name, int count, Object value) {
        this.name = name;
        this.count = count;
        this.value = value;
    }
}
