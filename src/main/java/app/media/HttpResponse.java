package app.media;

import java.io.Closeable;

import okhttp3.ResponseBody;

/** The answer to an http call: its body, or null when it has none. close frees the body. */
public final class HttpResponse implements Closeable {
    public final ResponseBody body;

    public HttpResponse(ResponseBody body) {
        this.body = body;
    }

    @Override
    public final void close() {
        if (body != null) {
            body.close();
        }
    }
}
