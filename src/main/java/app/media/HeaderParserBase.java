/*
 * Wraps another ImageHeaderParser and passes each getType and getOrientation call, with its stream
 * or buffer and array pool, straight to it, returning its result and letting its IOException
 * through. These overrides are final, so subclasses cannot change the delegation and can only add
 * members of their own.
 */
package app.media;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Hands every question on to the image library's parser.
 */
public abstract class HeaderParserBase implements ImageHeaderParser {
    /**
     * Set once in the constructor; every parsing call goes to this parser.
     */
    public final ImageHeaderParser parser;

    public HeaderParserBase(ImageHeaderParser parser) {
        this.parser = parser;
    }

    @Override
    public final ImageType getType(InputStream is) throws IOException {
        return parser.getType(is);
    }

    @Override
    public final ImageType getType(ByteBuffer buffer) throws IOException {
        return parser.getType(buffer);
    }

    @Override
    public final int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
        return parser.getOrientation(is, byteArrayPool);
    }

    @Override
    public final int getOrientation(ByteBuffer buffer, ArrayPool byteArrayPool) throws IOException {
        return parser.getOrientation(buffer, byteArrayPool);
    }
}
