package app.media;

/**
 * Names the player a media source is prepared for.
 */
public final class PlayerTag {
    public final String name;

    public PlayerTag(String name) {
        this.name = name;
    }
}
