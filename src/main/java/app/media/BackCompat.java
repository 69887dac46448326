/*
 * Static helpers for back-callback registration and for package lookups that request signing
 * certificates on newer Android APIs.
 */
package app.media;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCompat {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    /**
     * This is an unchecked cast: an object that is not an OnBackInvokedCallback throws
     * ClassCastException here.
     */
    public static OnBackInvokedCallback asBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        // 134217728 is PackageManager.GET_SIGNING_CERTIFICATES
        return PackageManager.PackageInfoFlags.of(134217728L);
    }

    /**
     * Looks up one fixed package name, not the caller's own. PackageManager throws
     * NameNotFoundException when that package is not installed.
     */
    public static PackageInfo getPackageInfo(PackageManager packageManager, PackageManager.PackageInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo("com.talribex.videoeditor", flags);
    }
}
