/*
 * Records one tracked event together with its elapsed-realtime timestamp and any extra text
 * strings.
 */
package app.media;

public interface EventRecorder {
    void record(TrackedEvent event, long elapsedRealtime, String... additionalText);
}
