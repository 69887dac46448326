package app.media;

import android.graphics.Bitmap;

/**
 * What fills the preview around a frame whose aspect differs from the project's: a plain colour,
 * a gradient, or an image (a picked picture or a blurred copy of the frame). Image kinds need a
 * bitmap, which arrives asynchronously; until it is ready the renderer draws no background.
 */
public class FrameBackground {
    public static final int KIND_COLOR = 0;
    public static final int KIND_GRADIENT = 1;
    public static final int KIND_IMAGE = 2;
    public static final int KIND_BLUR = 3;

    public int kind;
    public int color;
    public volatile Bitmap bitmap;

    public FrameBackground(int kind, int color) {
        this.kind = kind;
        this.color = color;
    }

    public boolean requiresBitmap() {
        return kind == KIND_IMAGE || kind == KIND_BLUR;
    }

    public boolean isBitmapReady() {
        Bitmap b = bitmap;
        return b != null && !b.isRecycled();
    }
}
