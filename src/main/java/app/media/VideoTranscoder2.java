/*
 * Transcodes a list of source URIs into one AVC video, one segment per URI, copying an AAC-LC
 * audio track straight into the output when the config allows it. setSource opens the ExportResult
 * muxer and calls openSegment, which advances segmentIndex, records the finished segment's
 * duration, opens an extractor, seeks to the trim start and configures codecs. The encoder, its
 * EGL surface and the renderer are built for the first segment and reused; each segment gets a new
 * decoder. Each stepTranscode call feeds one extractor sample and then drains the decoder. The
 * decoder's surface output is turned into frames on a fixed output rate by renderFrames, and
 * dequeueOutput drains the encoder into the muxer. frameIndex, decodedFrames, accumulatedTimeUs
 * and the end-of-stream flags are shared across these methods, and release frees the codecs,
 * extractor and muxer.
 */
package app.media;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.os.Build;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class VideoTranscoder2 {
    /**
     * Timeout in microseconds (1 ms) for every dequeue call on both the decoder and the encoder.
     */
    private static final int INPUT_TIMEOUT_US = 1000;
    public final AnimatedFrames config;
    public MediaCodec decoder;
    public MediaCodec encoder;
    public TimestampTracker timestampTracker;
    public final ProgressListener2 progressListener;
    public MediaExtractor extractor;
    /**
     * -1 means no track is selected in the current extractor; openSegment sets it and
     * releaseExtractor resets it.
     */
    public int videoTrack = -1;
    public int audioTrack = -1;
    /**
     * -2 means the track has not been added to the muxer yet; dequeueOutput checks this so the
     * video track is added only once.
     */
    public int videoMuxerTrack = -2;
    public int audioMuxerTrack = -2;
    public final int bitRate;
    public SurfaceTextureHolder renderer;
    public EglSurfaceHolder eglHolder;
    public ExportResult muxer;
    public long startTimeUs;
    public long endTimeUs;

    /**
     * Total duration divided by 100, so progress comes out in percent
     */
    public float scaleFactor = 2.1474836E9F;
    /**
     * Counts encoder frames written to the muxer, held at most frameIndex in dequeueOutput;
     * pollDecoder also advances it when its polling runs out.
     */
    public int decodedFrames = 0;
    public final double frameRate;
    /**
     * Output frame spacing in microseconds, for example 1,000,000 / 30 = 33,333.3 at 30 fps.
     */
    public final double frameIntervalUs;
    /**
     * Number of frames drawn to the encoder surface so far, across all segments; renderFrames also
     * derives each presentation time from it.
     */
    public int frameIndex = 0;
    /**
     * Reused for decoder output and for audio samples copied to the muxer; outputBufferInfo is
     * reserved for encoder output.
     */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public final MediaCodec.BufferInfo outputBufferInfo = new MediaCodec.BufferInfo();
    /**
     * outputFinished tracks encoder end of stream, inputEos the end of decoder input and outputEos
     * the end of decoder output; openSegment resets all three for each segment.
     */
    public boolean outputFinished = false;
    public boolean inputEos = false;
    public boolean outputEos = false;
    public boolean encoderStarted = false;
    public ByteBuffer sampleBuffer = null;
    public boolean isReleased = false;
    public double elapsedMs = 0.0;
    /**
     * Used by renderFrames as the ceiling on reported progress when useFrameLimit is set;
     * updateMaxFrameRate recomputes it.
     */
    public int maxFrameRate = 71;
    /**
     * Starts at -1 so the first openSegment call moves it to 0.
     */
    public int segmentIndex = -1;
    /**
     * Frame limiting
     */
    public boolean useFrameLimit, finished = false;
    /**
     * Decoder input buffers queued minus output buffers received; stepTranscode keeps waiting for
     * output only while more than 5 are outstanding.
     */
    public int pendingInputBuffers = 0;
    /**
     * previousPtsUs is -1 until a frame of the current segment is timed; accumulatedTimeUs holds
     * stretched source time not yet turned into output frames.
     */
    public long previousPtsUs = -1, accumulatedTimeUs = 0;
    /**
     * Time of the last audio sample written; used only in the error message for a failed flag
     * read.
     */
    public long lastSampleTimeUs;
    /**
     * Output duration in milliseconds of each finished segment, in segment order.
     */
    public final ArrayList<Integer> segmentDurations = new ArrayList<>();
    /**
     * maxEmptyPolls limits consecutive empty decoder polls in stepTranscode; pollRetries is the
     * gap between drawn and encoded frames at which pollDecoder starts waiting on the encoder.
     */
    public final int maxEmptyPolls = 25, pollRetries = EncoderSettings.maxPendingFrames();

    public VideoTranscoder2(AnimatedFrames config, ProgressListener2 progressListener) {
        this.config = config;
        this.progressListener = progressListener;
        config.updateSize();
        bitRate = EditorUtils.computeAverageBitrate(config, config.kind);
        // Frame limiting is on when the config has overlays or needs rendering; it also keeps
        // audio from being copied in openSegment.
        useFrameLimit = config.hasOverlays() || config.needsRendering();
        // Must follow the useFrameLimit assignment, since the cap it picks depends on that flag.
        updateMaxFrameRate();
        // A single-frame, mode 0, unstretched config uses weights.get(0) directly, but only if it
        // lies within 25..33. For example, 30 gives 30 fps, while 24 falls back to getFps.
        if (!config.hasMultipleFrames() && config.rate == 0 && !config.hasStretch() && !(config.weights.get(0) < 25) && !(config.weights.get(0) > 33)) {
            frameRate = config.weights.get(0);
        } else {
            frameRate = config.getFps();
        }
        frameIntervalUs = (1000_000.0) / frameRate;
    }

    /**
     * Opens the next source and returns false when no URIs remain or the source has no video
     * track. Otherwise it returns true with the extractor positioned and a started decoder.
     * Checked exceptions are rethrown unchanged through sneakyThrow.
     */
    public final boolean openSegment(Context context) {
        try {
            ++segmentIndex;
            // Closes the previous segment. For example, a muxer duration of 10,500,000 us gives
            // 10,500 ms; with earlier durations of 4,000 and 3,000, this segment's entry is 3,500.
            // When the muxer reports no duration, the time is estimated as 300 frames at 33,333.3
            // us, which gives 9,999 ms.
            if (segmentIndex >= 1) {
                int durationMs = (int) (muxer.getDurationUs() / 1000);
                if (durationMs <= 0) {
                    durationMs = (int) (frameIndex * frameIntervalUs / 1000.0);
                }
                int total = 0;
                for (int i = 0; i < segmentDurations.size(); i++) {
                    total += segmentDurations.get(i);
                }
                segmentDurations.add(durationMs - total);
            }
            // The last segment's duration is recorded above before this index runs past the list.
            if (segmentIndex == config.uris.size()) {
                return false;
            }

            try {
                extractor = EditorUtils.createExtractor(context, config.uris.get(segmentIndex));
            } catch (IOException e) {
                // A missing file propagates as-is; other I/O failures are wrapped with the URI and
                // code 49.
                if (e instanceof FileNotFoundException) {
                    throw e;
                }
                throw new GlException(config.uris.get(segmentIndex).toString() + " " + e.getMessage(), 49);
            }
            startTimeUs = config.getTrimStartUs(segmentIndex);
            endTimeUs = config.getTrimEndUs(segmentIndex);
            // Created once and shared by all segments, with the frame interval truncated to whole
            // microseconds.
            if (timestampTracker == null) {
                timestampTracker = new TimestampTracker((int) frameIntervalUs);
            }
            videoTrack = DelayKt.findTrack(extractor, false);
            // Audio is not read when config.isReady() is true or frame limiting is on.
            audioTrack = config.isReady() || useFrameLimit ? -1 : DelayKt.findTrack(extractor, true);
            if (videoTrack < 0) {
                return false;
            }
            // Per-segment state is reset so end-of-stream flags and timing from the previous
            // segment do not carry over.
            inputEos = false;
            outputFinished = false;
            outputEos = false;
            pendingInputBuffers = 0;
            previousPtsUs = -1;
            accumulatedTimeUs = 0;
            extractor.selectTrack(videoTrack);
            final MediaFormat format = extractor.getTrackFormat(videoTrack);
            if (audioTrack >= 0) {
                final MediaFormat audioFormat = extractor.getTrackFormat(audioTrack);
                final String mime = audioFormat.getString(MediaFormat.KEY_MIME);
                // Audio is copied only when it is AAC (mp4a-latm) with the LC profile, if a
                // profile is declared; a null mime passes this check. Any other audio is dropped,
                // frame limiting is turned on, looping2 is set and the progress cap is recomputed.
                boolean invalid = mime != null && !mime.contains("mp4a-latm");
                invalid = invalid || (audioFormat.containsKey(MediaFormat.KEY_AAC_PROFILE) && audioFormat.getInteger(MediaFormat.KEY_AAC_PROFILE) != MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                if (invalid) {
                    useFrameLimit = true;
                    config.looping2 = true;
                    updateMaxFrameRate();
                    audioTrack = -1;
                } else {
                    extractor.selectTrack(audioTrack);
                    // The sample buffer is sized from the track's max input size, or 2048 bytes
                    // when none is given; stepTranscode grows it on API 28 and above.
                    final int maxInputSize;
                    if (audioFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        maxInputSize = audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                    } else {
                        maxInputSize = 2048;
                        audioFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, maxInputSize);
                    }
                    sampleBuffer = ByteBuffer.allocateDirect(maxInputSize);
                    audioMuxerTrack = muxer.addTrack(audioFormat, true);
                }
            }
            // Seeks to the sync frame at or before the trim start; stepTranscode decodes but does
            // not render frames before startTimeUs.
            if (startTimeUs > 0) {
                extractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            } else {
                extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            }
            final int bitRate;

            // Only the first segment builds the encoder, EGL holder and renderer; later segments
            // keep feeding the same encoder so the output stays one stream.
            if (encoder == null) {
                // The encoder's width is config.frameHeight and its height is config.frameWidth,
                // the same pairing dequeueOutput uses for the video track format.
                int targetWidth = config.frameHeight;
                int targetHeight = config.frameWidth;
                // The bit rate has a floor of 80,000 (50,000 becomes 80,000), and 920,000 is used
                // when none was computed.
                if (this.bitRate > 0) {
                    bitRate = Math.max(this.bitRate, 80_000);
                } else {
                    bitRate = 920_000;
                }
                MediaFormat outputFormat = DelayKt.createVideoFormat((byte) (int) frameRate, bitRate, targetWidth, targetHeight);
                encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                boolean valid = false;
                try {
                    encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    valid = true;
                } catch (IllegalStateException e) {
                    /* Handle encoding error */
                    encoder.release();
                    encoder = null;
                    // When the default AVC encoder rejects the format, each listed AVC encoder is
                    // tried by name and the first that configures is kept. If none does, code 42
                    // is thrown with the number tried; other IllegalStateExceptions are rethrown.
                    if (e instanceof MediaCodec.CodecException) {
                        ArrayList<String> encoderNames = DelayKt.listCodecs(MediaFormat.MIMETYPE_VIDEO_AVC, false);
                        for (int codecIndex = 0; codecIndex < encoderNames.size(); codecIndex++) {
                            try {
                                encoder = MediaCodec.createByCodecName(encoderNames.get(codecIndex));
                                encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                                valid = true;
                                break;
                            } catch (IllegalStateException | IllegalArgumentException e2) {
                                /* Invalid encoding parameters */
                                if (encoder != null) {
                                    encoder.release();
                                    encoder = null;
                                }
                            }
                        }
                        if (!valid) {
                            throw new GlException(describeState(encoderNames.size()), 42);
                        }
                    } else {
                        throw e;
                    }
                } catch (IllegalArgumentException e) {
                    // The format itself was rejected, so code 55 is thrown.
                    throw new GlException(describeState(0), 55);
                }
                // The order is configure, EGL holder, start and renderer; the renderer's surface
                // must exist before the decoder below is configured.
                eglHolder = DelayKt.createEglHolder(encoder, config);
                encoder.start();
                encoderStarted = true;
                renderer = new SurfaceTextureHolder(config);
            }
            String mime = format.getString(MediaFormat.KEY_MIME);
            decoder = MediaCodec.createDecoderByType(mime);
            boolean configured = true;
            try {
                // The decoder renders into the renderer's surface rather than returning pixel
                // buffers.
                decoder.configure(format, renderer.surface, null, 0);
            } catch (IllegalStateException e) {
                // Same fallback as for the encoder, over decoders for this track's mime type.
                if (e instanceof MediaCodec.CodecException) {
                    decoder.release();
                    decoder = null;
                    ArrayList<String> decoderNames = DelayKt.listCodecs(mime, true);
                    configured = false;
                    for (int codecIndex = 0; codecIndex < decoderNames.size(); codecIndex++) {
                        try {
                            decoder = MediaCodec.createByCodecName(decoderNames.get(codecIndex));
                            decoder.configure(format, renderer.surface, null, 0);
                            configured = true;
                            break;
                        } catch (IllegalStateException | IllegalArgumentException e2) {
                            /* Invalid decoder parameters */
                            if (decoder != null) {
                                decoder.release();
                                decoder = null;
                            }
                        }
                    }
                    if (!configured) {
                        int targetWidth = config.endValues.get(segmentIndex);
                        int targetHeight = config.startValues.get(segmentIndex);
                        // When no decoder works, a large combined pixel count gives code 4 instead
                        // of 33. For example, 1920x1080 (2,073,600) plus 720x1280 (921,600) is
                        // 2,995,200, which is above 2,000,000.
                        if ((targetWidth * targetHeight) + (config.frameHeight * config.frameWidth) > 2000_000) {
                            throw new CodedRuntimeException(4);
                        }
                        throw new GlException(describeState(decoderNames.size()), 33);
                    }
                } else {
                    throw e;
                }
            }
            decoder.start();
            return true;
        } catch (Throwable thrown) {
            // Any failure, including checked IOExceptions from codec creation, leaves this method
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows checked exceptions without declaring them.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so the original exception is thrown; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Despite taking decoder-style arguments, this drains the encoder through dequeueOutput.
     */
    public final void pollDecoder(int timeout, int delay) {
        int state = dequeueOutput();
        int emptyPolls = 0;
        // Waits only when the first poll found nothing, timeout > 1, and drawn frames lead encoded
        // ones by at least delay.
        if (timeout > 1 && state == MediaCodec.INFO_TRY_AGAIN_LATER && frameIndex - decodedFrames >= delay) {
            // With timeout 200, an encoder that stays empty is polled 201 more times, each waiting
            // up to 1 ms, and emptyPolls ends at 201.
            while (dequeueOutput() == MediaCodec.INFO_TRY_AGAIN_LATER && emptyPolls++ < timeout) {
                // Drain until output appears or the polls run out
            }
            // emptyPolls exceeds timeout only when every poll was empty; the frame is then counted
            // as encoded so the lead shrinks by one.
            if (emptyPolls > timeout) {
                ++decodedFrames;
            }
        }
        // After decoder output ends, this recurses while the encoder has not signalled end of
        // stream and drawn frames still lead encoded ones.
        if (outputEos && !outputFinished && frameIndex > decodedFrames) {
            pollDecoder(200, 1);
        }
    }

    /**
     * Unselects the video track, releases the extractor and clears it; a second call returns at
     * once because extractor is null.
     */
    public final void releaseExtractor() {
        if (extractor == null) {
            return;
        }
        if (videoTrack >= 0) {
            extractor.unselectTrack(videoTrack);
            videoTrack = -1;
        }
        if (extractor != null) {
            extractor.release();
        }
        extractor = null;
    }

    /**
     * The encoder is stopped only if it was started, so a failed configure does not lead to stop
     * on an unstarted codec.
     */
    public final void release() {
        if (renderer != null) {
            renderer.release();
        }
        if (eglHolder != null) {
            eglHolder.release();
        }
        if (decoder != null) {
            decoder.stop();
            decoder.release();
            decoder = null;
        }
        if (encoder != null) {
            if (encoderStarted) {
                encoder.stop();
            }
            encoder.release();
        }
        releaseExtractor();
        if (muxer != null) {
            muxer.release();
        }
    }

    /**
     * Releases the extractor first, then returns a copy so callers cannot change the internal
     * list. Only segments closed by an openSegment call are included.
     */
    public final ArrayList<Integer> getSegmentDurations() {
        releaseExtractor();
        ArrayList<Integer> copy = new ArrayList<>();
        for (int i = 0; i < segmentDurations.size(); i++) {
            copy.add(segmentDurations.get(i));
        }
        return copy;
    }

    public final boolean setSource(final Context context, final File file) {
        // If getFrameDuration returns 10,000, scaleFactor is 100, and an elapsedMs of 5,000
        // reports progress 50.
        scaleFactor = config.getFrameDuration() / 100f;
        final ContextSettings toolkit = new ContextSettings(14);
        toolkit.outputFile = file;
        toolkit.format = OutputFormats.DEFAULT;
        final ExportResult export = new ExportResult();
        export.open(toolkit);
        // The muxer must be set before openSegment, because the audio track is added to it there.
        muxer = export;
        return openSegment(context);
    }

    /**
     * Performs one step: it handles the extractor's current sample, then drains the decoder and
     * renders frames as source time accumulates. An audio sample returns early without draining.
     */
    public final void stepTranscode() {
        if (!inputEos) {
            int trackIndex = extractor.getSampleTrackIndex();
            /*
             * Video
             */
            if (trackIndex == videoTrack) {
                // When no decoder input buffer frees up within 1 ms, the sample stays in the
                // extractor for the next call.
                int inIndex = decoder.dequeueInputBuffer(INPUT_TIMEOUT_US);
                if (inIndex >= 0) {
                    ByteBuffer inputBuffer = decoder.getInputBuffer(inIndex);
                    int sampleSize = extractor.readSampleData(inputBuffer, 0);
                    if (sampleSize < 0) {
                        decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputEos = true;
                    } else {
                        decoder.queueInputBuffer(inIndex, 0, sampleSize, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                    // The end-of-stream buffer also counts, because the decoder answers it with an
                    // output buffer.
                    pendingInputBuffers++;
                }
                /*
                 * Audio
                 */
            } else if (audioTrack != -1 && trackIndex == audioTrack) {
                sampleBuffer.clear();
                // On API 28 and above, the buffer grows to the sample size plus 1024; for example,
                // a 3,000-byte sample with a 2,048-byte buffer gets 4,024 bytes.
                if (Build.VERSION.SDK_INT >= 28) {
                    /*
                     * Grow the buffer when the sample does not fit
                     */
                    long sampleSize = extractor.getSampleSize();
                    if (sampleSize > sampleBuffer.capacity()) {
                        sampleBuffer = ByteBuffer.allocateDirect((int) (sampleSize + 1024));
                    }
                }
                bufferInfo.size = extractor.readSampleData(sampleBuffer, 0);
                // A negative size means the extractor has no more samples, which ends input for
                // the segment.
                if (bufferInfo.size < 0) {
                    bufferInfo.size = 0;
                    inputEos = true;
                } else {
                    bufferInfo.presentationTimeUs = extractor.getSampleTime();
                    extractor.advance();
                    if (bufferInfo.presentationTimeUs >= 0 && bufferInfo.size > 0) {
                        /*
                         * Only samples inside the trimmed range
                         */
                        if (bufferInfo.presentationTimeUs >= startTimeUs - 250_000) {
                            if (endTimeUs < 0 || bufferInfo.presentationTimeUs < endTimeUs) {
                                bufferInfo.offset = 0;
                                try {
                                    bufferInfo.flags = extractor.getSampleFlags();
                                } catch (IllegalArgumentException e) {
                                    // The failing flag read is reported with the buffer capacity,
                                    // sample size, last and current times, and code 53.
                                    throw new GlException("c:" + sampleBuffer.capacity() + " " + bufferInfo.size + " ->" + lastSampleTimeUs + " " + bufferInfo.presentationTimeUs, 53);
                                }
                                lastSampleTimeUs = bufferInfo.presentationTimeUs;
                                muxer.writeSampleData(audioMuxerTrack, sampleBuffer, bufferInfo, false);
                            }
                        }
                    }
                }
                // Audio steps return here, so decoder draining waits for the next call.
                return;
            } else if (trackIndex == -1) {
                int inIndex = decoder.dequeueInputBuffer(INPUT_TIMEOUT_US);
                if (inIndex >= 0) {
                    decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    inputEos = true;
                }
            }
        }
        int emptyPolls = 0;
        // delay starts at 200 so the encoder is drained at least once, even after decoder output
        // has ended. The loop repeats while decoder output is still expected or a new encoder
        // drain was requested.
        boolean continues = !outputEos;
        int delay = 200;
        while (continues || delay > 0) {
            final int retries = pollRetries;
            if (delay > 0) {
                // This waits on the encoder only when drawn frames lead encoded ones by at least
                // pollRetries.
                pollDecoder(delay, retries);
                delay = 0;
            }
            if (!outputEos) {
                boolean render;
                int outIndex;
                try {
                    outIndex = decoder.dequeueOutputBuffer(bufferInfo, INPUT_TIMEOUT_US);
                } catch (IllegalStateException e) {
                    throw new GlException(describeError(e), 36);
                }
                if (outIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // With 5 or fewer inputs outstanding, draining stops at once. Otherwise it
                    // keeps polling and stops on the 27th consecutive empty result, when
                    // emptyPolls moves from 26 past maxEmptyPolls.
                    if (pendingInputBuffers <= 5 || emptyPolls++ > maxEmptyPolls) {
                        continues = false;
                        continue;
                    }
                    /*
                     * Keep checking while decoder buffers are pending...
                     */
                    continue;
                }
                if (outIndex < 0) {
                    // Buffer and format changes need no action because frames go to a surface; any
                    // other negative code throws code 19.
                    if (outIndex != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && outIndex != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        throw new GlException(outIndex + "", 19);
                    }
                    /*
                     * Format or buffer change
                     */
                    continue;
                }
                // Empty buffers, such as the end-of-stream marker, are never rendered.
                render = bufferInfo.size != 0;
                pendingInputBuffers--;
                long outTime = bufferInfo.presentationTimeUs;
                // Reaching the trim end stops input and marks this buffer as end of stream without
                // drawing it.
                if (endTimeUs > 0 && outTime >= endTimeUs) {
                    inputEos = true;
                    // Cover the time left between the previous frame and the end of the segment
                    long interval = (long) ((endTimeUs - previousPtsUs) / config.stretches.get(segmentIndex));
                    // For example, an end of 5,000,000 and a previous frame at 4,900,000 with
                    // stretch 1 adds 100,000 us, and renderFrames repeats the last frame to fill
                    // that gap.
                    if (previousPtsUs != -1 && interval > frameIntervalUs) {
                        accumulatedTimeUs += interval;
                        renderFrames();
                        pollDecoder(200, retries);
                    }
                    bufferInfo.flags |= MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                    render = false;
                } else if (startTimeUs > 0 && outTime < startTimeUs) {
                    render = false;
                }
                if (render) {
                    /*
                     * Timing
                     */
                    boolean firstFrame = previousPtsUs == -1;
                    boolean timerUpdated = false;
                    if (firstFrame) {
                        // The first frame of a segment either gets the stretched distance from the
                        // trim start or one full interval, and is always drawn.
                        accumulatedTimeUs = (long) (startTimeUs > 0 ? (outTime - startTimeUs) / config.stretches.get(segmentIndex) : frameIntervalUs);
                        timerUpdated = true;
                    } else {
                        long diff = outTime - previousPtsUs;
                        // Timestamps that do not increase add no time and leave previousPtsUs
                        // unchanged.
                        timerUpdated = diff > 0;
                        if (timerUpdated) {
                            accumulatedTimeUs += diff / config.stretches.get(segmentIndex);
                        }
                    }
                    if (timerUpdated) {
                        previousPtsUs = outTime;
                    }
                    // A frame is drawn once at least 0.6 of an interval has built up. For example,
                    // when a 60 fps source goes to 30 fps, a frame adds 16,667 us, below the
                    // 20,000 threshold, and the next reaches 33,334, so every other frame is
                    // drawn.
                    render = firstFrame || accumulatedTimeUs >= frameIntervalUs * 6e-1;
                }
                // Passing true sends the frame to the renderer's surface; false discards it.
                decoder.releaseOutputBuffer(outIndex, render);
                if (render) {
                    boolean renderError = false;
                    try {
                        // If waiting for the frame fails, nothing is encoded and the accumulated
                        // time is kept for later frames.
                        renderer.awaitFrame();
                    } catch (Exception ignored) {
                        renderError = true;
                    }
                    if (!renderError) {
                        renderFrames();
                        /*
                         * Check encoder output again
                         */
                        delay = 200;
                    }
                }
                // Decoder end of stream ends the segment. The encoder is told that input has ended
                // only on the last segment, so it keeps running across segments.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    outputEos = true;
                    finished = true;
                    if (segmentIndex == config.uris.size() - 1) {
                        encoder.signalEndOfInputStream();
                    }
                    continues = false;
                    /*
                     * Decoding of this segment finished
                     */
                    delay = 200;
                }
                // Only a real output buffer resets the empty-poll count.
                emptyPolls = 0;
            }
        }
    }

    /**
     * Renders and encodes frames while enough decoded time has accumulated.
     */
    public final void renderFrames() {
        // Always draws at least one frame, then repeats while a full interval of time remains.
        while (true) {
            /*
             * Upload surface
             */
            renderer.renderer.timeMs = (int) elapsedMs;

            // frameIndex is pre-incremented, so at 30 fps the first frame is stamped at 33,333,333
            // ns, not zero.
            long presentationTimeNs = (long) ++frameIndex * (long) (1_000_000_000L / frameRate);
            // accumulatedTimeUs is a long, so each subtraction truncates; 100,000 us at 30 fps
            // yields two frames, because 66,666 then 33,332 remain and 33,332 is below 33,333.3.
            accumulatedTimeUs -= frameIntervalUs;
            elapsedMs += frameIntervalUs / 1_000.0;
            // Progress is capped at maxFrameRate when frame limiting is on, otherwise at 99.
            float progress = Math.min((float) elapsedMs / scaleFactor, useFrameLimit ? maxFrameRate : 99.0f);
            progressListener.onProgress(progress);
            // The renderer is set up for the current segment before each draw.
            renderer.configure(config, segmentIndex);
            /*
             * Push pixels to encoder
             */
            EGLExt.eglPresentationTimeANDROID((EGLDisplay) eglHolder.display, (EGLSurface) eglHolder.surface, presentationTimeNs);
            EGL14.eglSwapBuffers((EGLDisplay) eglHolder.display, (EGLSurface) eglHolder.surface);
            /*
             * Keep rendering while another frame interval has accumulated
             */
            if (!(accumulatedTimeUs >= frameIntervalUs)) {
                return;
            }
            // Drains the encoder between repeated frames of one decoded frame.
            pollDecoder(200, pollRetries);
        }
    }

    public final String describeError(IllegalStateException e) {
        // The stretch index falls back to 0 once segmentIndex has reached uris.size(), which keeps
        // the lookup in range after the last segment.
        return "" + config.hasMultipleFrames() + " " + frameRate + " " + bitRate + " " + frameIndex + " " + decodedFrames + " [" + config.frameHeight + ":" + config.frameWidth + "] [" + config.endValues.get(0) + ":" + config.startValues.get(0) + "]" + config.stretches.get(segmentIndex < config.uris.size() ? segmentIndex : 0) + " #" + renderer.renderer.output.index + " " + (renderer.renderer.output.handle != null) + " " + (e.getMessage()) + " " + Build.HARDWARE + " " + (encoder != null ? encoder.getName() : "") + (decoder != null ? decoder.getName() : "");
    }

    public final String describeState(int numCodecs) {
        // Reports the segment, output size, first segment's size values and how many codecs were
        // tried.
        return "" + segmentIndex + " " + config.frameHeight + ":" + config.frameWidth + " " + config.endValues.get(0) + ":" + config.startValues.get(0) + " #" + numCodecs;
    }

    /**
     * Sets the progress cap used by renderFrames. A multi-frame config gets 94 minus the URI
     * count, minus 3 more with overlays; for example, 3 URIs with overlays gives 88. Otherwise the
     * cap is 93 with frame limiting or 99 without.
     */
    public final void updateMaxFrameRate() {
        if (config.hasMultipleFrames()) {
            maxFrameRate = 94 - config.uris.size();
            if (config.hasOverlays()) {
                maxFrameRate -= 3;
            }
        } else if (useFrameLimit) {
            maxFrameRate = 93;
        } else {
            maxFrameRate = 99;
        }
    }

    /**
     * Handles at most one encoder output and returns its status code or buffer index. Known codec
     * errors give code 3. Failures with at most one frame encoded and a smaller side above 640
     * give code 2, and other failures give code 37.
     */
    public final int dequeueOutput() {
        int state;
        try {
            state = encoder.dequeueOutputBuffer(outputBufferInfo, INPUT_TIMEOUT_US);
        } catch (IllegalStateException e) {
            if (DelayKt.isKnownCodecError(e)) {
                throw new CodedRuntimeException(3);
            }
            if (decodedFrames <= 1) {
                if (Math.min(config.frameWidth, config.frameHeight) > 640) {
                    throw new CodedRuntimeException(2);
                }
            }
            throw new GlException(describeError(e), 37);
        }
        // Nothing to do for these states, so they go straight back to pollDecoder.
        if (state == MediaCodec.INFO_TRY_AGAIN_LATER || state == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            return state;
        }
        if (state == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            final MediaFormat newFormat = encoder.getOutputFormat();
            // The video track is added from the encoder's format unless the codec-config path
            // already added it.
            if (videoMuxerTrack == -2) {
                videoMuxerTrack = muxer.addTrack(newFormat, false);
            }
        } else if (state < 0) {
            throw new GlException(state + "", 19);
        } else {
            // Empty buffers are still released and their end-of-stream flag is still read.
            if (outputBufferInfo.size > 0) {
                final ByteBuffer buf = encoder.getOutputBuffer(state);
                if ((outputBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    if (videoMuxerTrack == -2) {
                        /*
                         * BUFFER_FLAG_CODEC_CONFIG flag indicates that the buffer holds
                         * csd-0 and csd-1 and not a real frame of data.
                         * Add video track
                         */
                        int width = config.frameHeight;
                        int height = config.frameWidth;
                        final byte[] array = new byte[outputBufferInfo.size];
                        buf.limit(outputBufferInfo.offset + outputBufferInfo.size);
                        // Limit and position restrict the copy to exactly this buffer's config
                        // bytes.
                        buf.position(outputBufferInfo.offset);
                        buf.get(array);
                        /*
                         * Split the config data into its two parameter sets
                         */
                        ByteBuffer sps, pps;
                        int maxOffset;
                        sps = pps = null;
                        // Searches from the end for the last 00 00 00 01 start code. With 30 bytes
                        // and a code at 20..23, csd-0 is bytes 0..19 and csd-1 is bytes 20..29.
                        // The search stops at index 4, so a code at offset 0 never matches, and
                        // the format then has no csd.
                        for (maxOffset = outputBufferInfo.size - 1; maxOffset >= 0 && maxOffset > 3; --maxOffset) {
                            /*
                             * H.264 start code 00 00 00 01
                             */
                            boolean codec = array[maxOffset] == 0x01;
                            if (codec && array[maxOffset - 1] == 0x00 && array[maxOffset - 2] == 0x00 && array[maxOffset - 3] == 0x00) {
                                sps = ByteBuffer.allocate(maxOffset - 3);
                                pps = ByteBuffer.allocate(outputBufferInfo.size - (maxOffset - 3));
                                sps.put(array, 0, maxOffset - 3).position(0);
                                pps.put(array, maxOffset - 3, outputBufferInfo.size - (maxOffset - 3)).position(0);
                                break;
                            }
                        }
                        final MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
                        if (sps != null) {
                            format.setByteBuffer("csd-0", sps);
                            format.setByteBuffer("csd-1", pps);
                        }
                        videoMuxerTrack = muxer.addTrack(format, false);
                    }
                } else {
                    // A real frame is recorded by the timestamp tracker and counted, and the count
                    // is held at most frameIndex.
                    timestampTracker.record(outputBufferInfo);
                    decodedFrames = Math.min(decodedFrames + 1, frameIndex);
                    muxer.writeSampleData(videoMuxerTrack, buf, outputBufferInfo, true);
                }
            }
            // Marks the encoder's end of stream, which ends pollDecoder's recursion.
            outputFinished = (outputBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            encoder.releaseOutputBuffer(state, false);
        }
        return state;
    }

}
