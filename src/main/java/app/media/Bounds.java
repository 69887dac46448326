/*
 * Holds four immutable integer edge values and converts them to and from platform Insets. The of
 * factory maps all-zero values to the shared EMPTY instance, while equals and hashCode compare by
 * value, so equality holds however an instance was created.
 */
package app.media;

import android.graphics.Insets;

public final class Bounds {
    public static final Bounds EMPTY = new Bounds(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Bounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static Bounds fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * Takes the larger value on each edge; (1, 5, 0, 2) and (3, 2, 0, 2) give (3, 5, 0, 2).
     */
    public static Bounds max(Bounds a, Bounds b) {
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public static Bounds of(int left, int top, int right, int bottom) {
        // Returns EMPTY rather than a new object only when all four values are zero.
        return left == 0 && top == 0 && right == 0 && bottom == 0 ? EMPTY : new Bounds(left, top, right, bottom);
    }

    public final Insets toPlatformInsets() {
        return PlatformInsets.create(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && getClass() == other.getClass()) {
            Bounds bounds = (Bounds) other;
            if (this.bottom != bounds.bottom) {
                return false;
            } else if (this.left != bounds.left) {
                return false;
            } else if (this.right != bounds.right) {
                return false;
            } else {
                return this.top == bounds.top;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the edges with multiplier 31 in left, top, right, bottom order; (1, 2, 3, 4)
        // hashes to 31810.
        int result = this.left;
        result = 31 * result + this.top;
        result = 31 * result + this.right;
        result = 31 * result + this.bottom;
        return result;
    }

    @Override
    public final String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }
}
