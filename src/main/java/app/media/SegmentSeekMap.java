/*
 * Answers seek requests for a file holding several tracks. One primary track's sync samples choose
 * the seek times, and each other track can only lower the byte offsets, so reading from an offset
 * reaches sync samples in every track. It returns an earlier point and, when the request falls
 * between sync samples, also the next one.
 */
package app.media;

import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;

public final class SegmentSeekMap implements SeekTable {
    public final long durationUs;
    public final int segmentIndex;
    public final TrackEntry[] segments;

    /**
     * segmentIndex names the primary track, or is -1 when there is none.
     */
    public SegmentSeekMap(long durationUs, TrackEntry[] segments, int segmentIndex) {
        this.durationUs = durationUs;
        this.segments = segments;
        this.segmentIndex = segmentIndex;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    /**
     * With no primary track, the requested time is used as is and the offset is the smallest one
     * among the other tracks.
     */
    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        TrackEntry[] entries = this.segments;
        // No tracks at all, or no sync sample in the primary track, both give the start of the
        // stream.
        if (entries.length == 0) {
            return new SeekPoints(SeekPoint.START, SeekPoint.START);
        }
        int primaryIndex = this.segmentIndex;
        long secondOffset = -1L;
        long firstOffset = Long.MAX_VALUE;
        // This value marks that no second point was found.
        long secondTimeUs = -9223372036854775807L;
        long firstTimeUs = timeUs;
        if (primaryIndex != -1) {
            SampleTable table = entries[primaryIndex].sampleTable;
            int sampleIndex = table.syncSampleAtOrBefore(timeUs);
            if (sampleIndex == -1) {
                sampleIndex = table.syncSampleAtOrAfter(timeUs);
            }
            if (sampleIndex == -1) {
                return new SeekPoints(SeekPoint.START, SeekPoint.START);
            }
            long[] timestamps = table.timestampsUs;
            firstTimeUs = timestamps[sampleIndex];
            firstOffset = table.offsets[sampleIndex];
            // A second point is sought only when the chosen sync sample is earlier than the
            // request and more samples follow. With sync samples at 0, 2 and 4 seconds, a request
            // for 3 seconds gives 2 s as the first point and 4 s as the second. If no sync sample
            // precedes the request, the first one after it is used and no second point is added.
            if (firstTimeUs < timeUs && sampleIndex < table.sampleCount - 1) {
                int laterIndex = table.syncSampleAtOrAfter(timeUs);
                if (laterIndex != -1 && laterIndex != sampleIndex) {
                    secondTimeUs = timestamps[laterIndex];
                    secondOffset = table.offsets[laterIndex];
                }
            }
        }
        // Narrow the offsets to the earliest position among the other tracks.
        for (int i = 0; i < this.segments.length; i++) {
            if (i != this.segmentIndex) {
                SampleTable otherTable = this.segments[i].sampleTable;
                // Each other track finds its own sync sample at or before the chosen time, or the
                // first one after it, and that offset is used only if it is smaller.
                int firstIndex = otherTable.syncSampleAtOrBefore(firstTimeUs);
                if (firstIndex == -1) {
                    firstIndex = otherTable.syncSampleAtOrAfter(firstTimeUs);
                }
                if (firstIndex != -1) {
                    firstOffset = Math.min(otherTable.offsets[firstIndex], firstOffset);
                }
                if (secondTimeUs != -9223372036854775807L) {
                    int secondIndex = otherTable.syncSampleAtOrBefore(secondTimeUs);
                    if (secondIndex == -1) {
                        secondIndex = otherTable.syncSampleAtOrAfter(secondTimeUs);
                    }
                    if (secondIndex != -1) {
                        secondOffset = Math.min(otherTable.offsets[secondIndex], secondOffset);
                    }
                }
            }
        }
        SeekPoint first = new SeekPoint(firstTimeUs, firstOffset);
        // Without a second time, both returned points are the same.
        return secondTimeUs == -9223372036854775807L ? new SeekPoints(first, first) : new SeekPoints(first, new SeekPoint(secondTimeUs, secondOffset));
    }

    /**
     * Always reports seekable, even though some requests fall back to the start.
     */
    @Override
    public final boolean isSeekable() {
        return true;
    }
}
