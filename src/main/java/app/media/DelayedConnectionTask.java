/*
 * Runs one deferred write on a frame connection: mode 0 sends a ping built from streamId and
 * value, and any other mode resets stream streamId with value as its code. If the write throws
 * IOException, the connection is closed with codes 2, 2 and the exception. runOnce returns -1 from
 * both branches.
 */
package app.media;

import java.io.IOException;

public final class DelayedConnectionTask extends NamedValue
{
    /**
     * Zero selects the ping; every other value selects the stream reset.
     */
    public final int mode;
    public final FrameConnection connection;
    public final int streamId;
    public final int value;

    public DelayedConnectionTask(String name, FrameConnection connection, int streamId, int value, int mode)
    {
        super(name, true);
        this.mode = mode;
        this.connection = connection;
        this.streamId = streamId;
        this.value = value;
    }

    @Override
    public final long runOnce()
    {
        switch (this.mode)
        {
            case 0:
                try {
                    connection.writer.ping(streamId, value, true);
                } catch (IOException e) {
                    connection.close(2, 2, e);
                }
                return -1L;
            default:
                try {
                    // Keeps the catch valid for a call that throws IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.writer.resetStream(streamId, value);
                } catch (IOException e) {
                    connection.close(2, 2, e);
                }
                return -1L;
        }
    }
}
