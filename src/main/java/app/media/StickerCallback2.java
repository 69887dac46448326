package app.media;

import android.graphics.Bitmap;

/**
 * Callbacks of a bitmap decode: the bounds were read, and the decoded bitmap is ready.
 */
public interface StickerCallback2 {

    void onCallbackFinished();

    void onBitmapDecoded(BitmapTarget target, Bitmap bitmap);
}
