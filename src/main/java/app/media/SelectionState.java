/*
 * Immutable selection snapshot of a position, a count and a selected flag; the constructor takes
 * the position before the count.
 */
package app.media;

public final class SelectionState {

    public final int count;

    public final int position;

    public final boolean selected;

    public SelectionState(int n, int n2, boolean bl) {
        this.position = n;
        this.selected = bl;
        this.count = n2;
    }
}
