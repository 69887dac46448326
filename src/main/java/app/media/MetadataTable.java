package app.media;

/**
 * A flatbuffer table read with absolute positions from buffer: the table starts at tableStart and
 * its vtable of vtableSize bytes at vtableStart.
 */
public final class MetadataTable {
    public Object buffer;
    public int tableStart;
    public int vtableStart;
    public int vtableSize;
}
