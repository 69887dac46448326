/*
 * A callback that receives TimeSpan values, one per accept call.
 */
package app.media;

public interface TimeSpanSink {
    void accept(TimeSpan span);
}
