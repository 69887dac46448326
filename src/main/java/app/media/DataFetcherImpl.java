/*
 * Delivers data to a callback in one of two ways. For type 0, the payload must be a File, which is
 * mapped through FileUtil.mapFile, and the mapped buffer is passed to y. Any other type passes the
 * payload itself to y. Z reports the matching class, while cancel and D do nothing for any type,
 * and t returns 1 for every type.
 */
package app.media;

import V.Zjg;
import V.gyk;
import V.gym;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Fetcher that maps a file into a buffer (type 0) or hands over the given object as is.
 */
public final class DataFetcherImpl implements gym {
    public final Object payload;
    public final int type;

    public DataFetcherImpl(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void cancel() {
        switch(this.type) {
            default:
                return;
        }
    }

    @Override
    public final void D() {
        switch(this.type) {
            default:
                return;
        }
    }

    @Override
    public final Class<?> Z() {
        // For any type other than 0, the class comes from the payload, so a null payload throws
        // NullPointerException here.
        switch(this.type) {
            case 0:
                return ByteBuffer.class;
            default:
                return this.payload.getClass();
        }
    }

    @Override
    public final int t() {
        switch(this.type) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final void m(Zjg priority, gyk dataCallback) {
        switch(this.type) {
            case 0:
                // A mapping failure that surfaces as IOException, such as a file too large, empty
                // or unreadable, goes to k instead of y. Other throwables are not caught here and
                // reach the caller.
                try {
                    dataCallback.y(FileUtil.mapFile((File) this.payload));
                    return;
                } catch (IOException e) {
                    dataCallback.k(e);
                    return;
                }
            default:
                dataCallback.y(this.payload);
                return;
        }
    }

    private final void cleanupFile() {
    }

    private final void cleanupObject() {
    }

    private final void cancelFile() {
    }

    private final void cancelObject() {
    }
}
