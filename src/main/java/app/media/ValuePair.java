package app.media;

/**
 * The zoom of a clip: scale is its factor; mirrored tells that the clip fills the frame along the
 * other axis.
 */
public final class ValuePair {
    public final Boolean mirrored;
    public final Float scale;

    public ValuePair(Boolean mirrored, Float scale) {
        this.mirrored = mirrored;
        this.scale = scale;
    }
}
