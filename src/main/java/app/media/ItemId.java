/*
 * Immutable holder for one int identifier; it has no other state.
 */
package app.media;

public final class ItemId {
    public final int id;

    public ItemId(int id) {
        this.id = id;
    }

}
