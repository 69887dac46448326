package app.media;

import android.util.SparseArray;

/**
 * Transport stream state: the section reader for each pid, and how many program tables are still
 * awaited.
 */
public final class TsState {
    public final SparseArray readers = new SparseArray();
    public int pendingPrograms;
}
