/*
 * Interface to the WebView support library's boundary objects: a provider for each given WebView,
 * the profile store, the statics, and a string array.
 */
package app.media;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface uq {
    String[] B();

    WebViewProviderBoundaryInterface createWebView(WebView webview);

    ProfileStoreBoundaryInterface getProfileStore();

    StaticsBoundaryInterface getStatics();
}
