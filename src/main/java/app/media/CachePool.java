/*
 * Holds one integer kind, fixed at construction and never changed.
 */
package app.media;

public final class CachePool {
    public final int kind;

    public CachePool(int kind) {
        this.kind = kind;
    }
}
