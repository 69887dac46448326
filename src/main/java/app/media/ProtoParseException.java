package app.media;

import java.io.IOException;

/**
 * A protocol buffer message could not be parsed.
 */
public final class ProtoParseException extends IOException {

    public ProtoParseException(String message) {
        super(message);
    }
}
