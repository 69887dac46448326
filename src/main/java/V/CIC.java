package V;

import android.util.Log;

/** The ads SDK's error reporter (gZ.B); D records a caught error with the place it came from. */
public final class CIC {
    public static final CIC gZ = new CIC();
    public final CIC B = this;

    public final void D(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
