/*
 * Writes an object to a file with options, answering success as a boolean.
 */
package app.media;

import java.io.File;

public interface ResourceWriter {
    boolean writeResource(Object obj, File file, Options options);
}
