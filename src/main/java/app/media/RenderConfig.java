/*
 * Immutable bundle of render parameters: type, an opaque payload, audio format, frame dimensions
 * and depth, volume, fade lengths and a start and end frame.
 */
package app.media;

public final class RenderConfig {
    public final Object payload;
    public final int width;
    public final int channels;
    public final int bitRate;
    public final int depth;
    public final int startFrame;
    public final int endFrame;
    public final int type;
    public final int sampleRate;
    public final int height;
    public final int fadeOut;
    public final int fadeIn;
    public final float volume;

    /**
     * Arguments follow this parameter order, which differs from the field declaration order, so
     * callers must match the constructor and not the field list.
     */
    public RenderConfig(int type, Object payload, int sampleRate, int channels, int bitRate,
                        int width, int height, int depth, float volume, int fadeIn,
                        int fadeOut, int startFrame, int endFrame) {
        this.type = type;
        this.payload = payload;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitRate = bitRate;
        this.width = width;
        this.volume = volume;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.height = height;
        this.depth = depth;
    }
}
