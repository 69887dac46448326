package app.media;

/**
 * A group spec for one nesting level: 1 or 2.
 */
public final class LevelGroupSpec implements GroupSpec {
    public final int level;

    public LevelGroupSpec(int level) {
        this.level = level;
    }
}
