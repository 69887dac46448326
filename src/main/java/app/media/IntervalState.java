package app.media;

/** When the last result-screen ad was requested (ObjectsUtil.nowMillis time). */
public final class IntervalState {
    public static long lastTime;
}
