package app.media;

/**
 * Follows the audio output: context, the playback attributes and the device audio is routed to.
 * It is told when what that output can play changes.
 */
public abstract class AudioRouteWatcher {
    public Object context;
    public Object attributes;
    public Object routedDevice;

    public abstract void onCapabilitiesChanged(Object capabilities);

    public abstract void onOutputCapabilitiesChanged(Object capabilities);
}
