/*
 * Builds Media3 malformed-container exceptions from a message, with no cause attached.
 */
package app.media;

import androidx.media3.common.ParserException;

public final class ParserErrors {
    public static ParserException create(String message) {
        return ParserException.createForMalformedContainer(message, null);
    }
}
