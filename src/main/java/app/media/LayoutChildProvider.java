/*
 * Abstraction over a container's children: child count, child by index, index and position of a
 * view, and a start offset.
 */
package app.media;

import android.view.View;

public interface LayoutChildProvider {
    int getPositionOf(View view);

    int getIndexOf(View v);

    View getChildAt(int i);

    int getChildCount();

    int getStartOffset();
}
