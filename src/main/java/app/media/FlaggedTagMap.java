package app.media;

/**
 * A tag map whose state is saved automatically when flagged.
 */
public final class FlaggedTagMap extends TagMap {
    public final boolean flagged;

    public FlaggedTagMap(boolean flagged) {
        this.flagged = flagged;
    }
}
