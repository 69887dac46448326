package app.media;

import android.net.Uri;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A source of bytes opened for one spec: read until -1, then close. getUri and
 * getResponseHeaders describe what was actually opened.
 */
public interface StreamSource extends Closeable {
    long open(SourceSpec spec) throws OpenFailedException, InvalidResponseException, UnsupportedEncodingException;

    void addTransferListener(TransferObserver observer);

    int read(byte[] buffer, int offset, int length) throws ReadFailedException, SourceIoException, ContentException, StreamClosedException, SourceStateException, ReleaseException;

    Uri getUri();

    Map getResponseHeaders();

    @Override
    void close() throws SourceIoException, ContentException, StreamClosedException, SourceStateException, ReleaseException;
}
