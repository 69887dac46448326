package app.media;

/**
 * A chosen media entry with its trim range (fractions of the clip) and its fade-in alpha range.
 */
public final class MediaItem2 {
    public MediaState media;
    public float startFraction;
    public float endFraction = 1.0f;
    public float startAlpha;
    public float endAlpha = 1.0f;
}
