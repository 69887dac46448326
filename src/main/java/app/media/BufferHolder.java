/*
 * Holds only an integer kind, set once at construction.
 */
package app.media;

public final class BufferHolder {
    public final int kind;

    public BufferHolder(int kind) {
        this.kind = kind;
    }
}
