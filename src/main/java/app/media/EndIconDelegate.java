package app.media;

/** Drives one end-icon mode of a text field; clearCallbacks undoes what the mode set up. */
public abstract class EndIconDelegate {
    public final EndIconHost host;

    public EndIconDelegate(EndIconHost host) {
        this.host = host;
    }

    public abstract void clearCallbacks();
}
