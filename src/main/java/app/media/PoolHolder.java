package app.media;

/**
 * A holder tagged by kind; the one-object form keeps the app context it was made with.
 */
public final class PoolHolder {
    public final int kind;
    public final Object context;

    public PoolHolder(int kind) {
        this.kind = kind;
        this.context = null;
    }

    public PoolHolder(Object context) {
        this.kind = -1;
        this.context = context;
    }
}
