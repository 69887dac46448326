/*
 * Maps an element type code to array facts: code 0 means a byte array of 1-byte elements, and any
 * other code is treated as an int array of 4-byte elements.
 */
package app.media;

public final class ArrayElementInfo {

    public final int elementType;

    public ArrayElementInfo(int elementType) {
        this.elementType = elementType;
    }

    /**
     * The cast follows elementType, so an array whose real type doesn't match it throws
     * ClassCastException.
     */
    public final int lengthOf(Object array) {
        switch (elementType) {
            case 0:
                return ((byte[]) array).length;
            default:
                return ((int[]) array).length;
        }
    }

    public final int elementSize() {
        switch (elementType) {
            case 0:
                return 1;
            default:
                return 4;
        }
    }

}
