package app.media;

/**
 * Values found while parsing an audio configuration; -1 means not found yet.
 */
public final class ParseState {
    public int objectType = -1;
    public int r2dtsChannelCount = -1;
}
