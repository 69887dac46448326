/*
 * Glide's transcoder that turns a decoded bitmap into encoded bytes.
 */
package app.media;

import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;

public final class BitmapBytesConverter extends BitmapBytesTranscoder {
    public BitmapBytesConverter(byte unused, int kind) {
        super();
    }
}
