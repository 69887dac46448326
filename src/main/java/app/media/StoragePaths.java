package app.media;

import android.content.Context;

import java.io.File;

/**
 * Projects live in the app's video directory, one folder each.
 */
public final class StoragePaths {
    public static final StoragePaths INSTANCE = new StoragePaths();

    public final File getProjectsDir(Context context) {
        return VideoMediaHelper.INSTANCE.getVideoDir(context);
    }
}
