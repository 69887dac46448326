/*
 * Mutable transfer settings with defaults: count and retries start at 1, every other flag or
 * number starts off or zero, and listener starts null. The second constructor copies all of these
 * from another instance.
 */
package app.media;

public final class TransferState {
    public boolean enabled;
    public int mode;
    public boolean metered;
    public int count;
    public ConfigSnapshot listener;
    public boolean active;
    public boolean ready;
    public int delay;
    public int retries;

    public TransferState() {
        this.enabled = false;
        this.mode = 0;
        this.metered = false;
        this.count = 1;
        this.active = false;
        this.ready = false;
        this.delay = 0;
        this.retries = 1;
    }

    /**
     * Copies every field. listener is shared by reference, not duplicated, so both instances point
     * to the same ConfigSnapshot.
     */
    public TransferState(TransferState other) {
        this.enabled = other.enabled;
        this.mode = other.mode;
        this.metered = other.metered;
        this.count = other.count;
        this.listener = other.listener;
        this.active = other.active;
        this.ready = other.ready;
        this.delay = other.delay;
        this.retries = other.retries;
    }
}
