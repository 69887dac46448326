/*
 * Re-encodes the first source video of a config into an H.264 ("video/avc") track, visiting source
 * frames from near the trim end back toward the trim start. setUp must run first: it selects the
 * video track, seeks, and configures the encoder, EGL output and decoder, falling back to other
 * codecs. Each pumpFrame call then feeds extractor samples to the decoder and drains the encoder.
 * It renders only the decoded frame nearest seekTimeUs and then moves that target earlier and
 * seeks again. The flags extractorEof, inputEnded and finished and the frame counters are shared
 * by these steps, and release frees everything afterwards.
 */
package app.media;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.os.Build;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class VideoTranscoder {
    public final AnimatedFrames config;
    public final ProgressListener2 progressListener;
    public final android.media.MediaExtractor extractor;
    /**
     * Stays -1 until setUp selects a track; release unselects only when it is non-negative.
     */
    public int videoTrackIndex;
    /**
     * Set only when the encoder reports its output format; a codec-config buffer arriving while it
     * is still -1 raises error 43.
     */
    public int muxerTrackIndex;
    public MediaCodec decoder;
    public MediaCodec encoder;
    /**
     * Lets release skip stop() on an encoder that never started.
     */
    public boolean encoderStarted;
    public FrameRenderer frameRenderer;
    public EglSurfaceHolder eglHelper;
    public final ExportResult muxer;
    public final android.media.MediaCodec.BufferInfo decoderBufferInfo;
    public final android.media.MediaCodec.BufferInfo encoderBufferInfo;
    /**
     * True once feeding input should pause; inputEnded additionally means the extractor has no
     * more samples.
     */
    public boolean extractorEof;
    public boolean inputEnded;
    public boolean finished;
    /**
     * Output timeline in ms, advanced by frameIntervalMs * speedFactor for each drawn frame.
     */
    public int progressMs;
    /**
     * frameCount counts frames drawn into the encoder and decodedCount counts encoded samples
     * written, so their difference is the encoder backlog.
     */
    public int frameCount;
    public int decodedCount;
    public int outputFrameCount;
    public int stallCount;
    public int retryCount;
    /**
     * Number of source frame intervals each output frame steps back.
     */
    public int speedFactor;
    /**
     * Source timestamp (µs) of the next frame to render.
     */
    public long seekTimeUs;
    public final int frameIntervalMs;
    public final long startTimeUs;
    public long lastFrameTimeUs;
    public long maxFrameTimeUs;
    /**
     * Input sample times in ascending order per segment, with -1 marking each seek.
     */
    public final ArrayList pendingTimestamps;
    public final TimestampTracker sampleBuffer;
    public final boolean usesTimestampQueue;
    public final int stallLimit;

    public VideoTranscoder(android.content.Context context, AnimatedFrames config, File outputFile, ProgressListener2 progressListener) throws java.io.IOException {
        super();
        this.config = config;
        this.progressListener = progressListener;
        this.videoTrackIndex = -1;
        this.muxerTrackIndex = -1;
        this.decoderBufferInfo = new android.media.MediaCodec.BufferInfo();
        this.encoderBufferInfo = new android.media.MediaCodec.BufferInfo();
        this.speedFactor = 1;
        this.lastFrameTimeUs = -1L;
        this.maxFrameTimeUs = -1L;
        this.pendingTimestamps = new ArrayList();
        this.stallLimit = AppLanguage.now();
        // When the check is true, decoder presentationTimeUs is used instead of the timestamp
        // queue.
        this.usesTimestampQueue = !EditorUtils.isMediatekOrQcom();
        config.updateSize();
        ArrayList weights = config.weights;
        // The first weight is used as frames per second, e.g. 30 gives 1000 / 30 = 33 ms after
        // truncation.
        this.frameIntervalMs = (int) (1000 / (((Number) weights.get(0)).doubleValue()));
        long startUs = config.getTrimStartUs(0);
        // A negative trim start is replaced by one frame interval, e.g. 33,000 µs.
        this.startTimeUs = startUs < 0 ? frameIntervalMs * 1000L : startUs;
        int speed = 1;
        // With rate 0 the step is at least 2 (queue) or 1, and at least round(fps / 12); at 30 fps
        // round(2.5) = 3, so speed = 3.
        if (config.rate == 0) {
            speed = usesTimestampQueue ? 2 : 1;
            speed = Math.max(speed, (int) Math.round(((Number) weights.get(0)).doubleValue() / 12));
        }
        this.speedFactor = speed;
        // Step in µs, e.g. 3 * 33 * 1000 = 99,000.
        this.sampleBuffer = new TimestampTracker(speed * (frameIntervalMs * 1000));
        long endUs = config.getTrimEndUs(0);
        if (endUs <= 0L) {
            endUs = ((Number) config.durations.get(0)).longValue() * 1000;
        }
        // The first target sits one interval before the end, e.g. 10,000,000 - 33,000 = 9,967,000
        // µs.
        this.seekTimeUs = endUs - frameIntervalMs * 1000;
        ContextSettings settings = new ContextSettings(14);
        settings.outputFile = outputFile;
        settings.format = OutputFormats.defaultFormat;
        ExportResult exportResult = new ExportResult();
        exportResult.setConfig(settings);
        this.muxer = exportResult;
        this.extractor = EditorUtils.createExtractor(context, (Uri) config.uris.get(0));
    }

    /**
     * Pops the head of the queue and skips seek markers recursively; the queue must still hold a
     * real timestamp, or get(0) throws.
     */
    public final long nextTimestamp() {
        java.util.ArrayList pending = this.pendingTimestamps;
        long value = ((Number) pending.get(0)).longValue();
        pending.remove(0);
        // -1 marks a seek; skip it
        if (value == -1L) {
            return this.nextTimestamp();
        }
        return value;
    }

    /**
     * Drains one encoder output; if none is ready and at least minDecodeLag drawn frames are
     * unwritten, it keeps polling.
     */
    public final void drainEncoder(int minDecodeLag) {
        int result = this.drainEncoderOutput();
        if (result == -1 && this.frameCount - this.decodedCount >= minDecodeLag) {
            int sleepCycles = 0;
            while (this.drainEncoderOutput() == -1) {
                int sleepCyclesNew = sleepCycles + 1;
                // After 201 further empty polls sleepCycles ends at 201; a success earlier leaves
                // it at 200 or less.
                if (sleepCycles >= 200) {
                    sleepCycles = sleepCyclesNew;
                    break;
                }
                sleepCycles = sleepCyclesNew;
            }
            if (sleepCycles > 200) {
                // Counts the stuck frame as written so the backlog check cannot block forever.
                this.decodedCount++;
            }
        }
        // Once finished, repeats with a lag of 1 until every drawn frame is written or written
        // off.
        if (this.finished && this.frameCount > this.decodedCount) {
            this.drainEncoder(1);
        }
    }

    /**
     * Frees the renderer, EGL, decoder, encoder, extractor and muxer in that order.
     */
    public final void release() {
        if (this.frameRenderer != null) {
            this.frameRenderer.release();
        }
        if (this.eglHelper != null) {
            this.eglHelper.release();
        }
        if (this.decoder != null) {
            try {
                // A decoder that never started, or was released during setUp, rejects stop().
                this.decoder.stop();
            } catch (IllegalStateException ignored) {
            }
            this.decoder.release();
        }
        if (this.encoder != null) {
            if (this.encoderStarted) {
                this.encoder.stop();
            }
            this.encoder.release();
        }
        if (this.videoTrackIndex >= 0) {
            this.extractor.unselectTrack(this.videoTrackIndex);
        }
        this.extractor.release();
        this.muxer.close();
    }

    public final void pumpFrame() {
        MediaCodec.BufferInfo bufferInfo = this.decoderBufferInfo;
        boolean decoderOutputValid = false;
        int dequeueResult;
        // Input is fed only until extractorEof is set.
        if (!this.extractorEof) {
            dequeueResult = this.extractor.getSampleTrackIndex();
            // Only the video track is selected, so the result is that track or -1 at the end of
            // samples.
            if (dequeueResult == this.videoTrackIndex) {
                // Waits up to 1000 µs; a negative index means no free buffer, and the next call
                // retries.
                dequeueResult = this.decoder.dequeueInputBuffer(1000L);
                if (dequeueResult >= 0) {
                    int size = this.extractor.readSampleData(this.decoder.getInputBuffer(dequeueResult), 0);
                    // A negative size means the extractor has no more data.
                    if (size < 0) {
                        this.extractorEof = true;
                        this.inputEnded = true;
                    } else {
                        long sampleTime = this.extractor.getSampleTime();
                        if (this.usesTimestampQueue) {
                            // keep queued timestamps sorted up to the last seek marker
                            java.util.ArrayList pending = this.pendingTimestamps;
                            // Walks back from the tail to the last -1 marker and inserts before
                            // the first larger entry whose predecessor is smaller. For example
                            // [-1, 100, 300] with 200 becomes [-1, 100, 200, 300], and 400 is
                            // appended.
                            int index = pending.size() - 1;
                            while (true) {
                                if (-1 < index) {
                                    Long entry = (Long) pending.get(index);
                                    if (entry == null || entry.longValue() != -1L) {
                                        if (sampleTime < ((Number) pending.get(index)).longValue()
                                                && (index == 0 || sampleTime > ((Number) pending.get(index - 1)).longValue())) {
                                            pending.add(index, Long.valueOf(sampleTime));
                                            break;
                                        }
                                        index--;
                                        continue;
                                    }
                                }
                                pending.add(Long.valueOf(sampleTime));
                                break;
                            }
                        }
                        this.decoder.queueInputBuffer(dequeueResult, 0, size, sampleTime, 0);
                        this.extractor.advance();
                        // Stops reading once samples pass the target by four intervals, e.g.
                        // 132,000 µs at 33 ms.
                        if (sampleTime - this.seekTimeUs >= this.frameIntervalMs * 4000) {
                            this.extractorEof = true;
                        }
                    }
                }
            } else if (dequeueResult == -1) {
                this.inputEnded = true;
                this.extractorEof = true;
            }
        }
        // Draining the encoder between input and output keeps the encoder from filling up while
        // frames are drawn.
        this.drainEncoder(this.stallLimit);
        try {
            dequeueResult = this.decoder.dequeueOutputBuffer(bufferInfo, 1000L);
        } catch (IllegalStateException exception) {
            throw new GlException(36);
        }
        if (dequeueResult == -1) {
            if (this.inputEnded) {
                // Counts empty decoder polls after input ended.
                int timeout = ++this.stallCount;
                // After 250 empty polls with nothing drawn, the target moves to the largest
                // timestamp actually decoded; with none decoded, error 44 is raised.
                if (this.frameCount == 0 && timeout > 250) {
                    long maxFrameTimeUs = this.maxFrameTimeUs;
                    if (maxFrameTimeUs == -1L) {
                        throw new GlException("" + this.config.getFrameDuration(), 44);
                    }
                    if (this.seekTimeUs != maxFrameTimeUs) {
                        this.seekTimeUs = maxFrameTimeUs;
                        this.seekBack();
                    }
                }
                // After 500 empty polls, finishing above 85 % progress counts as complete.
                if (timeout > 500) {
                    long totalDurationMs = this.config.getFrameDuration();
                    double ratio = (double) this.progressMs / totalDurationMs;
                    if (ratio > 0.85) {
                        this.finished = true;
                    } else {
                        long intervalUs = this.frameIntervalMs * 1000L;
                        int retryIncrement = this.retryCount;
                        long seekTime;
                        // Otherwise it retries up to 25 times, each time one interval earlier,
                        // while the target is more than one interval past the start.
                        if (retryIncrement < 25 && (seekTime = this.seekTimeUs) - this.startTimeUs > intervalUs) {
                            this.retryCount = retryIncrement + 1;
                            this.stallCount = 0;
                            this.seekTimeUs = seekTime - intervalUs;
                            this.seekBack();
                        } else {
                            // With retries spent, it fails below 35 % progress on sources of at
                            // least 1000 ms; e.g. 3000 of 10000 ms (0.3) throws error 45, and 0.4
                            // finishes.
                            if (!(ratio > 0.35) && totalDurationMs >= 1000L) {
                                throw new GlException(this.progressMs + ":" + totalDurationMs + " " + Build.HARDWARE + " #" + this.seekTimeUs + " " + this.outputFrameCount + " " + this.speedFactor + " " + this.usesTimestampQueue, 45);
                            }
                            this.finished = true;
                        }
                    }
                }
            } else if (this.extractorEof && this.stallCount++ > 3) {
                this.stallCount = 0;
                this.extractorEof = false;
                this.inputEnded = false;
            }
        } else if (dequeueResult < 0) {
            // -3 (buffers changed) and -2 (format changed) are ignored; other negative codes raise
            // error 19.
            if (dequeueResult != -3 && dequeueResult != -2) {
                throw new GlException(19);
            }
        } else {
            long timeUs = this.usesTimestampQueue ? this.nextTimestamp() : bufferInfo.presentationTimeUs;
            this.outputFrameCount++;
            if (timeUs > this.maxFrameTimeUs) {
                this.maxFrameTimeUs = timeUs;
            }
            // Only non-empty buffers with a non-negative time may be rendered.
            boolean render = bufferInfo.size > 0 && timeUs >= 0L;
            if (render) {
                // The frame counts as the target within 0.8 interval, e.g. 26,400 µs at 33 ms.
                if (Math.abs(this.seekTimeUs - timeUs) <= this.frameIntervalMs * 800) {
                    // If the frame is more than 2.2 intervals past the start and is not the last
                    // hit, it renders and the target moves speedFactor intervals back. For example
                    // 5,000,000 - 33,000 * 3 = 4,901,000. Otherwise the walk has reached the start
                    // and finishes without rendering.
                    if (timeUs - this.startTimeUs > this.frameIntervalMs * 2200 && this.lastFrameTimeUs != timeUs) {
                        this.seekTimeUs = Math.max(0L, timeUs - this.frameIntervalMs * 1000L * this.speedFactor);
                        this.seekBack();
                        this.lastFrameTimeUs = timeUs;
                        this.retryCount = 0;
                    } else {
                        this.finished = true;
                        render = false;
                    }
                } else {
                    render = false;
                }
                this.stallCount = 0;
            }
            // Releasing with render true sends the frame to the renderer surface.
            this.decoder.releaseOutputBuffer(dequeueResult, render);
            decoderOutputValid = render;
        }
        if (decoderOutputValid) {
            draw: {
                try {
                    this.frameRenderer.updateTexImage();
                } catch (Exception exception2) {
                    // A failed texture update silently skips drawing this frame.
                    break draw;
                }
                this.frameRenderer.frameState.timeMs = this.progressMs;
                // Nanoseconds per output frame, e.g. 3 * 1e9 / 30 = 100,000,000.
                long itsOffset = (long) (this.speedFactor * 1000000000L / (((Number) this.config.weights.get(0)).doubleValue()));
                this.frameCount++;
                this.progressMs += this.frameIntervalMs * this.speedFactor;
                // Progress percentage, e.g. 3000 of 10000 ms gives 30.0.
                float fraction = this.progressMs * 100.0f / (this.config.getFrameDuration());
                this.progressListener.onProgress(fraction);
                this.frameRenderer.configure(this.config, 0);
                EglSurfaceHolder eglHelper = this.eglHelper;
                // frameCount is already incremented, so the first frame is stamped one offset past
                // zero; the stamp must precede the swap.
                EGLExt.eglPresentationTimeANDROID((EGLDisplay) eglHelper.display, (EGLSurface) eglHelper.eglSurface, ((long) this.frameCount * itsOffset));
                eglHelper = this.eglHelper;
                EGL14.eglSwapBuffers((EGLDisplay) eglHelper.display, (EGLSurface) eglHelper.eglSurface);
            }
        }
        // Ends the encoder input stream and waits for all drawn frames to be written.
        if (this.finished) {
            this.encoder.signalEndOfInputStream();
            this.drainEncoder(1);
        }
    }

    /**
     * Seeks to the sync sample before ten intervals ahead of the target, not below four intervals.
     * For example 4,901,000 - 330,000 = 4,571,000 µs. It then appends a segment marker so sorting
     * does not cross the seek.
     */
    public final void seekBack() {
        long interval = this.frameIntervalMs * 1000L;
        this.extractor.seekTo(Math.max(4 * interval, this.seekTimeUs - interval * 10), 0);
        this.extractorEof = false;
        this.inputEnded = false;
        this.pendingTimestamps.add(Long.valueOf(-1L));
    }

    /**
     * Returns the raw dequeue code; a format change registers the muxer track once, and data
     * buffers are recorded, counted and written.
     */
    public final int drainEncoderOutput() {
        android.media.MediaCodec.BufferInfo bufferInfo = this.encoderBufferInfo;
        int dequeueResult;
        try {
            dequeueResult = this.encoder.dequeueOutputBuffer(bufferInfo, 1000L);
        } catch (IllegalStateException exception) {
            if (DelayKt.isResourceError(exception)) {
                throw new CodedRuntimeException(3);
            }
            // Error code 2 applies when no sample was written yet and the smaller dimension
            // exceeds 640, e.g. 1280x720.
            if (this.decodedCount == 0 && Math.min(this.config.frameWidth, this.config.frameHeight) > 640) {
                throw new CodedRuntimeException(2);
            }
            throw new GlException(37);
        }
        if (dequeueResult != -1 && dequeueResult != -3) {
            Object exportResult = this.muxer;
            if (dequeueResult != -2) {
                if (dequeueResult < 0) {
                    throw new GlException(TextConcat.join("", dequeueResult), 19);
                }
                if (bufferInfo.size > 0) {
                    // Flag 2 marks codec-config data, which is not written as a sample.
                    if (!((2 & bufferInfo.flags) == 0)) {
                        if (this.muxerTrackIndex == -1) {
                            throw new GlException(43);
                        }
                    } else {
                        ByteBuffer buffer = this.encoder.getOutputBuffer(dequeueResult);
                        this.sampleBuffer.record(bufferInfo);
                        this.decodedCount++;
                        ((ExportResult) exportResult).writeSampleData(this.muxerTrackIndex, buffer, bufferInfo, true);
                    }
                }
                this.encoder.releaseOutputBuffer(dequeueResult, false);
                return dequeueResult;
            }
            MediaFormat outputFormat = this.encoder.getOutputFormat();
            if (this.muxerTrackIndex != -1) {
                return dequeueResult;
            }
            this.muxerTrackIndex = ((ExportResult) exportResult).addTrack(outputFormat, false);
        }
        return dequeueResult;
    }

    public final void setUp() {
        try {
            this.extractor.selectTrack(this.videoTrackIndex = DelayKt.findVideoTrack(this.extractor, false));
            MediaFormat trackFormat = this.extractor.getTrackFormat(this.videoTrackIndex);
            this.seekBack();
            // The bitrate is clamped to at least 80,000.
            int targetSizeBytes = Math.max(EditorUtils.computeAverageBitrate(this.config, this.config.kind), 80000);
            java.util.ArrayList list = this.config.weights;
            // The encoder rate is fps / speedFactor after integer truncation, e.g. 30 / 3 = 10.
            MediaFormat encoderFormat = DelayKt.createFormat((int) ((Number) list.get(0)).doubleValue() / this.speedFactor, targetSizeBytes, this.config.frameHeight, this.config.frameWidth);
            this.encoder = MediaCodec.createEncoderByType("video/avc");
            MediaCodec mediaCodec = this.encoder;
            encoderReady: {
                try {
                    // Flag 1 configures the codec as an encoder.
                    mediaCodec.configure(encoderFormat, null, null, 1);
                } catch (IllegalStateException e) {
                    boolean isCodecException = e instanceof MediaCodec.CodecException;
                    this.encoder.release();
                    // Only a CodecException triggers the fallback; the first listed encoder that
                    // is created and configured wins, and if none is, error 42 is raised.
                    if (isCodecException) {
                        // fall back to the other available encoders
                        java.util.ArrayList codecsToTry = DelayKt.listCodecNames("video/avc", false);
                        int size2 = codecsToTry.size();
                        for (int i = 0; i < size2; i++) {
                            MediaCodec candidate;
                            try {
                                candidate = MediaCodec.createByCodecName((String) codecsToTry.get(i));
                                this.encoder = candidate;
                            } catch (IllegalStateException | IllegalArgumentException e3) {
                                continue;
                            }
                            try {
                                candidate.configure(encoderFormat, null, null, 1);
                                break encoderReady;
                            } catch (IllegalStateException e2) {
                                this.encoder.release();
                            } catch (IllegalArgumentException e2) {
                                this.encoder.release();
                            }
                        }
                        throw new GlException(42);
                    }
                    throw e;
                }
            }
            // Rereads the field because a fallback may have replaced the encoder.
            mediaCodec = this.encoder;
            this.eglHelper = DelayKt.createEglHelper(mediaCodec, this.config);
            this.encoder.start();
            this.encoderStarted = true;
            this.frameRenderer = new FrameRenderer(this.config);
            this.decoder = MediaCodec.createDecoderByType(trackFormat.getString("mime"));
            decoderReady: {
                try {
                    // Decoded frames go to the renderer's surface, so the renderer must exist
                    // before this.
                    this.decoder.configure(trackFormat, this.frameRenderer.surface, null, 0);
                } catch (IllegalStateException e4) {
                    if (!(e4 instanceof MediaCodec.CodecException)) {
                        throw e4;
                    }
                    try {
                        this.decoder.release();
                    } catch (Exception ignored) {
                    }
                    // fall back to the other available decoders
                    java.util.ArrayList codecNames = DelayKt.listCodecNames(trackFormat.getString("mime"), true);
                    int size = codecNames.size();
                    for (int i = 0; i < size; i++) {
                        try {
                            this.decoder = MediaCodec.createByCodecName((String) codecNames.get(i));
                            this.decoder.configure(trackFormat, this.frameRenderer.surface, null, 0);
                            break decoderReady;
                        } catch (IllegalStateException ignored2) {
                            try {
                                this.decoder.release();
                            } catch (Exception exception2) {
                            }
                        } catch (IllegalArgumentException ignored2) {
                            try {
                                this.decoder.release();
                            } catch (Exception exception2) {
                            }
                        }
                    }
                    int sourceWidth = ((Number) this.config.endValues.get(0)).intValue();
                    int sourcePixels = ((Number) this.config.startValues.get(0)).intValue() * sourceWidth;
                    // When every decoder fails, large jobs map to code 4, e.g. 1920x1080 output
                    // alone is 2,073,600 pixels; smaller ones raise error 33.
                    if (this.config.frameHeight * this.config.frameWidth + sourcePixels > 2000000) {
                        throw new CodedRuntimeException(4);
                    }
                    throw new GlException(33);
                }
            }
            this.decoder.start();
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, including checked ones from codec creation.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked codec exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases, so the original throwable is thrown; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
