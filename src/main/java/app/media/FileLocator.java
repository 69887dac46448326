/*
 * Declares Key-based access: writing through a MatrixHelper and getting a File.
 */
package app.media;

import java.io.File;

public interface FileLocator {
    void writeTo(Key key, MatrixHelper matrixHelper);

    File getFile(Key key);
}
