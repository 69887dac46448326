/*
 * The exception DataReader's byte reads declare, with a fixed end-of-file message.
 */
package app.media;

import java.io.IOException;

public final class DecodeEOFException extends IOException {
    public DecodeEOFException() {
        super("Unexpectedly reached end of a file");
    }
}
