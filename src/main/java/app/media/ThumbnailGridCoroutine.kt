/*
 * Loads seven thumbnail slots on the IO dispatcher and then fills the existing frames in the
 * caller's scope. Slots 0 to 3 go into top and slots 4 to 6 into bottom. Each frame that receives
 * a drawable also gets a click listener carrying its slot index.
 */
package app.media

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the thumbnails with [ThumbnailLoader], then shows each non-null one in its frame (the
 * first four in [top], the rest in [bottom]) and sets the frame's click listener.
 */
class ThumbnailGridCoroutine(
    private val top: ViewGroup,
    private val bottom: ViewGroup,
    private val owner: FramePickerDialog,
) : suspend (CoroutineScope) -> Unit {
    constructor(top: ViewGroup, bottom: ViewGroup, owner: FramePickerDialog, completion: Continuation<Unit>?) : this(top, bottom, owner)

    override suspend fun invoke(scope: CoroutineScope) { invokeSuspend(scope) }

    suspend fun invokeSuspend(scope: CoroutineScope) {
        val data = scope.async(Dispatchers.IO) {
            ThumbnailLoader2(owner, null)
                .invokeSuspend(this)
        }.await() as ArrayList<*>
        // Slot i maps to bottom child i - 4 once i reaches 4, so slot 5 fills bottom child 1.
        val childBase = 4
        // Exactly seven slots are read, so the loaded list needs at least seven entries.
        for (i in 0..6) {
            // A null slot leaves its frame untouched, with no new image and no listener.
            if (data[i] != null) {
                val child = if (i < childBase) top.getChildAt(i) else bottom.getChildAt(i - childBase)
                val frame = child as? FrameLayout
                // The !! requires every used child to be a FrameLayout whose first child is an
                // ImageView.
                val inner = frame!!.getChildAt(0)
                (inner as? ImageView)!!.setImageDrawable(data[i] as Drawable?)
                // The listener receives the owner, the slot index and a fixed 5.
                frame.setOnClickListener(ItemClickListener2(owner, i, 5))
            }
        }
    }
}
