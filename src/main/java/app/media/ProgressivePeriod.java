package app.media;

import android.net.Uri;

/**
 * The one period of a progressive source: the uri it loads from startPositionUs into the
 * allocator's memory, until it is released.
 */
public final class ProgressivePeriod implements PeriodHandle {
    public final Uri uri;
    public final PeriodId id;
    public final ProgressiveSource source;
    public final BufferAllocator allocator;
    public final long startPositionUs;
    public boolean released;

    public ProgressivePeriod(Uri uri, PeriodId id, ProgressiveSource source, BufferAllocator allocator, long startPositionUs) {
        this.uri = uri;
        this.id = id;
        this.source = source;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
    }

    public final void release() {
        released = true;
    }
}
