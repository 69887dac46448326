/*
 * A header parser base backed by Glide's ExifInterface-based image header parser.
 */
package app.media;

import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;

public final class ExtendedHeaderParser extends HeaderParserBase {
    public ExtendedHeaderParser() {
        super(new ExifInterfaceImageHeaderParser());
    }
}
