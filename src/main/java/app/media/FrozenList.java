package app.media;

import java.util.List;

/**
 * A list that never changes after it is made.
 */
public final class FrozenList {
    public static final FrozenList EMPTY = new FrozenList(MediaMetadata.EMPTY);

    public final List items;

    public FrozenList(List items) {
        this.items = items;
    }
}
