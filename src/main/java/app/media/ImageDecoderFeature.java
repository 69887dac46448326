package app.media;

/**
 * Feature flag key: bitmaps are decoded by the platform image decoder on API 28 and above.
 */
public final class ImageDecoderFeature {
}
