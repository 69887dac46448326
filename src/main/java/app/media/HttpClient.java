package app.media;

/** The app's http client: newCall makes a call for a request, dispatcher holds the calls. */
public final class HttpClient {
    public final CallDispatcher dispatcher = new CallDispatcher();

    public final NetworkCall newCall(UniformState request) {
        return new NetworkCall(request);
    }
}
