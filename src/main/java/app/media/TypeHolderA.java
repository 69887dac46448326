/*
 * Holds an int kind that is fixed when the object is built.
 */
package app.media;

public final class TypeHolderA {
    public final int kind;

    public TypeHolderA(int kind) {
        this.kind = kind;
    }
}
