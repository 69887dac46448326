/*
 * Immutable holder for left, top, width and height plus an enabled flag, all set once; the
 * constructor takes enabled first.
 */
package app.media;

public final class TrimRect {
    public final int left;
    public final int top;
    public final int width;
    public final boolean enabled;
    public final int height;

    public TrimRect(boolean enabled, int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.enabled = enabled;
        this.height = height;
    }
}
