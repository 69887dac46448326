/*
 * A ParserException that copies a media3 ParserException's message, cause, malformed flag and data
 * type.
 */
package V;

import androidx.media3.common.ParserException;

public class Zuq extends ParserException {
    public Zuq(ParserException cause) {
        super(cause.getMessage(), cause, cause.contentIsMalformed, cause.dataType);
    }
}
