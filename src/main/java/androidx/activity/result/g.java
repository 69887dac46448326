package androidx.activity.result;

import app.media.ExportHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity's result registry: q maps each registered key to its request code, D holds the
 * keys launched and not yet answered. q(rc, contract, input) starts the launch.
 */
public abstract class g {
    public final HashMap q = new HashMap();
    public final ArrayList D = new ArrayList();

    public abstract void q(int requestCode, ExportHelper contract, Object input);

    public final void k(String key) {
        if (!D.contains(key)) {
            q.remove(key);
        }
    }
}
