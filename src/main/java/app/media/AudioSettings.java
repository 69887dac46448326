/*
 * Plain mutable holder for sample rate, playback rate and channel count.
 */
package app.media;

public final class AudioSettings {
    public int sampleRateHz;
    public float playbackRate;
    public int channelCount;
}
