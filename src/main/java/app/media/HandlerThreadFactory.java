/*
 * Supplies a new, unstarted HandlerThread on each get call, named by a prefix chosen by kind
 * followed by threadIndex.
 */
package app.media;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements ValueSupplier {
    public final int kind;
    public final int threadIndex;

    public HandlerThreadFactory(int threadIndex, int kind) {
        this.kind = kind;
        this.threadIndex = threadIndex;
    }

    @Override
    public final Object get() {
        // Kind 0 picks the async adapter name, and every other value picks the queueing thread
        // name.
        switch (kind) {
            case 0:
                return new HandlerThread(TextJoin.join("ExoPlayer:MediaCodecAsyncAdapter:", threadIndex));
            default:
                return new HandlerThread(TextJoin.join("ExoPlayer:MediaCodecQueueingThread:", threadIndex));
        }
    }
}
