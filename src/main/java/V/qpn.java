package V;

import app.media.TrackerLog;

/**
 * The background-work logger as StopWorkRunnable names it: B makes a tag, D gets the logger, g
 * writes a debug line.
 */
public final class qpn {
    public final TrackerLog log;

    public qpn(TrackerLog log) {
        this.log = log;
    }

    public static String B(String tag) {
        return TrackerLog.tagWithPrefix(tag);
    }

    public static qpn D() {
        return new qpn(TrackerLog.get());
    }

    public final void g() {
        log.debug();
    }
}
