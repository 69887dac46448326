package app.media;

/**
 * Bounds of a list child against its parent: childCount/startOffset are the parent's start and
 * end, position/index the child's start and end. mode holds, per pair (child start vs parent
 * start, child start vs parent end, child end vs parent start, child end vs parent end, 4 bits
 * each), the allowed results: 1 greater, 2 equal, 4 less.
 */
public final class ScrollState {
    public int mode;
    public int childCount;
    public int startOffset;
    public int position;
    public int index;

    public static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }

    /** True when every pair mode constrains has one of its allowed results. */
    public final boolean check() {
        if ((mode & 7) != 0 && (mode & compare(position, childCount)) == 0) {
            return false;
        }
        if ((mode & (7 << 4)) != 0 && (mode & (compare(position, startOffset) << 4)) == 0) {
            return false;
        }
        if ((mode & (7 << 8)) != 0 && (mode & (compare(index, childCount) << 8)) == 0) {
            return false;
        }
        if ((mode & (7 << 12)) != 0 && (mode & (compare(index, startOffset) << 12)) == 0) {
            return false;
        }
        return true;
    }
}
