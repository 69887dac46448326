/*
 * Wraps Glide's DrawableBytesTranscoder as a ResourceTranscoder. Each transcode call goes
 * unchanged to one instance, built from the given bitmap pool and the transcoders for bitmaps and
 * animations.
 */
package app.media;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class DrawableToBytesTranscoder implements ResourceTranscoder {
    public final DrawableBytesTranscoder transcoder;

    public DrawableToBytesTranscoder(BitmapPoolStore bitmapPool, ResourceTranscoder bitmapTranscoder, ResourceTranscoder animationTranscoder) {
        // Glide's transcoder picks the bitmap or animation transcoder by the drawable inside the
        // resource.
        this.transcoder = new DrawableBytesTranscoder(bitmapPool, bitmapTranscoder, animationTranscoder);
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        return transcoder.transcode(resource, options);
    }
}
