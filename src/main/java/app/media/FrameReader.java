package app.media;

import java.io.Closeable;
import java.io.IOException;

/**
 * Reads the frames of an HTTP/2 connection. nextFrame hands the next frame to handler; it returns
 * false once the stream has ended, and with requireSettings the frame must be the SETTINGS preface.
 */
public interface FrameReader extends Closeable {
    boolean nextFrame(boolean requireSettings, Object handler) throws IOException;
}
