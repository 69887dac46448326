package V;

import android.content.Context;
import android.content.ContextWrapper;

/** The context the ads SDK hands to a remote loader. */
public final class ZDa extends ContextWrapper {

    public ZDa(Context base) {
        super(base);
    }
}
