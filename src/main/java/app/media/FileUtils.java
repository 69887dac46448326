package app.media;

import java.io.File;
import java.io.IOException;

import kotlin.io.FilesKt;

public final class FileUtils {

    /** Deletes the file, or the directory with everything in it. */
    public static final boolean delete(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static final boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /** Deletes a file, or a folder with everything in it (a saved project). */
    public static final boolean deleteFile(File file) {
        return deleteRecursively(file);
    }

    public static final byte[] readBytes(File file) throws IOException {
        return FilesKt.readBytes(file);
    }
}
