package app.media;

import java.io.File;

public final class FileHelper {
    /**
     * Removes what is at file, so the next write starts from nothing.
     */
    public static void reset(File file) {
        if (file.exists()) {
            file.delete();
        }
    }
}
