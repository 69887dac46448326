/*
 * Immutable record of a start value and an end value, together with a SparseArray of items keyed
 * by int.
 */
package app.media;

import android.util.SparseArray;

public final class TrackIndex {
    public final int start;
    public final int end;
    public final SparseArray items;

    public TrackIndex(int start, int end, SparseArray items) {
        this.start = start;
        this.end = end;
        this.items = items;
    }
}
