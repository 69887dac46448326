package app.media;

/** A sticker of a pack: its id, width-to-height ratio and the credit shown under it (or null). */
public final class AspectRatioEntry {
    public final int id;
    /** The sticker's animation, by the same id. */
    public final int resource;
    public final float ratio;
    public final String label;

    public AspectRatioEntry(int id, float ratio) {
        this(ratio, id, null);
    }

    public AspectRatioEntry(float ratio, int id, String label) {
        this.id = id;
        this.resource = id;
        this.ratio = ratio;
        this.label = label;
    }
}
