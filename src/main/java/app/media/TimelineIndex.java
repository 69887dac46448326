package app.media;

import java.util.List;

/**
 * Entries indexed by the times at which they change.
 */
public interface TimelineIndex {
    int indexOfTime(long timeUs);

    int count();

    long timeAt(int index);

    List<TemporalEntry> indexesAt(long timeUs);
}
