/*
 * Runs two LoadRequests, fullRequest and thumbnailRequest, as a single LoadRequest under one
 * shared lock. As their coordinator it answers whether each may set an image or notify, and it
 * receives their success or failure. Each status int follows the other side's request:
 * thumbnailStatus tracks fullRequest and fullStatus tracks thumbnailRequest. Permission checks
 * also consult the optional parent coordinator, passing this pair. Both requests must be set
 * before clear, begin, pause or isResourceSet, which call them without null checks.
 */
package app.media;

public final class RequestPair implements LoadCoordinator, LoadRequest {
    public final Object coordinator, lock;
    public volatile LoadRequest fullRequest;
    public volatile LoadRequest thumbnailRequest;
    public boolean isStarting;
    /**
     * Both start at 3, the value isCleared tests on fullStatus, and clear() puts them back to it.
     */
    public int fullStatus = 3, thumbnailStatus = 3;

    public RequestPair(Object requestLock, LoadCoordinator coordinator) {
        lock = requestLock;
        this.coordinator = coordinator;
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            // Only fullStatus counts; onRequestSuccess sets it to 4 for any request other than
            // fullRequest.
            return fullStatus == 4;
        }
    }

    @Override
    public final boolean isCleared() {
        synchronized (lock) {
            return fullStatus == 3;
        }
    }

    @Override
    public final void clear() {
        synchronized (lock) {
            isStarting = false;
            fullStatus = 3;
            thumbnailStatus = 3;
            fullRequest.clear();
            thumbnailRequest.clear();
        }
    }

    @Override
    public final boolean isRunning() {
        synchronized (lock) {
            return fullStatus == 1;
        }
    }

    @Override
    public final boolean canSetImage(LoadRequest request) {
        synchronized (lock) {
            var coordinator = this.coordinator;
            // Only thumbnailRequest may set an image, and not after pause has put fullStatus at 2;
            // a parent coordinator, if there is one, must also allow this pair.
            return (coordinator == null || ((LoadCoordinator) coordinator).canSetImage(this))
                    && request.equals(thumbnailRequest)
                    && fullStatus != 2;
        }
    }

    @Override
    public final boolean isEquivalentTo(LoadRequest other) {
        if (other instanceof RequestPair) {
            RequestPair that = (RequestPair) other;
            // Runs without the lock; two null requests on the same side count as equivalent.
            return ((thumbnailRequest == null) ?
                    that.thumbnailRequest == null : thumbnailRequest.isEquivalentTo(that.thumbnailRequest))
                    && ((fullRequest == null) ?
                    that.fullRequest == null : fullRequest.isEquivalentTo(that.fullRequest));
        }
        return false;
    }

    @Override
    public final boolean isResourceSet() {
        synchronized (lock) {
            return fullRequest.isResourceSet() || thumbnailRequest.isResourceSet();
        }
    }

    @Override
    public final boolean canNotifyStatusChanged(LoadRequest request) {
        synchronized (lock) {
            var coordinator = this.coordinator;
            // Once fullStatus is 4, only thumbnailRequest may still notify; before that, either
            // request may.
            return (coordinator == null || ((LoadCoordinator) coordinator).canNotifyStatusChanged(this))
                    && (request.equals(thumbnailRequest) || fullStatus != 4);
        }
    }

    @Override
    public final void begin() {
        synchronized (lock) {
            // isStarting is true only while begin runs. If fullRequest.begin() calls back into
            // clear() on this thread, which the reentrant lock allows, the flag drops to false and
            // thumbnailRequest is not begun.
            isStarting = true;
            try {
                // Each status is set to 1 before its request begins, so a re-entrant begin sees 1
                // and does not start that request a second time.
                if (fullStatus != 4 && thumbnailStatus != 1) {
                    thumbnailStatus = 1;
                    fullRequest.begin();
                }
                if (isStarting && fullStatus != 1) {
                    fullStatus = 1;
                    thumbnailRequest.begin();
                }
            } finally {
                isStarting = false;
            }
        }
    }

    @Override
    public final void pause() {
        synchronized (lock) {
            // A request is paused only while Bits.isFinished rejects its status, and that status
            // then becomes 2.
            if (!Bits.isFinished(thumbnailStatus)) {
                thumbnailStatus = 2;
                fullRequest.pause();
            }
            if (!Bits.isFinished(fullStatus)) {
                fullStatus = 2;
                thumbnailRequest.pause();
            }
        }
    }

    @Override
    public final LoadCoordinator getRoot() {
        synchronized (lock) {
            var c = this.coordinator;
            // Walks up through the parent coordinators; with no parent, this pair is the root.
            return c != null ? ((LoadCoordinator) c).getRoot() : this;
        }
    }

    @Override
    public final boolean canNotifyCleared(LoadRequest request) {
        synchronized (lock) {
            var coordinator = this.coordinator;
            return (coordinator == null || ((LoadCoordinator) coordinator).canNotifyCleared(this))
                    && request.equals(thumbnailRequest)
                    && !isResourceSet();
        }
    }

    @Override
    public final void onRequestSuccess(LoadRequest request) {
        synchronized (lock) {
            // Success of fullRequest is only recorded, as 4 in thumbnailStatus, and is not passed
            // to the parent. Any other request marks the pair complete, tells the parent, then
            // clears fullRequest unless Bits.isFinished accepts its status.
            if (request.equals(fullRequest)) {
                thumbnailStatus = 4;
                return;
            }
            fullStatus = 4;
            var coordinator = this.coordinator;
            if (coordinator != null) {
                ((LoadCoordinator) coordinator).onRequestSuccess(this);
            }
            if (!Bits.isFinished(thumbnailStatus)) {
                fullRequest.clear();
            }
        }
    }

    @Override
    public final void onRequestFailed(LoadRequest request) {
        synchronized (lock) {
            // Only a failure of thumbnailRequest sets fullStatus to 5 and reaches the parent; any
            // other failure just sets thumbnailStatus to 5.
            if (request.equals(thumbnailRequest)) {
                fullStatus = 5;
                var coordinator = this.coordinator;
                if (coordinator != null) {
                    ((LoadCoordinator) coordinator).onRequestFailed(this);
                }
                return;
            }
            thumbnailStatus = 5;
        }
    }

}
