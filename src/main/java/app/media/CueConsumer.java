package app.media;

/**
 * Takes each set of cues with its timing.
 */
public interface CueConsumer {
    void accept(TimedCues cues);
}
