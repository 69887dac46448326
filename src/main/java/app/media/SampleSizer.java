/*
 * Maps an adapter position to a count chosen from that item's view type. kind selects the source
 * consulted: a font list, a sticker picker's adapter, or a drag-and-drop adapter.
 */
package app.media;

public final class SampleSizer extends BaseSizer {
    public final int kind;
    public final Object source;

    @Override
    public final int bytesPerSample(int i) {
        switch (this.kind) {
            case 0:
                // Font items of view type 2 give 2; every other view type gives 1.
                return ((FontItem) ((PickerHost) this.source).items.get(i)).viewType != 2 ? 1 : 2;
            case 1:
                int itemViewType = ((StickerPickerFragment) this.source).adapter.getItemViewType(i);
                // Sticker picker mapping: types 0, 7 and 9 give 24; 1 and 2 give 4; 4 and 8 give
                // 12; 5 gives 2; 11 and 12 give 6; any other type gives 1.
                if (itemViewType != 0 && itemViewType != 7 && itemViewType != 9) {
                    if (itemViewType != 1 && itemViewType != 2) {
                        if (itemViewType != 4 && itemViewType != 8) {
                            if (itemViewType != 5) {
                                if (itemViewType != 11 && itemViewType != 12) {
                                    return 1;
                                }
                                return 6;
                            }
                            return 2;
                        }
                        return 12;
                    }
                    return 4;
                }
                return 24;
            default:
                return ((DragDropAdapter) this.source).getItemViewType(i) == 1 ? 4 : 1;
        }
    }

    public SampleSizer(int kind, Object source) {
        super(2);
        this.kind = kind;
        this.source = source;
    }
}
