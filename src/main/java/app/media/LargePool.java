/*
 * Holds nothing but a kind number that is fixed when the object is built.
 */
package app.media;

public final class LargePool {
    public final int kind;

    public LargePool(int kind) {
        this.kind = kind;
    }
}
