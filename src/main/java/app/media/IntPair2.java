/*
 * Immutable pair of a frame index and an overlay id.
 */
package app.media;

public final class IntPair2 {
    public final int frameIndex;
    public final int overlayId;

    public IntPair2(int frameIndex, int overlayId) {
        this.frameIndex = frameIndex;
        this.overlayId = overlayId;
    }
}
