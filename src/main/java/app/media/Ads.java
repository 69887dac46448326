package app.media;

import android.util.SparseArray;

/**
 * The ads service: consent holds its ConsentState, state its request state and executor the
 * queue its tasks run on. STATES maps a device's active network state to a NetworkState; the SDK
 * that fills it is not served, so every state reads as unspecified.
 */
public final class Ads {
    public static final SparseArray STATES = new SparseArray();

    public Object consent;
    public int state;
    public Object executor;
}
