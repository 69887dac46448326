package app.media;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * DEFAULT runs blocking work on the IO pool.
 */
public final class StickerSpec extends StickerStyle {
    public static final StickerSpec DEFAULT = new StickerSpec(Dispatchers.getIO());

    public StickerSpec(CoroutineDispatcher target) {
        super(target);
    }
}
