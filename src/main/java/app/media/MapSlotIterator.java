/*
 * Uses the kind 0 BaseMapIterator path, so next() reads through getItem. Depending on kind2, each
 * slot yields its key (0), a MapEntryView over the slot (1), or its value (any other number).
 */
package app.media;

public final class MapSlotIterator extends BaseMapIterator {
    public final int kind2;
    public final ArrayMap map2;
    public MapSlotIterator(ArrayMap map, int kind) {
        super(map);
        this.kind2 = kind;
        this.map2 = map;
    }
    @Override
    public Object getItem(int index) {
        switch (kind2) {
            case 0:
                return map2.keys()[index];
            case 1:
                return new MapEntryView(map2, index);
            default:
                return map2.values()[index];
        }
    }
    @Override
    public Object getValue(int index) {
        // only the other iterator kind reads values through this method
        throw new UnsupportedOperationException();
    }
}
