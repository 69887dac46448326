/*
 * Seek table built from parallel time and byte-position arrays; getSeekPoints finds the last entry
 * at or before a time and pairs it with the next one.
 */
package app.media;

import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;

public final class SeekMap implements SeekTable {
    public final LongList timesUs;
    public final LongList offsets;
    public long durationUs;

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return this.offsets.size > 0;
    }

    /**
     * The two array lengths must match. When the first time is above zero, an extra (0, 0) entry
     * goes first so that seeks before it still resolve. The list named offsets is filled from the
     * timesUs argument and is the one searched by time; timesUs is filled from offsets and gives
     * the positions.
     */
    public SeekMap(long durationUs, long[] offsets, long[] timesUs) {
        Preconditions.checkArgument(offsets.length == timesUs.length);
        int length = timesUs.length;
        if (length > 0 && timesUs[0] > 0) {
            LongList longList = new LongList(length + 1, 0);
            this.timesUs = longList;
            LongList longList2 = new LongList(length + 1, 0);
            this.offsets = longList2;
            longList.add(0L);
            longList2.add(0L);
        } else {
            this.timesUs = new LongList(length, 0);
            this.offsets = new LongList(length, 0);
        }
        this.timesUs.addAll(offsets);
        this.offsets.addAll(timesUs);
        this.durationUs = durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        LongList longList = this.offsets;
        if (longList.size == 0) {
            SeekPoint seekPoint = SeekPoint.START;
            return new SeekPoints(seekPoint, seekPoint);
        }
        int binarySearchFloor = TimeUtil.binarySearchFloor(longList, timeUs);
        long floorTimeUs = longList.get(binarySearchFloor);
        SeekPoint seekPoint2 = new SeekPoint(floorTimeUs, this.timesUs.get(binarySearchFloor));
        // An exact hit or the last entry returns the same point twice; otherwise the next entry is
        // the upper bound. Example: with times 0, 1000 and 2000, a query of 1500 yields the points
        // at 1000 and 2000.
        if (floorTimeUs == timeUs || binarySearchFloor == longList.size - 1) {
            return new SeekPoints(seekPoint2, seekPoint2);
        }
        int i = binarySearchFloor + 1;
        return new SeekPoints(seekPoint2, new SeekPoint(longList.get(i), this.timesUs.get(i)));
    }
}
