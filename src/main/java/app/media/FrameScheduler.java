/*
 * Paces decoded video output buffers. For the head presentation timestamp, it asks a release
 * decider for an action, then renders that buffer at a chosen time, drops it, keeps it, or stops.
 * The two constructors fill the same fields with different types: the FrameScheduler2 one serves
 * renderFrames and the FrameRenderer one serves releaseFrames, and calling the other method fails
 * on its casts. The timestamp queue and the render state's pendingFrames are consumed one-for-one,
 * so they must stay in step. Timed queues supply stream offset and output size changes, which take
 * effect once a frame at or after their time reaches the head.
 */
package app.media;

import android.os.SystemClock;
import android.os.Trace;

import java.util.NoSuchElementException;

public final class FrameScheduler {
    /**
     * Offset passed to the release decision with each frame; replaced when a queued offset applies
     * to the head timestamp.
     */
    public long streamOffset;
    public final Object target;
    public final Object frameHelper;
    /**
     * Holds a ScaleSpec (the last announced size, for renderFrames) or a RefreshRateEstimator (for
     * releaseFrames), depending on the constructor.
     */
    public Object lastState;
    public final Object frameData;
    public final Object pendingChanges;
    public final Object timeline;
    public final Object tracker;
    public long startTime;
    /**
     * Holds the EditTextWrapper (renderFrames) or the last announced VideoSize (releaseFrames).
     */
    public Object lastOutput;
    /**
     * Timestamp of the last head frame handled with actions 0 to 4.
     */
    public long lastPresentationTime;
    public long finalTime;

    /**
     * Setup for renderFrames: timeline holds the timestamps, pendingChanges the offsets and
     * frameData the sizes. lastState starts at ScaleSpec.ZERO, so the first non-zero size always
     * counts as new.
     */
    public FrameScheduler(EditTextWrapper editTextWrapper, FrameScheduler2 frameScheduler2, RefreshRateEstimator refreshRateEstimator) {
        this.lastOutput = editTextWrapper;
        this.target = frameScheduler2;
        this.tracker = refreshRateEstimator;
        this.frameHelper = new FrameInfo(false);
        this.frameData = new TimedQueue(1);
        this.pendingChanges = new TimedQueue(1);
        LongQueue longQueue = new LongQueue();
        // 16 already has exactly one bit set, so the branch is skipped and capacity stays 16 with
        // mask 15. The branch rounds up to a power of two, which would also give 16.
        int capacity = 16;
        if (Integer.bitCount(16) != 1) {
            int highestOneBit = Integer.highestOneBit(15);
            capacity = highestOneBit + highestOneBit;
        }
        longQueue.head = 0;
        longQueue.tail = -1;
        longQueue.size = 0;
        longQueue.data = new long[capacity];
        longQueue.mask = capacity - 1;
        this.timeline = longQueue;
        this.startTime = -9223372036854775807L;
        this.lastState = ScaleSpec.ZERO;
        this.lastPresentationTime = -9223372036854775807L;
        this.finalTime = -9223372036854775807L;
    }

    /**
     * Setup for releaseFrames: tracker holds the timestamps, timeline the offsets and
     * pendingChanges the video sizes. lastState is the rate estimator.
     */
    public FrameScheduler(EditTextWrapper editTextWrapper, FrameRenderer frameRenderer, RefreshRateEstimator refreshRateEstimator) {
        this.target = editTextWrapper;
        this.frameHelper = frameRenderer;
        this.lastState = refreshRateEstimator;
        this.frameData = new FrameInfo(false);
        this.pendingChanges = new TimedQueue(0);
        this.timeline = new TimedQueue(0);
        LongQueue longQueue = new LongQueue();
        int capacity = 16;
        if (Integer.bitCount(16) != 1) {
            capacity = Integer.highestOneBit(15) << 1;
        }
        longQueue.head = 0;
        longQueue.tail = -1;
        longQueue.size = 0;
        longQueue.data = new long[capacity];
        longQueue.mask = capacity - 1;
        this.tracker = longQueue;
        this.startTime = -9223372036854775807L;
        // Starting at VideoSize.UNKNOWN makes the first real size count as a change.
        this.lastOutput = androidx.media3.common.VideoSize.UNKNOWN;
        this.lastPresentationTime = -9223372036854775807L;
        this.finalTime = -9223372036854775807L;
    }

