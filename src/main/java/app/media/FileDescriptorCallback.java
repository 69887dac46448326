/*
 * Adapts stream and message callbacks to a ResponseSink. Each received ParcelFileDescriptor is
 * wrapped in an AutoCloseInputStream, so closing the stream also closes the descriptor. Streams
 * are sent on with the request the callback reports or, in the default variant, the request given
 * at construction. Response messages are repackaged as payloads and emitted.
 */
package app.media;

import android.os.ParcelFileDescriptor;

public final class FileDescriptorCallback extends DataCallbackBase {
    public final ResponseSink receiver;
    public final Request request;

    public FileDescriptorCallback(ResponseSink receiver, Request request) {
        this.receiver = receiver;
        this.request = request;
    }

    @Override
    public final void onStreamRead(ParcelFileDescriptor parcelFileDescriptor, Request origin) {
        this.receiver.accept(new ReceivedStream(new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor), origin));
    }

    @Override
    public final void onStreamReadDefault(ParcelFileDescriptor parcelFileDescriptor) {
        this.receiver.accept(new ReceivedStream(new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor), this.request));
    }

    @Override
    public final void onResponse(ResponseMessage responseMessage) {
        ResponsePayload payload = new ResponsePayload(responseMessage.data, responseMessage.meta);
        this.receiver.emit(payload);
    }
}
