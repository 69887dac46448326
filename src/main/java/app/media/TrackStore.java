/*
 * Holds per-track data for a canvas of the given width and height: five int-keyed SparseArrays for
 * bitmaps, layers, tracks, effects and keyframes, plus a pending track and a selected track that
 * stay null until something assigns them.
 */
package app.media;

import android.util.SparseArray;

public final class TrackStore {
    public final SparseArray bitmaps;
    public final int height;
    public final SparseArray layers;
    public Object pendingTrack;
    public Object selectedTrack;
    public final SparseArray tracks;
    public final int width;
    public final SparseArray effects;
    public final SparseArray keyframes;

    public TrackStore(int width, int height, int variant) {
        // Both branches run the same steps, so any variant value produces the same empty store.
        switch (variant) {
            case 1:
                this.width = width;
                this.height = height;
                this.bitmaps = new SparseArray();
                this.layers = new SparseArray();
                this.tracks = new SparseArray();
                this.effects = new SparseArray();
                this.keyframes = new SparseArray();
                return;
            default:
                this.width = width;
                this.height = height;
                this.bitmaps = new SparseArray();
                this.layers = new SparseArray();
                this.tracks = new SparseArray();
                this.effects = new SparseArray();
                this.keyframes = new SparseArray();
                return;
        }
    }
}
