package app.media

/** Reads the saved gradients into the picker's empty list; true when any were added. */
fun checkColorList(owner: ColorPickerFragment): Boolean {
    val items = owner.colorAdapter.items as ColorList
    if (items.size() != 0) return false
    UrlHelper.loadEntries(owner.requireContext().filesDir, items)
    return items.size() != 0
}
