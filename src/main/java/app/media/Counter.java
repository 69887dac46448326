/*
 * Holds one kind number, fixed at construction.
 */
package app.media;

public final class Counter {
    public final int kind;

    public Counter(int kind) {
        this.kind = kind;
    }
}
