/*
 * Holds one RippleFrame icon whose clicks go to an ActionClickListener with action 18. bind takes
 * the ItemId at the given position, maps its id to a drawable resource through
 * AdsUtils.lookupByCode, and shows that image.
 */
package app.media;

public final class PackIconHolder extends StickerViewHolder {
    public final StickerPickerFragment adapter;
    public final RippleFrame icon;

    public PackIconHolder(StickerPickerFragment adapter, RippleFrame rippleFrame) {
        super(adapter, rippleFrame);
        this.adapter = adapter;
        this.icon = rippleFrame;
        rippleFrame.setOnClickListener(new ActionClickListener(adapter, 18, this));
    }

    @Override
    public final void bind(int position) {
        Object obj = this.adapter.items.get(position);
        if (!(obj instanceof ItemId)) {
            obj = null;
        }
        int lookupByCode = AdsUtils.lookupByCode(((ItemId) obj).id);
        RippleFrame rippleFrame = this.icon;
        rippleFrame.setImageResource(lookupByCode);
        // Setting the same layout params again makes the frame request a new layout.
        rippleFrame.setLayoutParams(rippleFrame.getLayoutParams());
    }
}
