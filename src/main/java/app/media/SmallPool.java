/*
 * Holds one kind number, set in the constructor and never changed.
 */
package app.media;

public final class SmallPool {
    public final int kind;

    public SmallPool(int kind) {
        this.kind = kind;
    }
}
