package app.media;

import java.io.File;

public final class FolderMatcher {
    /**
     * True when the file at path sits directly in the folder, given by its name or its full path.
     */
    public static boolean isInFolder(String path, String folder) {
        if (path == null) {
            return false;
        }
        File parent = new File(path).getParentFile();
        return parent != null && (folder.equals(parent.getName()) || folder.equals(parent.getPath()));
    }
}
