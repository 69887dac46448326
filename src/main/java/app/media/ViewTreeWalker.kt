package app.media

import android.view.View
import android.view.ViewGroup

class ViewTreeWalker(private val rootView: View) {

    public suspend fun walk(builder: SequenceBuilder<View>) {
        builder.yield(rootView)
        if (rootView is ViewGroup) {
            // The root is yielded first, and its descendants follow only when it is a ViewGroup.
            builder.yieldAll(IteratorSequence(ViewIterator(3, rootView)))
        }
    }
}
