package app.media;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a file as the resource type and closes it again.
 */
public interface ResourceCloser {
    Object openFileDescriptor(File file) throws FileNotFoundException;

    void closeResource(Object obj) throws IOException;

    Class getFileDescriptorClass();
}
