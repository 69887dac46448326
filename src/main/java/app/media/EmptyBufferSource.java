/*
 * A Box with no payload: it reports a payload size of 0, and writePayload leaves the buffer
 * untouched.
 */
package app.media;

import java.nio.ByteBuffer;

public final class EmptyBufferSource extends Box {
    @Override
    public final long getPayloadSize() {
        return 0L;
    }

    public EmptyBufferSource(String str) {
        super(str);
    }

    @Override
    public final void writePayload(ByteBuffer byteBuffer) {
    }
}
