package app.media;

/**
 * The buffer a sample stream reads into; flags holds the buffer flags (4: end of stream).
 */
public class ReadResult {
    public int flags;
}
