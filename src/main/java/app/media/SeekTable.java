package app.media;

/**
 * Where in a file playback can start for a given time (media3's SeekMap).
 */
public interface SeekTable extends androidx.media3.extractor.SeekMap {
}
