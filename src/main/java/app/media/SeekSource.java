package app.media;

/**
 * Finds where a target time lies relative to the input's peek position.
 */
public interface SeekSource {
    SeekResult startSearch(StreamReader input, long timePosition);
}
