/*
 * Holds an int kind that is fixed when the object is built.
 */
package app.media;

public final class TypeHolderB {
    public final int kind;

    public TypeHolderB(int kind) {
        this.kind = kind;
    }
}
