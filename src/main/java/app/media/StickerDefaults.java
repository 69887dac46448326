package app.media;

import kotlinx.coroutines.Dispatchers;

/**
 * spec runs on the main thread.
 */
public abstract class StickerDefaults {
    public static final StickerSpec spec = new StickerSpec(Dispatchers.getMain());
    // Not a compile-time constant, so reading it initializes this class.
    public static final int defaultId = spec.hashCode();
}
