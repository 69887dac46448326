package app.media;

/** The one http client of the app, shared by the config fetch and its cancelling. */
public final class HttpClientHolder {
    public static final HttpClientHolder INSTANCE = new HttpClientHolder();
    public static final HttpClient client = new HttpClient();
}
