/*
 * A Glide file-loader factory that opens each file through the given opener.
 */
package app.media;

import com.bumptech.glide.load.model.FileLoader;

public final class FileLoaderFactory extends FileLoader.Factory {
    public FileLoaderFactory(FileLoader.FileOpener opener) {
        super(opener);
    }
}
