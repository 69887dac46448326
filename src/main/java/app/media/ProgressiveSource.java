/*
 * Serves a media item whose local configuration gives the uri to play. Preparing keeps the
 * transfer listener and publishes a single-window timeline at once. Each createPeriod returns a
 * new ProgressivePeriod tied to this source, and releasing a period only marks it released. The
 * data-source and extractor factories, session manager, error policy, check interval and executor
 * are stored here unchanged.
 */
package app.media;

import java.util.concurrent.Executor;

/**
 * A source that reads one media file from start to end: one window of one period, whose length
 * is not known in advance.
 */
public final class ProgressiveSource extends MediaSourceBase {
    public final MediaItem mediaItem;
    public final TaggedHolder dataSourceFactory;
    public final ComponentDispatcher extractorFactory;
    public final SessionManager sessionManager;
    public final ComponentSwitch loadErrorPolicy;
    public final int continueLoadingCheckIntervalBytes;
    public final Executor loadExecutor;
    public TransferObserver transferListener;

    public ProgressiveSource(MediaItem mediaItem, TaggedHolder dataSourceFactory, ComponentDispatcher extractorFactory, SessionManager sessionManager, ComponentSwitch loadErrorPolicy, int continueLoadingCheckIntervalBytes, Executor loadExecutor) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactory = extractorFactory;
        this.sessionManager = sessionManager;
        this.loadErrorPolicy = loadErrorPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.loadExecutor = loadExecutor;
    }

    @Override
    public final MediaItem getMediaItem() {
        return mediaItem;
    }

    /**
     * A progressive source has no information of its own to fail loading.
     */
    @Override
    public final void checkSourceError() {
    }

    @Override
    public final void prepareInternal(TransferObserver transferListener) {
        // The listener is kept until releaseInternal clears it; the timeline is published in the
        // same call, with no loading step before it.
        this.transferListener = transferListener;
        refreshSourceInfo(new SingleWindowTimeline(mediaItem));
    }

    @Override
    public final void releaseInternal() {
        transferListener = null;
    }

    @Override
    public final PeriodHandle createPeriod(PeriodId id, BufferAllocator allocator, long startPositionUs) {
        // localConfiguration is read on every call, so a media item without one fails here with a
        // NullPointerException.
        return new ProgressivePeriod(mediaItem.localConfiguration.uri, id, this, allocator, startPositionUs);
    }

    /**
     * The cast expects a period made by createPeriod of this class; any other handle throws
     * ClassCastException.
     */
    @Override
    public final void releasePeriod(PeriodHandle mediaPeriod) {
        ((ProgressivePeriod) mediaPeriod).release();
    }
}
