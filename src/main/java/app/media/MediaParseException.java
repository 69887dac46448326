/*
 * A media3 ParserException built through two factories, which differ only in the data type they
 * record.
 */
package app.media;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;

public final class MediaParseException extends ParserException {
    public MediaParseException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }

    public static MediaParseException malformed(String message, Throwable cause) {
        return new MediaParseException(message, cause, true, C.DATA_TYPE_MEDIA);
    }

    /**
     * create also passes true for contentIsMalformed, as malformed does; only DATA_TYPE_UNKNOWN
     * differs.
     */
    public static MediaParseException create(String message, Throwable cause) {
        return new MediaParseException(message, cause, true, C.DATA_TYPE_UNKNOWN);
    }
}
