/*
 * Receives a bitmap with its BitmapTarget, or a cancellation notice.
 */
package app.media;

import android.graphics.Bitmap;

public interface Renderer2 {

    void onBitmapReady(BitmapTarget target, Bitmap bitmap);

    void onCancelled();

}
