package app.media;

/**
 * An immutable run of bytes; EMPTY has none.
 */
public abstract class ByteData {
    public static final ByteData EMPTY = new ByteArrayData(new byte[0]);
}
