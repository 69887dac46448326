package app.media;

import android.webkit.WebViewClient;

/** The client of a consent form's web view. */
public class WebClient extends WebViewClient {
}
