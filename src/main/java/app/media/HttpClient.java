package app.media;

import okhttp3.OkHttpClient;

/** The app's http client: newCall makes a call for a request, dispatcher holds the calls, okhttp runs them. */
public final class HttpClient {
    public final CallDispatcher dispatcher = new CallDispatcher();
    public final OkHttpClient okhttp = new OkHttpClient();

    public final NetworkCall newCall(UniformState request) {
        return new NetworkCall(this, request);
    }
}
