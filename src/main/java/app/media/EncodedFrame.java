/*
 * Immutable holder for one frame: a type code, an enabled flag, and header and payload byte arrays
 * kept exactly as passed in.
 */
package app.media;

public final class EncodedFrame {
    public final boolean enabled;
    public final byte[] headerBytes;
    public final byte[] payloadBytes;
    public final int type;

    public EncodedFrame(int type, boolean enabled, byte[] headerBytes, byte[] payloadBytes) {
        this.type = type;
        this.enabled = enabled;
        this.headerBytes = headerBytes;
        this.payloadBytes = payloadBytes;
    }
}
