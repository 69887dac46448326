package app.media;

import java.util.Arrays;

/**
 * An immutable byte string compared by content, so it can serve as a map key.
 */
public final class IdentifierBytes {
    public final byte[] data;

    public IdentifierBytes(byte[] data) {
        this.data = data.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof IdentifierBytes && Arrays.equals(((IdentifierBytes) obj).data, this.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }
}
