package app.media;

import java.io.Closeable;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An HTTP/2 connection: writer sends its frames, pendingPushStreams holds the ids of pushed
 * streams not yet handled. close(connectionCode, streamCode, cause) shuts it down with those
 * error codes (1 no error, 2 protocol error, 3 internal error, 9 cancel).
 */
public abstract class FrameConnection implements Closeable {
    public final FrameWriter writer;
    public final Set<Integer> pendingPushStreams = new LinkedHashSet<>();

    public FrameConnection(FrameWriter writer) {
        this.writer = writer;
    }

    public abstract void close(int connectionCode, int streamCode, IOException cause);

    @Override
    public void close() {
        close(1, 9, null);
    }

    /** Writes the frames of a connection. */
    public interface FrameWriter {
        void ping(int payload1, int payload2, boolean ack) throws IOException;

        void resetStream(int streamId, int errorCode) throws IOException;

        void windowUpdate(int streamId, long increment) throws IOException;
    }
}
