package app.media;

import java.io.IOException;

/**
 * Media bytes that can also be peeked at without being consumed, or skipped.
 */
public interface ExtractorInput extends InputSource {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    boolean skipFully(int length, boolean allowEndOfInput) throws IOException;
}
