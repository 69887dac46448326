/*
 * Exposes media3's C.UUID_NIL under the short name g.
 */
package V;

import androidx.media3.common.C;
import java.util.UUID;

public final class pZ {
    public static final UUID g = C.UUID_NIL;
}
