package app.media;

/** Maps a time in microseconds to the index of the sample playing then. */
public interface TimestampConverter {
    long toSampleIndex(long timeUs);
}
