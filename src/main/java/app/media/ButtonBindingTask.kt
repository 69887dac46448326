/*
 * Runs checkColorList for the owner on TaskRunner2, waits for it, and refreshes the color adapter
 * only when it reports a change. The add button's click listener is set only after that check has
 * finished.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ButtonBindingTask(private val owner: ColorPickerFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: ColorPickerFragment, completion: Continuation<Unit>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) { bind(scope) }

    suspend fun bind(scope: CoroutineScope) {
        val hasChanges = TaskRunner2.start(scope, StickerConstants.defaultSpec) { checkColorList(owner) }.await()
        if (hasChanges) owner.colorAdapter.notifyDataSetChanged()
        val addButton = owner.addToListButton
        addButton.setOnClickListener(ColorPickerClickListener(owner, 4))
    }
}
