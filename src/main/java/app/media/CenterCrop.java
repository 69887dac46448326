/*
 * Forwards both downsampling decisions to Glide's CENTER_OUTSIDE, and the shared INSTANCE scales
 * the source until it covers the request on both sides.
 */
package app.media;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** The centre-crop downsampling of image loads (Glide's CENTER_OUTSIDE). */
public final class CenterCrop extends DownsampleStrategy {
    public static final CenterCrop INSTANCE = new CenterCrop();

    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        // Takes the larger of the two side ratios: a 400x200 source for a 100x100 request gives
        // max(0.25, 0.5) = 0.5.
        return CENTER_OUTSIDE.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }

    @Override
    public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        // Uses the same rounding as CENTER_OUTSIDE, so the sample size agrees with the scale
        // factor above.
        return CENTER_OUTSIDE.getSampleSizeRounding(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }
}
