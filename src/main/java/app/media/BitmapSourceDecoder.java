/*
 * Passes both the handles check and decoding straight to the wrapped Glide ResourceDecoder and
 * adds nothing of its own. The class is not final, so a subclass may override either call.
 */
package app.media;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Hands decoding on to one of the image library's decoders.
 */
public class BitmapSourceDecoder implements ResourceDecoder {
    public final ResourceDecoder decoder;

    public BitmapSourceDecoder(ResourceDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
        return decoder.handles(source, options);
    }

    /**
     * width and height are the target size requested for the result, handed on as they are.
     */
    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        return decoder.decode(source, width, height, options);
    }
}
