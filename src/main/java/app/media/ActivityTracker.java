/*
 * Holds the current activity through a weak reference, so it can be named in crash reports without
 * being kept alive. report always logs the throwable. It writes a file named by the current
 * millisecond time only when enabled is true and crashDir is set.
 */
package app.media;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;

/**
 * Keeps the resumed activity (set by ActivityTracker2) and writes crash reports into crashDir
 * while enabled (prefs AB/AP).
 */
public final class ActivityTracker {
    public static WeakReference<Activity> currentActivity;
    public static boolean firstLaunch;
    public static File crashDir;
    public static boolean enabled;
    public static Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Returns null both when no activity was recorded and when the recorded one has been
     * collected.
     */
    public static final Activity current() {
        WeakReference<Activity> ref = currentActivity;
        if (ref == null) {
            return null;
        }
        return ref.get();
    }

    public static final void report(Throwable th) {
        Log.e("ActivityTracker", "error", th);
        File dir = crashDir;
        if (!enabled || dir == null) {
            return;
        }
        // Any failure while writing the report is swallowed, so report never throws.
        try {
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + ".txt");
            PrintWriter writer = new PrintWriter(new FileWriter(file));
            try {
                Activity activity = current();
                if (activity != null) {
                    writer.println(activity.getClass().getName());
                }
                th.printStackTrace(writer);
            } finally {
                // Closing in finally releases the file even when printing fails.
                writer.close();
            }
        } catch (Throwable ignored) {
        }
    }
}
