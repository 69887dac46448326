/*
 * Holds one integer kind, set once at construction and never changed.
 */
package app.media;

public final class PoolConfig {
    public final int kind;

    public PoolConfig(int kind) {
        this.kind = kind;
    }
}
