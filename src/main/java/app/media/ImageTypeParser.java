/*
 * Contract for detecting an image's type and its orientation, each from either an InputStream or a
 * ByteBuffer; the two orientation methods also take a BufferPool.
 */
package app.media;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {

    ImageHeaderParser.ImageType getTypeFromStream(InputStream inputStream) throws IOException;

    int getOrientationFromBuffer(ByteBuffer byteBuffer, BufferPool bufferPool) throws IOException;

    ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;

    int getOrientationFromStream(InputStream inputStream, BufferPool bufferPool) throws IOException;
}
