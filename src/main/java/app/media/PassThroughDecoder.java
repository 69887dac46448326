package app.media;

import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder;
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder;
import com.bumptech.glide.load.resource.file.FileDecoder;

/**
 * Hands the source on unchanged: kind 0 a file, kind 1 a bitmap, kind 2 a drawable.
 */
public final class PassThroughDecoder extends BitmapSourceDecoder {
    public PassThroughDecoder(int kind) {
        super(kind == 0 ? new FileDecoder() : kind == 1 ? new UnitBitmapDecoder() : new UnitDrawableDecoder());
    }
}
