package app.media;

/**
 * The samples of one track in decoding order: byte offsets, times in microseconds and flags, where
 * flag bit 1 marks a sync sample.
 */
public final class SampleTable {
    public final int sampleCount;
    public final long[] offsets;
    public final long[] timestampsUs;
    public final int[] flags;

    public SampleTable(long[] offsets, long[] timestampsUs, int[] flags) {
        this.sampleCount = offsets.length;
        this.offsets = offsets;
        this.timestampsUs = timestampsUs;
        this.flags = flags;
    }

    /** The last sync sample at or before timeUs, or -1. */
    public final int syncSampleAtOrBefore(long timeUs) {
        for (int i = lastIndexAtOrBefore(timeUs); i >= 0; i--) {
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

    /** The first sync sample at or after timeUs, or -1. */
    public final int syncSampleAtOrAfter(long timeUs) {
        int start = lastIndexAtOrBefore(timeUs);
        if (start < 0 || this.timestampsUs[start] < timeUs) {
            start++;
        }
        for (int i = start; i < this.sampleCount; i++) {
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

    private int lastIndexAtOrBefore(long timeUs) {
        int low = 0;
        int high = this.sampleCount - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (this.timestampsUs[mid] <= timeUs) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return found;
    }
}
