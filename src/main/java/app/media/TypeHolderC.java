/*
 * Holds an int kind that is fixed when the object is built.
 */
package app.media;

public final class TypeHolderC {
    public final int kind;

    public TypeHolderC(int kind) {
        this.kind = kind;
    }
}