    /**
     * Loops over queued timestamps until the queue is empty or the decider returns 5.
     */
    public void releaseFrames(long positionUs, long elapsedRealtimeUs) {
        while (true) {
            LongQueue queue = (LongQueue) this.tracker;
            int size = queue.size;
            if (size == 0) {
                return;
            }
            if (size == 0) {
                throw new NoSuchElementException();
            }
            // Peeks at the head without removing it, so an action that keeps the frame leaves it
            // in place.
            long presentationTime = queue.data[queue.head];
            // Takes the offset queued at or before this timestamp, if any. A changed value is
            // stored and reported with onStreamChanged(2).
            Long offset = (Long) ((TimedQueue) this.timeline).pollFloor(presentationTime);
            FrameRenderer frameRenderer = (FrameRenderer) this.frameHelper;
            if (offset != null && offset.longValue() != this.streamOffset) {
                this.streamOffset = offset;
                frameRenderer.onStreamChanged(2);
            }
            long currentOffset = this.streamOffset;
            FrameInfo frameInfo = (FrameInfo) this.frameData;
            // The adjusted and release times are read back from frameInfo after this call.
            int action = ((FrameRenderer) this.frameHelper).getFrameReleaseAction(presentationTime, positionUs, elapsedRealtimeUs, currentOffset, false, false, frameInfo);
            // Actions 4 and 5 keep the frame, so they don't feed the rate estimator.
            if (action != 5 && action != 4) {
                long adjustedTime = frameInfo.adjustedTimeNs;
                ((RefreshRateEstimator) this.lastState).update(presentationTime, adjustedTime);
            }
            EditTextWrapper editTextWrapper = (EditTextWrapper) this.target;
            RenderState renderState = (RenderState) editTextWrapper.renderState;
            // Actions 0 and 1 render, 2 and 3 drop, 4 records the time and checks the same head
            // again, and 5 leaves; any other value throws.
            if (action != 0 && action != 1) {
                if (action != 2 && action != 3) {
                    if (action != 4) {
                        if (action != 5) {
                            throw new IllegalStateException(String.valueOf(action));
                        }
                        return;
                    }
                    this.lastPresentationTime = presentationTime;
                    continue;
                }
                this.lastPresentationTime = presentationTime;
                // The timestamp and its pending buffer are removed together, keeping both queues
                // aligned.
                queue.remove();
                renderState.executor.execute(new RenderTask2(editTextWrapper, 1));
                QueuedBuffer queuedBuffer = (QueuedBuffer) renderState.pendingFrames.remove();
                FrameCallback frameCallback = queuedBuffer.callback;
                Trace.beginSection("dropVideoBuffer");
                // Passing false releases the codec buffer without showing it.
                queuedBuffer.codec.releaseOutputBuffer(queuedBuffer.index, false);
                Trace.endSection();
                frameCallback.updateDroppedBufferCounters(0, 1);
                continue;
            }
            this.lastPresentationTime = presentationTime;
            boolean releaseImmediately = action == 0;
            long releasedTime = queue.remove();
            // A size queued at or before this frame's time applies with it. UNKNOWN and repeats of
            // the last size are ignored.
            androidx.media3.common.VideoSize videoSize = (androidx.media3.common.VideoSize) ((TimedQueue) this.pendingChanges).pollFloor(releasedTime);
            if (videoSize != null && !videoSize.equals(androidx.media3.common.VideoSize.UNKNOWN) && !videoSize.equals((androidx.media3.common.VideoSize) this.lastOutput)) {
                this.lastOutput = videoSize;
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.width = videoSize.width;
                formatBuilder.height = videoSize.height;
                formatBuilder.sampleMimeType = MimeTypeUtil.normalize("video/raw");
                editTextWrapper.format = new Format2(formatBuilder);
                renderState.executor.execute(new FormatChangeTask(editTextWrapper, 8, videoSize));
            }
            // Action 0 uses the current System.nanoTime(); action 1 uses the release time the
            // decider wrote to frameInfo.
            long releaseTime = releaseImmediately ? System.nanoTime() : frameInfo.releaseTimeNs;
            // The first-frame task is posted only when the state moves into 3 from another value,
            // and only if a listener is set.
            boolean firstFrameChanged = frameRenderer.firstFrameState != 3;
            frameRenderer.firstFrameState = 3;
            frameRenderer.lastReleaseRealtimeUs = TimeUtil.fromElapsed(SystemClock.elapsedRealtime());
            if (firstFrameChanged && renderState.listener != null) {
                renderState.executor.execute(new RenderTask2(editTextWrapper, 0));
            }
            Format2 format = (Format2) editTextWrapper.format;
            // Listeners always get a Format2; an empty one is built when no size has been
            // announced yet.
            if (format == null) {
                FormatBuilder emptyBuilder = new FormatBuilder();
                format = new Format2(emptyBuilder);
            }
            // The listener runs before the buffer is handed to the codec, with the same release
            // time.
            renderState.frameListener.onFrameRendered(releasedTime, releaseTime, format, null);
            QueuedBuffer renderedBuffer = (QueuedBuffer) renderState.pendingFrames.remove();
            androidx.media3.exoplayer.mediacodec.MediaCodecAdapter codec = renderedBuffer.codec;
            int index = renderedBuffer.index;
            renderedBuffer.callback.renderOutputBuffer(codec, index, releaseTime);
        }
    }

