package V;

import androidx.media3.common.util.ParsableByteArray;

/**
 * The payload of one caption message.
 */
public final class muL {
    public final ParsableByteArray array;

    public muL(ParsableByteArray array) {
        this.array = array;
    }
}
