/*
 * Bundles many unrelated orderings into one Comparator, where kind decides which type both
 * arguments are cast to and how they are compared; a kind that does not match the arguments throws
 * ClassCastException. Several kinds sort in descending order by swapping their operands. Kinds 4
 * and 8 create new instances of this class with kinds 7 and 8 for nested comparisons, so those
 * kind numbers are relied on inside the class itself.
 */
package app.media;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    Format2 format = (Format2) first;
                    // Descending by sortKey: for keys 3 and 7, 7 - 3 = 4 is positive, so the item
                    // with key 3 sorts after the one with key 7.
                    return ((Format2) second).sortKey - format.sortKey;
                }
            case 1:
                {
                    ScoredItem scored = (ScoredItem) first;
                    // Operands are swapped, so higher scores come first.
                    return Integer.compare(((ScoredItem) second).score, scored.score);
                }
            case 2:
                {
                    Integer integer = (Integer) first;
                    Integer integer1 = (Integer) second;
                    int intValue = integer;
                    int result = -1;
                    // -1 sorts before every other value, two -1s are equal, and the rest sort
                    // ascending; for example [5, -1, 2] becomes [-1, 2, 5].
                    if (intValue == -1) {
                        if (integer1.intValue() == -1) {
                            result = 0;
                        }
                    } else {
                        result = integer1.intValue() == -1 ? 1 : integer.intValue() - integer1.intValue();
                    }
                    return result;
                }
            case 3:
                {
                    List list = (List) first;
                    List list1 = (List) second;
                    // Lists are ordered by the rank of their first item, so both lists must be
                    // non-empty.
                    IndexedItem item = (IndexedItem) list.get(0);
                    IndexedItem item1 = (IndexedItem) list1.get(0);
                    return Integer.compare(item.rank, item1.rank);
                }
            case 4:
                {
                    List list = (List) first;
                    List list1 = (List) second;
                    // Builds the result from three comparisons in turn: the lists' largest ranges
                    // under kind 7, then list sizes, then the largest ranges under kind 8,
                    // compared using kind 8.
                    return ComparisonChain.begin(
                                    TimeRange.compare(
                                            (TimeRange) Collections.max(list, new MultiComparator(7)),
                                            (TimeRange) Collections.max(list1, new MultiComparator(7))
                                    )
                            )
                            .compareInts(list.size(), list1.size())
                            .compareWith(
                                    (TimeRange) Collections.max(list, new MultiComparator(8)),
                                    (TimeRange) Collections.max(list1, new MultiComparator(8)),
                                    new MultiComparator(8)
                            )
                            .result();
                }
            case 5:
                {
                    List list = (List) first;
                    List list1 = (List) second;
                    // Each list must be non-empty and hold mutually comparable Versioned items,
                    // since Collections.max uses their natural order.
                    return ((Versioned) Collections.max(list)).compareTo((Versioned) Collections.max(list1));
                }
            case 6:
                {
                    List list = (List) first;
                    List list1 = (List) second;
                    // Compares the Score at the head of each list, so neither list may be empty.
                    return ((Score) list.get(0)).compareTo((Score) list1.get(0));
                }
            case 7:
                return TimeRange.compare((TimeRange) first, (TimeRange) second);
            case 8:
                {
                    TimeRange range1 = (TimeRange) first;
                    TimeRange range2 = (TimeRange) second;
                    Ordering ordering;
                    // The direction is taken from the first range alone: natural order when both
                    // of its ends are inclusive, otherwise reversed. It is then used for both the
                    // start and end comparisons.
                    if (range1.startInclusive && range1.endInclusive) {
                        ordering = CompareMode.NATURAL;
                    } else {
                        ordering = CompareMode.NATURAL.reverse();
                    }
                    ComparisonBuilder builder = ComparisonBuilder.INSTANCE;
                    // Fails with NullPointerException when the first range has no source.
                    range1.source.getClass();
                    return builder.compareWith(range1.start, range2.start, ordering)
                            .compareWith(range1.end, range2.end, ordering)
                            .result();
                }
            case 9:
                {
                    byte[] bs = (byte[]) first;
                    byte[] bs1 = (byte[]) second;
                    // Shorter arrays sort first; arrays of equal length are compared byte by byte
                    // as signed values, so byte -128 sorts before byte 1.
                    if (bs.length == bs1.length) {
                        for (int i = 0; i < bs.length; i++) {
                            byte b = bs[i];
                            byte b1 = bs1[i];
                            if (b != b1) {
                                return b - b1;
                            }
                        }
                        return 0;
                    }
                    return bs.length - bs1.length;
                }
            case 10:
                {
                    AudioSettings settings = (AudioSettings) first;
                    AudioSettings settings1 = (AudioSettings) second;
                    // Ascending by channel count.
                    return settings.channelCount - settings1.channelCount;
                }
            case 11:
                {
                    AudioSettings settings = (AudioSettings) first;
                    AudioSettings settings1 = (AudioSettings) second;
                    return Float.compare(settings.playbackRate, settings1.playbackRate);
                }
            case 12:
                {
                    Timestamp timestamp = (Timestamp) first;
                    Timestamp timestamp1 = (Timestamp) second;
                    long value = timestamp.value;
                    long value1 = timestamp1.value;
                    // Ascending by value, using explicit comparisons that give the same result as
                    // Long.compare.
                    return value > value1 ? 1 : value < value1 ? -1 : 0;
                }
            case 13:
                {
                    Track track = (Track) first;
                    Track track1 = (Track) second;
                    return Integer.compare(track.info.rank, track1.info.rank);
                }
            default:
                {
                    Duration duration = (Duration) first;
                    Duration duration1 = (Duration) second;
                    // Any kind above 13, or any negative kind, orders Durations ascending by
                    // durationUs.
                    return Long.compare(duration.durationUs, duration1.durationUs);
                }
        }
    }
}
