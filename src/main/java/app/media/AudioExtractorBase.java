package app.media;

/**
 * Reads the packets of one Ogg logical stream: first its headers, then audio packets whose
 * durations advance the granule.
 */
public abstract class AudioExtractorBase {
    public final int kind;
    public SetupHolder setupHolder = new SetupHolder();
    public int state;
    public long targetGranule = -1L;
    public long currentGranule;

    public AudioExtractorBase(int kind) {
        this.kind = kind;
    }

    /** The duration of an audio packet in samples, or -1 when it is not an audio packet. */
    public abstract long getPacketDuration(ParsableBytes packet);

    /** Reads a header packet; returns false once the headers are complete. */
    public abstract boolean readHeaders(ParsableBytes packet, long position, SetupHolder holder);

    /**
     * A hard reset starts over at the headers; a soft one skips them.
     */
    public void onReset(boolean hard) {
        if (hard) {
            this.setupHolder = new SetupHolder();
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.targetGranule = -1L;
        this.currentGranule = 0L;
    }
}
