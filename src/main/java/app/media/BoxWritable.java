/*
 * Something with a byte size that writes itself to a channel.
 */
package app.media;

import java.nio.channels.WritableByteChannel;

public interface BoxWritable {
    long getSize();

    void writeTo(WritableByteChannel channel);
}
