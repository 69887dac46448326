package app.media;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * A watchdog timeout whose reached state is reported as a SocketTimeoutException.
 */
public class StreamTimeout extends WatchdogTimeout {
    public IOException newTimeoutException(IOException cause) {
        SocketTimeoutException e = new SocketTimeoutException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }
}
