package app.media;

import java.util.Arrays;

/**
 * Matches the durations between frame times against the first one. Durations within 1 ms of it
 * count as matching; validFlags marks which of the last 15 frames did not match. The window is
 * synced once more than 15 frames were added and none of the last 15 failed to match.
 */
public final class SampleWindow {
    public final int variant;
    public long firstTimeNs;
    public long firstDurationNs;
    public long lastTimeNs;
    public long addedCount;
    public long matchingFrameCount;
    public long matchingDurationNs;
    public int outlierCount;
    public final boolean[] validFlags = new boolean[15];

    public SampleWindow(int variant) {
        this.variant = variant;
    }

    public final void reset() {
        this.addedCount = 0L;
        this.matchingFrameCount = 0L;
        this.matchingDurationNs = 0L;
        this.outlierCount = 0;
        Arrays.fill(this.validFlags, false);
    }

    public final boolean isSynced() {
        return this.addedCount > 15 && this.outlierCount == 0;
    }

    public final boolean hasMatched() {
        return isSynced();
    }

    public final boolean isFull() {
        return isSynced();
    }

    public final void add(long timeNs) {
        if (this.addedCount == 0L) {
            this.firstTimeNs = timeNs;
        } else if (this.addedCount == 1L) {
            this.firstDurationNs = timeNs - this.firstTimeNs;
            this.matchingDurationNs = this.firstDurationNs;
            this.matchingFrameCount = 1L;
        } else {
            long durationNs = timeNs - this.lastTimeNs;
            int index = (int) (this.addedCount % 15);
            if (Math.abs(durationNs - this.firstDurationNs) <= 1000000L) {
                this.matchingFrameCount++;
                this.matchingDurationNs += durationNs;
                if (this.validFlags[index]) {
                    this.validFlags[index] = false;
                    this.outlierCount--;
                }
            } else if (!this.validFlags[index]) {
                this.validFlags[index] = true;
                this.outlierCount++;
            }
        }
        this.addedCount++;
        this.lastTimeNs = timeNs;
    }
}
