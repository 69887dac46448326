package app.media;

/**
 * A holder tagged by kind; the one-object form keeps the app context it was made with. As a
 * provider of the ads graph it gives that context, or itself for the kind it stands for.
 */
public final class PoolHolder implements Provider {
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

    @Override
    public final Object get() {
        return kind == -1 ? context : this;
    }
}