    /**
     * Loops until the timestamp queue is empty or the action is neither 0 to 4.
     */
    public void renderFrames(long positionUs, long elapsedRealtimeUs) {
        while (true) {
            LongQueue queue = (LongQueue) this.timeline;
            int size = queue.size;
            if (size == 0) {
                return;
            }
            if (size == 0) {
                throw new NoSuchElementException();
            }
            long presentationTime = queue.data[queue.head];
            // The offset at or before this timestamp is popped; a changed value sets the
            // scheduler's state to 2.
            Long offset = (Long) ((TimedQueue) this.pendingChanges).popFloor(presentationTime);
            if (offset != null && offset.longValue() != this.streamOffset) {
                this.streamOffset = offset;
                ((FrameScheduler2) this.target).setState(2);
            }
            long currentOffset = this.streamOffset;
            FrameInfo frameInfo = (FrameInfo) this.frameHelper;
            FrameScheduler2 frameScheduler2 = (FrameScheduler2) this.target;
            int action = frameScheduler2.handleFrame(presentationTime, positionUs, elapsedRealtimeUs, currentOffset, false, false, frameInfo);
            if (action != 5 && action != 4) {
                long adjustedTime = frameInfo.adjustedTimeNs;
                RefreshRateEstimator refreshRateEstimator = (RefreshRateEstimator) this.tracker;
                // Both times must be real values before they enter the estimate.
                Preconditions2.checkArgument(presentationTime != -9223372036854775807L);
                Preconditions2.checkArgument(adjustedTime != -9223372036854775807L);
                long lastTime = refreshRateEstimator.lastPresentationTime;
                long lastRelease;
                double rate;
                // The sample is adjusted time elapsed over presentation time elapsed since the
                // last frame; 2,000 over 1,000 gives 2.0. With no earlier sample, or a repeated
                // timestamp, the range's upper bound is used.
                if (lastTime != -9223372036854775807L && (lastRelease = refreshRateEstimator.lastReferenceTime) != -9223372036854775807L && presentationTime != lastTime) {
                    rate = (double) (adjustedTime - lastRelease) / (presentationTime - lastTime);
                } else {
                    rate = (Double) refreshRateEstimator.rateRange.getUpper();
                }
                // Exponential smoothing of the observed release rate.
                refreshRateEstimator.smoothedRate = (Double) refreshRateEstimator.rateRange.clamp(rate) * 0.20000000298023224 + refreshRateEstimator.smoothedRate * 0.800000011920929;
                // With the sample clamped to 2.0 and a smoothed rate of 1.0, the blend gives 0.2 ×
                // 2.0 + 0.8 × 1.0 = 1.2. The times saved here are the base for the next frame's
                // ratio.
                refreshRateEstimator.lastPresentationTime = presentationTime;
                refreshRateEstimator.lastReferenceTime = adjustedTime;
            }
            EditTextWrapper editTextWrapper = (EditTextWrapper) this.lastOutput;
            PlaybackState playbackState = (PlaybackState) editTextWrapper.renderState;
            // Actions 0 and 1 render, 2 and 3 drop, 4 keeps the head and loops, and any other
            // value returns.
            if (action != 0 && action != 1) {
                if (action != 2 && action != 3) {
                    if (action != 4) {
                        return;
                    }
                    this.lastPresentationTime = presentationTime;
                    continue;
                }
                this.lastPresentationTime = presentationTime;
                // The timestamp and its queued frame are removed together, so both queues stay
                // aligned.
                queue.removeFirst();
                RenderTask2 dropTask = new RenderTask2(editTextWrapper, 1);
                playbackState.executor.execute(dropTask);
                ((QueuedFrame) playbackState.pendingFrames.remove()).drop();
                continue;
            }
            this.lastPresentationTime = presentationTime;
            long releasedTime = queue.removeFirst();
            // A size at or before this frame's time applies with it. ScaleSpec.ZERO and repeats of
            // the last size are ignored.
            ScaleSpec scaleSpec = (ScaleSpec) ((TimedQueue) this.frameData).popFloor(releasedTime);
            if (scaleSpec != null && !scaleSpec.equals(ScaleSpec.ZERO) && !scaleSpec.equals((ScaleSpec) this.lastState)) {
                this.lastState = scaleSpec;
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.width = scaleSpec.width;
                formatBuilder.height = scaleSpec.height;
                formatBuilder.setSampleMimeType("video/raw");
                editTextWrapper.format = new Format2(formatBuilder);
                RenderTask2 sizeTask = new RenderTask2(editTextWrapper, scaleSpec);
                playbackState.executor.execute(sizeTask);
            }
            // Action 0 uses the current System.nanoTime(); action 1 uses the release time from
            // frameInfo.
            long releaseTime = action == 0 ? System.nanoTime() : frameInfo.releaseTimeNs;
            int previousState = frameScheduler2.state;
            frameScheduler2.state = 3;
            frameScheduler2.startRealtime = TimeConverter.fromElapsed(SystemClock.elapsedRealtime());
            // The first-frame task is posted only on the change into state 3.
            boolean firstFrameChanged = previousState != 3;
            if (firstFrameChanged && playbackState.listener != null) {
                RenderTask2 firstFrameTask = new RenderTask2(editTextWrapper, 0);
                playbackState.executor.execute(firstFrameTask);
            }
            Format2 frozenFormat = (Format2) editTextWrapper.format;
            if (frozenFormat == null) {
                FormatBuilder emptyBuilder = new FormatBuilder();
                frozenFormat = new Format2(emptyBuilder);
            }
            // The listener runs before the buffer is handed over for rendering at releaseTime.
            playbackState.frameListener.onFrameRendered(releasedTime, releaseTime, frozenFormat, null);
            QueuedFrame queuedFrame = (QueuedFrame) playbackState.pendingFrames.remove();
            queuedFrame.callback.renderOutputBuffer(queuedFrame.codec, queuedFrame.index, releaseTime);
        }
    }
}
