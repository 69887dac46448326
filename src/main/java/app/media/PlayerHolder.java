package app.media;

/**
 * The playback side of a player: the messenger to its playback thread and the state it last
 * published, with the item being played.
 */
public final class PlayerHolder {
    public final Messenger messenger;
    public State state = new State();

    public PlayerHolder(Messenger messenger) {
        this.messenger = messenger;
    }

    public static final class State {
        public MediaItem currentItem;
    }
}
