/*
 * Mutable audio output settings tied to one Format2 source: routing mode, an optional preferred
 * device and whether it is pinned, stream type, session id, offload flag and content type. A
 * second constructor copies another instance field by field.
 */
package app.media;

import android.media.AudioDeviceInfo;

public final class AudioConfig {
    public AudioDeviceInfo preferredDevice;
    public boolean devicePinned;
    public int streamType;
    public int sessionId;
    public boolean offloadEnabled;
    public int contentType;
    public final Format2 source;
    public AudioRouting routingMode;

    /**
     * A new config starts with DEFAULT routing, stream type 0, and -1 for both session id and
     * content type. No device is set and both flags are false.
     */
    public AudioConfig(Format2 format2) {
        this.source = format2;
        this.routingMode = AudioRouting.DEFAULT;
        this.streamType = 0;
        this.sessionId = -1;
        this.contentType = -1;
    }

    /**
     * The copy is shallow: source and preferredDevice still refer to the same objects as the
     * original.
     */
    public AudioConfig(AudioConfig audioConfig) {
        this.source = audioConfig.source;
        this.routingMode = audioConfig.routingMode;
        this.preferredDevice = audioConfig.preferredDevice;
        this.devicePinned = audioConfig.devicePinned;
        this.streamType = audioConfig.streamType;
        this.sessionId = audioConfig.sessionId;
        this.offloadEnabled = audioConfig.offloadEnabled;
        this.contentType = audioConfig.contentType;
    }
}
