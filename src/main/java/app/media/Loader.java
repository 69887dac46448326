package app.media;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a file as a stream of getStreamType() and closes it again.
 */
public interface Loader {
    Object openStream(File file) throws FileNotFoundException;

    void closeStream(Object handle) throws IOException;

    Class getStreamType();
}
