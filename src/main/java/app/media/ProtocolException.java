package app.media;

import java.io.IOException;

/** Thrown when message data breaks the wire format. */
public class ProtocolException extends IOException {

    public ProtocolException(String message) {
        super(message);
    }
}
