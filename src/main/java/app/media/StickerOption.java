/*
 * Immutable id, colour and weight entry; the two-argument constructor sets the weight to 1.
 */
package app.media;

public final class StickerOption {
    public final int id;
    public final int color;
    public final float weight;

    public StickerOption(int id, int color) {
        this(1f,id,color);
    }

    public StickerOption(float weight, int id, int color) {
        this.id = id;
        this.color = color;
        this.weight = weight;
    }
}
