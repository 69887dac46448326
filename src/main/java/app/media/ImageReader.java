/*
 * Contract for reading an image's orientation and Glide image type, decoding it to a Bitmap, and
 * stopping input buffering.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageReader {
    int readOrientation() throws IOException;

    void stopBuffering();

    ImageHeaderParser.ImageType readImageType() throws IOException;

    Bitmap decode(BitmapFactory.Options options);
}
