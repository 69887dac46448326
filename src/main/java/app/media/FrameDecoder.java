/*
 * Routes Glide decode requests for video frames to one of three VideoDecoder instances. All three
 * share one bitmap pool, and the one used is chosen by the runtime type of the data.
 */
package app.media;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.IOException;

/**
 * A video frame as a bitmap, read from a file descriptor, an asset descriptor or a buffer.
 */
public final class FrameDecoder implements ResourceDecoder {
    public final Object source;
    public final ResourceDecoder parcelDecoder;
    public final ResourceDecoder assetDecoder;
    public final ResourceDecoder bufferDecoder;

    public FrameDecoder(BitmapPoolStore bitmapPool, Object source) {
        this.source = source;
        this.parcelDecoder = VideoDecoder.parcel(bitmapPool);
        this.assetDecoder = VideoDecoder.asset(bitmapPool);
        this.bufferDecoder = VideoDecoder.byteBuffer(bitmapPool);
    }

    /**
     * A ParcelFileDescriptor goes to the parcel decoder, an AssetFileDescriptor to the asset
     * decoder, and anything else to the buffer decoder. Because handles and decode both route
     * through here, the same data always reaches the same decoder.
     */
    public final ResourceDecoder decoderFor(Object data) {
        if (data instanceof ParcelFileDescriptor) {
            return parcelDecoder;
        }
        return data instanceof AssetFileDescriptor ? assetDecoder : bufferDecoder;
    }

    @Override
    public final boolean handles(Object data, Options options) throws IOException {
        return decoderFor(data).handles(data, options);
    }

    @Override
    public final Resource decode(Object data, int width, int height, Options options) throws IOException {
        return decoderFor(data).decode(data, width, height, options);
    }
}
