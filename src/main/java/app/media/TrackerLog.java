package app.media;

import android.util.Log;

/**
 * The background-work logger: messages at or above minimumLevel go to logcat under "WM-" tags.
 * defaultColor is the colour it gives when used as a progress colour source.
 */
public final class TrackerLog {
    public static TrackerLog instance;

    public final int minimumLevel;
    public int defaultColor;

    public TrackerLog(int minimumLevel) {
        this.minimumLevel = minimumLevel;
    }

    public static synchronized TrackerLog get() {
        if (instance == null) {
            instance = new TrackerLog(Log.INFO);
        }
        return instance;
    }

    /** "WM-" and the tag, cut to the 23 characters logcat allows. */
    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public static String makeTag(String tag) {
        return tagWithPrefix(tag);
    }

    public static String tagOf(String tag) {
        return tagWithPrefix(tag);
    }

    public static String tagFor(String tag) {
        return tagWithPrefix(tag);
    }

    public final void debug() {
        if (minimumLevel <= Log.DEBUG) {
            Log.d(tagWithPrefix("Tracker"), "debug");
        }
    }

    public final void log() {
        if (minimumLevel <= Log.DEBUG) {
            Log.d(tagWithPrefix("Tracker"), "event");
        }
    }
}
