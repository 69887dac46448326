package app.media;

/**
 * A change of the player's state, told to each player listener through onUpdate.
 */
public interface PlayerUpdate {
}
