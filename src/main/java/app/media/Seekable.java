package app.media;

/**
 * A stream of samples for a renderer.
 */
public interface Seekable {

    boolean isReady();

    int readData(FormatHolder holder, ReadResult result, int options);

    int skipBytes(long positionUs);
}
