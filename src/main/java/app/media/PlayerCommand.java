package app.media;

/**
 * A change of a player setting, such as the repeat mode (kind 2), told to each player listener.
 */
public final class PlayerCommand implements ListenerEvent {
    public final int value;
    public final int kind;

    public PlayerCommand(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void dispatchEvent(Object listener) {
        ((PlayerListener) listener).onUpdate(this);
    }
}
