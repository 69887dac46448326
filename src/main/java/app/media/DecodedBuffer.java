package app.media;

/**
 * A buffer a decoder writes its output to: flags, the time of the sample, and whether the output
 * is to be dropped (skipped). release hands it back to its decoder.
 */
public abstract class DecodedBuffer {
    public int flags;
    public long timeUs;
    public boolean skipped;

    public final void addFlag(int flag) {
        this.flags |= flag;
    }

    public void clear() {
        this.flags = 0;
        this.skipped = false;
    }

    public abstract void release();
}
