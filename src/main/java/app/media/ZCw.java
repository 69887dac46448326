package app.media;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Default network callback; kind 2 keeps the latest capabilities in the adapter made by
 * WebViewAdapter.h, and clears them when the network is lost.
 */
public final class ZCw extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object target;

    public ZCw(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        synchronized (WebViewAdapter.class) {
            ((WebViewAdapter) this.target).delegate = capabilities;
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (WebViewAdapter.class) {
            ((WebViewAdapter) this.target).delegate = null;
        }
    }
}
