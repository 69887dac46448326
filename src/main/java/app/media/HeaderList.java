package app.media;

import okhttp3.Headers;

/**
 * Read access to HTTP headers by index, over okhttp's Headers.
 */
public final class HeaderList {
    public final Headers headers;

    public HeaderList(Headers headers) {
        this.headers = headers;
    }

    public final int size() {
        return this.headers.size();
    }

    public final String name(int i) {
        return this.headers.name(i);
    }

    public final String value(int i) {
        return this.headers.value(i);
    }
}
