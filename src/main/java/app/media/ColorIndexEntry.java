/*
 * Immutable pair of a color index and a float ratio.
 */
package app.media;

public final class ColorIndexEntry {
    public final int colorIndex;
    public final float ratio;

    public ColorIndexEntry(int colorIndex, float ratio) {
        this.colorIndex = colorIndex;
        this.ratio = ratio;
    }
}
