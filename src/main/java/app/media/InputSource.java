package app.media;

import java.io.IOException;

/**
 * Media bytes read in order; allowEndOfInput lets a read at the very end return false.
 */
public interface InputSource {
    boolean readBytes(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
