/*
 * Glide's transcoder that wraps a decoded bitmap in a BitmapDrawable tied to the given resources.
 */
package app.media;

import android.content.res.Resources;

import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder;

public final class BitmapToDrawableTranscoder extends BitmapDrawableTranscoder {
    public BitmapToDrawableTranscoder(Resources resources) {
        super(resources);
    }
}
