package app.media;

/**
 * One small policy object of the player; kind tells which one.
 */
public final class ComponentSwitch {
    public final int kind;

    public ComponentSwitch(int kind) {
        this.kind = kind;
    }
}
