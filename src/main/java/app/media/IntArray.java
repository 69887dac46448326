/*
 * Wraps an int array and its length, with element-by-element equality, a 31-based hash and a
 * bracketed list as text.
 */
package app.media;

import java.io.Serializable;

public final class IntArray implements Serializable {
    public static final IntArray EMPTY = new IntArray(new int[0]);
    public final int[] values;
    public final int length;

    /**
     * The array is kept by reference, not copied, so later changes to it show through this object.
     */
    public IntArray(int[] values) {
        int length = values.length;
        this.values = values;
        this.length = length;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IntArray)) {
            return false;
        }
        IntArray other = (IntArray) object;
        int i = other.length;
        int i2 = this.length;
        if (i2 != i) {
            return false;
        }
        for (int i3 = 0; i3 < i2; i3++) {
            Preconditions.checkElementIndex(i3, i2);
            int i4 = this.values[i3];
            Preconditions.checkElementIndex(i3, other.length);
            if (i4 != other.values[i3]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts at 1 and folds in each value as hash × 31 + value. Example: [1, 2] gives (31 + 1) ×
     * 31 + 2 = 994.
     */
    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.length; i2++) {
            i = (i * 31) + this.values[i2];
        }
        return i;
    }

    /**
     * An empty array gives []; otherwise the values are joined by a comma and a space, as in [1,
     * 2].
     */
    @Override
    public final String toString() {
        int i = this.length;
        if (i == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder(i * 5);
        sb.append('[');
        sb.append(this.values[0]);
        for (int i2 = 1; i2 < i; i2++) {
            sb.append(", ");
            sb.append(this.values[i2]);
        }
        sb.append(']');
        return sb.toString();
    }
}
