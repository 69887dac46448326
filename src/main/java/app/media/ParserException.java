package app.media;

import androidx.media3.common.C;

/**
 * Media3's ParserException for malformed media data, without a message.
 */
public final class ParserException extends androidx.media3.common.ParserException {
    public ParserException() {
        super(null, null, true, C.DATA_TYPE_MEDIA);
    }
}
