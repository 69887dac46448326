/*
 * A ring buffer of timestamped values: add appends in increasing timestamp order, and pollFloor
 * drains from the front every entry due by a given time and returns the newest of them. The two
 * parallel arrays share first and size, so entry i sits at (first + i) % length in both. Every
 * method is synchronized.
 */
package app.media;

/**
 * Values ordered by a timestamp. Adding a timestamp not after the last one clears the queue
 * first.
 */
public final class TimedQueue {
    public final int kind;
    public long[] timestamps = new long[10];
    public Object[] values = new Object[10];
    public int first;
    public int size;

    public TimedQueue(int kind) {
        this.kind = kind;
    }

    public final synchronized void add(long timestamp, Object value) {
        // The newest entry sits at (first + size - 1) mod capacity; a timestamp not after it drops
        // all held entries.
        if (this.size > 0 && timestamp <= this.timestamps[(this.first + this.size - 1) % this.values.length]) {
            clear();
        }
        // When full, the ring is unrolled into arrays twice the size: the slots from first to the
        // end come first, then the wrapped slots from 0. E.g. capacity 10 with first 7: slots 7–9
        // move to 0–2 and slots 0–6 to 3–9, so the oldest entry lands at index 0.
        if (this.size == this.values.length) {
            int capacity = this.values.length * 2;
            long[] grownTimestamps = new long[capacity];
            Object[] grownValues = new Object[capacity];
            int firstPart = this.values.length - this.first;
            System.arraycopy(this.timestamps, this.first, grownTimestamps, 0, firstPart);
            System.arraycopy(this.values, this.first, grownValues, 0, firstPart);
            System.arraycopy(this.timestamps, 0, grownTimestamps, firstPart, this.first);
            System.arraycopy(this.values, 0, grownValues, firstPart, this.first);
            this.timestamps = grownTimestamps;
            this.values = grownValues;
            this.first = 0;
        }
        int next = (this.first + this.size) % this.values.length;
        this.timestamps[next] = timestamp;
        this.values[next] = value;
        this.size++;
    }

    public final synchronized void clear() {
        this.first = 0;
        this.size = 0;
        // Values are nulled so the queue keeps no references; stale timestamps stay, since size
        // bounds what is read.
        java.util.Arrays.fill(this.values, null);
    }

    /**
     * The value with the latest timestamp at or before timestamp, or null if there is none; it
     * and every older value are removed.
     */
    public final synchronized Object pollFloor(long timestamp) {
        Object value = null;
        // Entries are in increasing order, so the loop stops at the first entry due after
        // timestamp.
        while (this.size > 0 && this.timestamps[this.first] <= timestamp) {
            value = this.values[this.first];
            this.values[this.first] = null;
            this.first = (this.first + 1) % this.values.length;
            this.size--;
        }
        return value;
    }

    public final synchronized Object popFloor(long timestamp) {
        return pollFloor(timestamp);
    }
}
