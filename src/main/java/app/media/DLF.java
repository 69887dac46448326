/*
 * Holds one shared model loader, the image library's unit loader, for reuse.
 */
package app.media;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.UnitModelLoader;

public final class DLF {
    /**
     * Passes the model through unchanged.
     */
    public static final ModelLoader q = UnitModelLoader.getInstance();
}
