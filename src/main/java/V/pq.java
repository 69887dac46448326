package V;

import okio.ByteString;

/**
 * An immutable run of bytes (okio's ByteString).
 */
public class pq extends ByteString {
    public pq(byte[] data) {
        super(data);
    }
}
