/*
 * Sends one window update of increment for stream streamId on the connection's writer. If the
 * write throws, the connection is closed with codes 2, 2 and the exception. runOnce returns -1
 * either way.
 */
package app.media;

import java.io.IOException;

public final class WindowUpdateTask extends NamedValue
{
    public final FrameConnection connection;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(String name, FrameConnection connection, int streamId, long increment)
    {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final long runOnce()
    {
        FrameConnection connection = this.connection;
        try {
            connection.writer.windowUpdate(streamId, increment);
        } catch (IOException e) {
            connection.close(2, 2, e);
        }
        return -1L;
    }
}
