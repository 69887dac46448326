package app.media;

/**
 * The seek state of an Ogg FLAC stream: its header, seek table, the position of the first frame
 * and the granule of a pending seek (-1 for none).
 */
public final class VorbisState {
    public OggHeader header;
    public TaggedHolder comments;
    public long position;
    public long lastGranule;
}
