package app.media;

import android.content.res.Resources;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder;
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;

/**
 * A decoder built on another: a stream through the sampler, a bitmap decoder wrapped into
 * drawables, or a resource drawable drawn into a bitmap.
 */
public final class WrappingDecoder extends BitmapSourceDecoder {
    public WrappingDecoder(BitmapSampler sampler, int kind, ByteArrayPool arrayPool) {
        super(new StreamBitmapDecoder(sampler.downsampler, arrayPool));
    }

    public WrappingDecoder(Resources resources, ResourceDecoder bitmapDecoder) {
        super(new BitmapDrawableDecoder(resources, bitmapDecoder));
    }

    public WrappingDecoder(UriDrawableDecoder drawableDecoder, int kind, BitmapPoolStore bitmapPool) {
        super(new ResourceBitmapDecoder(drawableDecoder, bitmapPool));
    }
}
