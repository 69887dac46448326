package app.media

import kotlinx.coroutines.CoroutineScope

class ButtonBindingTask(private val owner: ColorPickerFragment) {
    suspend fun bind(scope: CoroutineScope) {
        // The adapter is refreshed only when checkColorList reports changes. The button is bound
        // either way.
        val hasChanges = TaskRunner2.start(scope, StickerConstants.defaultSpec) { checkColorList(owner) }.await()
        if (hasChanges) owner.colorAdapter.notifyDataSetChanged()
        val addButton = owner.addToListButton
        addButton.setOnClickListener(PickerClickListener(owner, 4))
    }
}
