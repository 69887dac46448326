/*
 * Subclasses supply the direction-specific reads of OrientationHelper over the given
 * LayoutManagerHelper. These final wrappers only forward decorated start and end, total space and
 * padded start, and subclasses cannot change them.
 */
package app.media;

import android.view.View;

/**
 * The OrientationHelper reads used by scrollbar math, under their short names.
 */
public abstract class EdgeHelper extends OrientationHelper {
    public EdgeHelper(LayoutManagerHelper layoutManager) {
        super(layoutManager);
    }

    public final int getStart(View view) {
        return getDecoratedStart(view);
    }

    public final int getEnd(View view) {
        return getDecoratedEnd(view);
    }

    public final int getSpace() {
        return getTotalSpace();
    }

    public final int getContentStart() {
        return getStartAfterPadding();
    }
}
