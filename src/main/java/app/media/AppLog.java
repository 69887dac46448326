package app.media;

import java.util.logging.Logger;

/** Logger of the background task queues. */
public final class AppLog {
    public static final Logger logger = Logger.getLogger(AppLog.class.getName());
}
