/*
 * Drives a FrameReader over one connection until its input ends, then shuts the connection down
 * and closes the reader.
 */
package app.media;

import java.io.IOException;

public final class FrameReaderTask implements ValueProvider
{
    public final FrameConnection connection;
    public final FrameReader reader;

    public FrameReaderTask(FrameConnection connection, FrameReader reader)
    {
        this.connection = connection;
        this.reader = reader;
    }

    // Reads the preface and then frames until the stream ends, closing the connection with matching codes
    @Override
    public final Object provide()
    {
        FrameConnection connection = this.connection;
        FrameReader reader = this.reader;
        try {
            // A false first read means the input ended before the preface, so it is raised as an
            // IOException and takes the codes 2, 2 shutdown below.
            if (!reader.nextFrame(true, this)) {
                throw new IOException("Required SETTINGS preface not received");
            }
            while (reader.nextFrame(false, this)) {}
        } catch (IOException e) {
            connection.close(2, 2, e);
            HexUtils.closeQuietly(reader);
            return ResultCode.INSTANCE;
        } catch (Throwable e) {
            // Other throwables close with codes 3, 3 and are rethrown once the reader is closed.
            connection.close(3, 3, null);
            HexUtils.closeQuietly(reader);
            throw e;
        }
        connection.close(1, 9, null);
        HexUtils.closeQuietly(reader);
        return ResultCode.INSTANCE;
    }
}
