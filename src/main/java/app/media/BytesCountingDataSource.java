/*
 * Wraps another StreamSource and passes every call through, adding up the byte counts that reads
 * return. It also keeps the URI and response headers seen at the last open. Before open is called,
 * the uri and responseHeaders fields hold only Uri.EMPTY and an empty map.
 */
package app.media;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class BytesCountingDataSource implements StreamSource {
    public final StreamSource upstream;
    public long bytesRead;
    public Uri uri;
    public Map responseHeaders;

    public BytesCountingDataSource(StreamSource source) {
        // getClass() serves only as a null check, so a null source throws NullPointerException
        // before it is stored.
        source.getClass();
        this.upstream = source;
        this.uri = Uri.EMPTY;
        this.responseHeaders = Collections.EMPTY_MAP;
    }

    @Override
    public final long open(SourceSpec spec) throws OpenFailedException, InvalidResponseException, UnsupportedEncodingException {
        StreamSource source = this.upstream;
        this.uri = spec.uri;
        this.responseHeaders = Collections.EMPTY_MAP;
        try {
            return source.open(spec);
        } finally {
            Uri uri3 = source.getUri();
            if (uri3 != null) {
                this.uri = uri3;
            }
            this.responseHeaders = source.getResponseHeaders();
        }
    }

    @Override
    public final void addTransferListener(TransferObserver observer) {
        observer.getClass();
        this.upstream.addTransferListener(observer);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws ReadFailedException, SourceIoException, ContentException, StreamClosedException, SourceStateException, ReleaseException {
        int read = this.upstream.read(buffer, offset, length);
        // -1 marks the end of input and is not counted; reads of 100, 50 and then -1 leave
        // bytesRead at 150.
        if (read != -1) {
            this.bytesRead += (long) read;
        }
        return read;
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final void close() throws SourceIoException, ContentException, StreamClosedException, SourceStateException, ReleaseException {
        this.upstream.close();
    }
}
