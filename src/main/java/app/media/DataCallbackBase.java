package app.media;

import android.os.ParcelFileDescriptor;

/**
 * Receives the outcome of a data request: a stream as a file descriptor, with or without the
 * request it answers, or a plain response message.
 */
public abstract class DataCallbackBase {
    public abstract void onStreamRead(ParcelFileDescriptor parcelFileDescriptor, Request origin);

    public abstract void onStreamReadDefault(ParcelFileDescriptor parcelFileDescriptor);

    public abstract void onResponse(ResponseMessage responseMessage);
}
