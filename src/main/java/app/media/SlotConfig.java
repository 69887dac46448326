/*
 * Holds one kind number, set in the constructor and never changed.
 */
package app.media;

public final class SlotConfig {
    public final int kind;

    public SlotConfig(int kind) {
        this.kind = kind;
    }
}
