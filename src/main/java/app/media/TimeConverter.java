/*
 * Converts milliseconds to microseconds by multiplying by 1000.
 */
package app.media;

public abstract class TimeConverter {

    /** Milliseconds to microseconds. */
    public static long fromElapsed(long millis) {
        return millis * 1000L;
    }
}
