/*
 * Skips count bytes from source, resets stream streamId with code 9, and removes streamId from
 * connection.pendingPushStreams while holding the connection's lock. An IOException from the skip
 * or the reset is swallowed before the removal, which leaves the id in that set. runOnce returns
 * -1 either way.
 */
package app.media;

import java.io.IOException;

public final class StreamCleanupTask extends NamedValue {
    public final FrameConnection connection;
    public final int streamId;
    public final Utf8Buffer source;
    public final int count;

    public StreamCleanupTask(String name, FrameConnection connection, int streamId, Utf8Buffer source, int count, boolean unused) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.count = count;
    }

    @Override
    public final long runOnce()
    {
        try {
            Utf8Buffer source = this.source;
            int count = this.count;
            source.skip(count);
            connection.writer.resetStream(streamId, 9);
            synchronized (connection) {
                connection.pendingPushStreams.remove(streamId);
            }
        } catch (IOException ignored) {
        }
        return -1L;
    }
}
