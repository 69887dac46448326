package app.media;

import android.content.Context;

/**
 * The view of an icon overlay. It fills its StickerView, and the container's scale gestures
 * leave it at its size.
 */
public final class ScaleView extends ShapeView {
    public ScaleView(Context context) {
        super(context);
    }
}
