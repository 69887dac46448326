/*
 * Adds nothing to Glide's GifDrawable. The constructor hands the decoder, bitmap pool, frame
 * transformation, target size and first frame unchanged to the superclass, so playback is
 * GifDrawable's own.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class AnimatedDrawable extends GifDrawable {
    public AnimatedDrawable(Context context, GifDecoder decoder, BitmapPool bitmapPool, Transformation<Bitmap> transformation, int width, int height, Bitmap firstFrame) {
        super(context, decoder, bitmapPool, transformation, width, height, firstFrame);
    }
}
