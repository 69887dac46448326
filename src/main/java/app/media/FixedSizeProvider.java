package app.media;

/**
 * The size thumbnails are loaded at: kind 2 is a square of size pixels.
 */
public final class FixedSizeProvider {
    public final int size;
    public final int kind;

    public FixedSizeProvider(int size, int kind) {
        this.size = size;
        this.kind = kind;
    }

    public final int[] getSize() {
        return new int[]{this.size, this.size};
    }
}
