package app.media;

import java.util.ArrayList;

/**
 * Subtitle cues by time: the cues shown from each event time until the next one.
 */
public interface CueTimeline {
    int getEventTimeCount();

    long getEventTime(int index);

    ArrayList getCues(long timeUs);
}
