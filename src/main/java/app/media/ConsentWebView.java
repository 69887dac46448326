package app.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/** The web view a consent form is shown in; client drives the form, handler runs its tasks. */
public final class ConsentWebView extends WebView {
    public final WebClient client;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ConsentWebView(Context context, WebClient client) {
        super(context);
        this.client = client;
        setWebViewClient(client);
    }

    /** Tells the form's page that event happened, with its JSON argument. */
    public final void sendEvent(String event, String argument) {
        evaluateJavascript("window.postMessage({event: " + org.json.JSONObject.quote(event) + ", arg: " + org.json.JSONObject.quote(argument) + "}, '*');", null);
    }
}
