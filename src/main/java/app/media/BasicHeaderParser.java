/*
 * Header parser that delegates to Glide's default image header parser.
 */
package app.media;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

public final class BasicHeaderParser extends HeaderParserBase {
    public BasicHeaderParser() {
        super(new DefaultImageHeaderParser());
    }
}
