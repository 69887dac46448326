package V;

import java.util.HashMap;
import java.util.Map;

/**
 * The running works of the processor by work spec id: V_3 those in the foreground, j the
 * enqueued ones, both guarded by L.
 */
public final class ZjC {
    public final Object L = new Object();
    public final Map V_3 = new HashMap();
    public final Map j = new HashMap();

    /** Interrupts the work of id; false when it was not running. */
    public static boolean Z(String id, tZF work) {
        if (work == null) {
            qpn.D().g();
            return false;
        }
        work.interrupt();
        qpn.D().g();
        return true;
    }
}
