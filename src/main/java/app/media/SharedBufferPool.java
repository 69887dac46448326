package app.media;

/** A pool of buffers shared across the app; kind tells which pool it is. */
public final class SharedBufferPool {
    public final int kind;

    public SharedBufferPool(int kind) {
        this.kind = kind;
    }
}
