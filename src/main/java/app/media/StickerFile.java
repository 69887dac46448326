/*
 * Wraps one File for the picker list; the file may be null.
 */
package app.media;

import java.io.File;

public final class StickerFile {
    public final File file;

    public StickerFile(File file) {
        this.file = file;
    }

}
