package app.media;

import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder;

/**
 * Bitmaps through the sampler: kind 0 reads a buffer, kind 1 a file descriptor.
 */
public final class SampledBitmapDecoder extends BitmapSourceDecoder {
    public SampledBitmapDecoder(BitmapSampler sampler, int kind) {
        super(kind == 1 ? new ParcelFileDescriptorBitmapDecoder(sampler.downsampler) : new ByteBufferBitmapDecoder(sampler.downsampler));
    }
}
