/*
 * Copies the rest of an input stream to an output stream with Guava's ByteStreams and returns the
 * byte count.
 */
package app.media;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    public static long copy(InputStream in, OutputStream out) throws IOException {
        return ByteStreams.copy(in, out);
    }
}
