package app.media;

/** Whether ad debug logging is on; read and written under lock. */
public final class AdDebugState {
    public static final Object lock = new Object();
    public static boolean enabled;
}
