package app.media;

import android.util.DisplayMetrics;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.util.List;

/**
 * The image library's down-sampler for the given parsers, display and pools.
 */
public final class BitmapSampler {
    public final Downsampler downsampler;

    public BitmapSampler(List parsers, DisplayMetrics displayMetrics, BitmapPoolStore bitmapPool, ByteArrayPool arrayPool) {
        this.downsampler = new Downsampler(parsers, displayMetrics, bitmapPool, arrayPool);
    }
}
