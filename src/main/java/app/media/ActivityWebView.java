/*
 * WebView with JavaScript and DOM storage enabled. Its client shows the view and hides the host's
 * progress view once a page finishes. http and https links load in place. Any other scheme is sent
 * as an ACTION_VIEW intent through the activity in activityRef, and the WebView itself does not
 * load it. requestCode is not read here.
 */
package app.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talribex.videoeditor.activity.WebViewerActivity;

import java.lang.ref.WeakReference;

/**
 * The web view of WebViewerActivity: it shows itself and hides the host's progress view once a page
 * has loaded; links that are not http(s) open in the app that handles them.
 */
public final class ActivityWebView extends WebView {
    public WeakReference<Activity> activityRef;
    public WebViewerActivity host;
    public int requestCode;

    @SuppressLint("SetJavaScriptEnabled")
    public ActivityWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.setVisibility(View.VISIBLE);
                // host is read when the page finishes, so it can be assigned after construction.
                WebViewerActivity host = ActivityWebView.this.host;
                if (host != null && host.progressView != null) {
                    host.progressView.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    // Returning false lets the WebView load the page itself.
                    return false;
                }
                // When activityRef is unset or its activity has been collected, the link is
                // dropped.
                Activity activity = ActivityWebView.this.activityRef == null ? null : ActivityWebView.this.activityRef.get();
                if (activity != null) {
                    // startActivity throws when no app handles the scheme, and that is ignored.
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception ignored) {
                    }
                }
                return true;
            }
        });
    }
}
