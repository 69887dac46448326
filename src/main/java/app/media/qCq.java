package app.media;

import com.bumptech.glide.gifdecoder.GifHeader;

import java.nio.ByteBuffer;

/**
 * A pooled GIF header parser: q is the data being read and Z the header being filled.
 */
public final class qCq {
    public ByteBuffer q;
    public GifHeader Z;
}
