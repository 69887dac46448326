package app.media;

import java.util.List;

/**
 * A list that never changes after it is made.
 */
public final class FrozenList {
    // Reached through ImmutableList, so that class is set up before MediaMetadata, whose EMPTY its
    // empty iterator holds.
    public static final FrozenList EMPTY = new FrozenList(ImmutableList.fromArray(new Object[0], 0));

    public final List items;

    public FrozenList(List items) {
        this.items = items;
    }
}
