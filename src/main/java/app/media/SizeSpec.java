/*
 * Immutable set of width, height, left, top and right values; there is no bottom field.
 */
package app.media;

public final class SizeSpec {
    public final int width;
    public final int height;
    public final int left;
    public final int top;
    public final int right;

    public SizeSpec(int width, int height, int left, int top, int right) {
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.right = right;
    }
}
