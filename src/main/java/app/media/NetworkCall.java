/*
 * Wraps a request in an okhttp asynchronous call. enqueue builds the okhttp request, records the
 * call in the client dispatcher's running list and starts it. Either okhttp callback removes that
 * entry and then hands the result to the stored callback. cancel may come before or after the
 * okhttp call exists.
 */
package app.media;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One http call for a request, run by okhttp; while it runs it stands in its client's dispatcher,
 * and cancel stops the transfer.
 */
public final class NetworkCall implements Callback {
    public final HttpClient client;
    public final UniformState request;
    public volatile boolean canceled;
    public Call call;
    public FormatHolder callback;
    public QueuedCall queued;

    public NetworkCall(HttpClient client, UniformState request) {
        this.client = client;
        this.request = request;
    }

    public final void cancel() {
        this.canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    /** Runs the request in the background; callback gets the response or the failure. */
    public final void enqueue(FormatHolder callback) {
        Request.Builder builder = new Request.Builder().url(request.url).method(request.method, (RequestBody) request.body);
        // Each tag in the request's tags map is keyed by its class, which okhttp's typed tag
        // method expects.
        for (Map.Entry entry : ((Map<?, ?>) request.tags).entrySet()) {
            builder.tag((Class<Object>) entry.getKey(), entry.getValue());
        }
        this.callback = callback;
        this.queued = new QueuedCall(this);
        // Takes the same lock that finished takes, so adds to and removes from runningAsyncCalls
        // never interleave.
        synchronized (client.dispatcher) {
            client.dispatcher.runningAsyncCalls.add(queued);
        }
        call = client.okhttp.newCall(builder.build());
        // A cancel that came before call was assigned only set the flag, so it is applied here
        // before the call starts.
        if (canceled) {
            call.cancel();
        }
        call.enqueue(this);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The dispatcher entry is removed before the callback is told, so the callback no longer
        // sees this call as running.
        finished();
        callback.onResponse(new HttpResponse(response.body()));
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        finished();
        callback.onFailure(e);
    }

    private void finished() {
        synchronized (client.dispatcher) {
            client.dispatcher.runningAsyncCalls.remove(queued);
        }
    }
}
