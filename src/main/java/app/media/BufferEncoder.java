/*
 * Glide's encoder that writes a ByteBuffer's contents to a file.
 */
package app.media;

import com.bumptech.glide.load.model.ByteBufferEncoder;

public final class BufferEncoder extends ByteBufferEncoder {
    public BufferEncoder(int kind) {
        super();
    }
}
