package app.media;

/**
 * A connection kept in the pool for reuse until preventReuse marks it to be closed after use.
 */
public class PooledConnection {
    public boolean noNewExchanges;

    public synchronized void preventReuse() {
        this.noNewExchanges = true;
    }
}
