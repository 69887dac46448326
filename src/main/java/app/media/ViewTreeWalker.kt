/*
 * Yields the root view first and then, for a ViewGroup, the views produced by ViewIterator over
 * it.
 */
package app.media

import android.view.View
import android.view.ViewGroup

class ViewTreeWalker(private val rootView: View) {

    public suspend fun SequenceBuilder<View>.walk() {
        yield(rootView)
        if (rootView is ViewGroup) {
            yieldAll(IteratorSequence(ViewIterator(3, rootView)))
        }
    }
}
