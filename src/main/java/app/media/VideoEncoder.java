/*
 * Encodes a VideoTimeline into an H.264 video by drawing each frame with OpenGL onto an EGL
 * surface built from a MediaCodec encoder, then copying the encoded output into an ExportResult.
 * prepare must run first: it opens the ExportResult, configures an AVC encoder (trying other AVC
 * encoders if the default one rejects the format), creates the EGL surface, starts the codec and
 * builds the RenderState. encodeFrames renders frames one by one with nanosecond presentation
 * times and calls drainEncoder between frames, ending with an end-of-stream drain. release2 tears
 * everything down and checks for nulls, so it also works after a partial prepare.
 */
package app.media;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

import com.talribex.videoeditor.App;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Renders slideshow frames through an EGL surface into an H.264 encoder and
 * writes the encoded samples to the output file.
 */
public final class VideoEncoder {
    public final VideoTimeline config;
    public final File outputFile;
    public final boolean singlePass;
    public final ProgressListener2 progressListener;
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public final TimestampTracker ptsTracker;
    public MediaCodec codec;
    /**
     * Set in prepare; receives the track from drainEncoder and each encoded sample, and is
     * finished last in release2.
     */
    public ExportResult muxer;
    /**
     * Stays -1 until the encoder reports its output format, and drainEncoder refuses to write
     * samples while it is -1.
     */
    public int trackIndex = -1;
    public EglSurfaceHolder eglSurface;
    public RenderState renderer;
    public final int bitrate;
    public final int totalFrames;
    /**
     * Number of frames submitted so far; it is incremented before a frame is rendered, so it also
     * serves as that frame's 1-based number.
     */
    public int frameIndex;
    /**
     * Holds frameIndex as it was when the last encoded sample was written, so frameIndex minus
     * this value is the count of frames still inside the encoder.
     */
    public int lastOutputFrame;
    /**
     * Set only after start succeeds, so release2 calls stop only on a started codec.
     */
    public boolean codecStarted;

    public VideoEncoder(VideoTimeline config, File outputFile, boolean singlePass, ProgressListener2 progressListener) {
        this.config = config;
        this.outputFile = outputFile;
        this.singlePass = singlePass;
        this.progressListener = progressListener;
        // Read before updateSize is called on the timeline, and used as the frame limit in
        // encodeFrames.
        this.totalFrames = config.getMode();
        config.updateSize();
        this.bitrate = EditorUtils.computeAverageBitrate(config, config.kind);
        // Frame duration in microseconds; at 30 fps this is 1,000,000 / 30 = 33,333.
        this.ptsTracker = new TimestampTracker(1_000_000 / config.getFps());
    }

    public final void prepare() throws IOException {
        MediaFormat format;
        int key;
        ContextSettings result = new ContextSettings(14);
        result.outputFile = this.outputFile;
        result.defaults = OutputFormats.defaults;
        VideoTimeline config = this.config;
        // Bitrate floor: a computed 50,000 becomes 80,000, while 2,000,000 passes through
        // unchanged.
        int inRange = Math.max(this.bitrate, 80000);
        ExportResult exportResult = new ExportResult();
        exportResult.open(result);
        this.muxer = exportResult;
        // Shortest clip duration in milliseconds, capped at 5; the value is not used further.
        ArrayList clips = config.clips2;
        int size = clips.size();
        key = 5;
        for (int index = 0; index < size; index++) {
            key = Math.min(((ClipItem) clips.get(index)).duration / 1000, key);
        }
        int inRange2 = config.getFps();
        int width = config.frameHeight;
        int height = config.frameWidth;
        format = DelayKt.createFormat(inRange2, inRange, width, height);
        MediaCodec mediaCodec = MediaCodec.createEncoderByType("video/avc");
        this.codec = mediaCodec;
        MediaCodec mediaCodec2 = null;
        try {
            // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE; no surface or crypto is passed here
            // because the input surface is created afterwards.
            mediaCodec.configure(format, null, null, 1);
        } catch (IllegalStateException e) {
            MediaCodec mediaCodec3 = this.codec;
            mediaCodec3.release();
            // MediaCodec.CodecException extends IllegalStateException; any other
            // IllegalStateException is rethrown after the failed codec has been released.
            if (!(e instanceof MediaCodec.CodecException)) {
                throw e;
            }
            // Fall back to every other AVC encoder until one accepts the format.
            boolean configured = false;
            for (String codecName : (ArrayList<String>) DelayKt.listCodecs("video/avc", false)) {
                try {
                    // A name that cannot be instantiated is skipped without anything to release.
                    this.codec = MediaCodec.createByCodecName(codecName);
                } catch (IllegalArgumentException | IllegalStateException unused) {
                    continue;
                }
                MediaCodec mediaCodec4 = this.codec;
                try {
                    mediaCodec4.configure(format, null, null, 1);
                    configured = true;
                    break;
                } catch (IllegalArgumentException e2) {
                    MediaCodec mediaCodec5 = this.codec;
                    mediaCodec5.release();
                } catch (IllegalStateException e3) {
                    MediaCodec mediaCodec6 = this.codec;
                    mediaCodec6.release();
                }
            }
            if (!configured) {
                // Reached only when the list is exhausted without a successful configure; the
                // message carries the frame size.
                throw new GlException(config.frameHeight + " : " + config.frameWidth, 42);
            }
        }
        MediaCodec mediaCodec7 = this.codec;
        // Runs after configure and before start, so the EGL surface is tied to the codec that
        // accepted the format.
        this.eglSurface = DelayKt.createEglSurface(mediaCodec7, config);
        MediaCodec mediaCodec8 = this.codec;
        if (mediaCodec8 != null) {
            mediaCodec2 = mediaCodec8;
        }
        mediaCodec2.start();
        this.codecStarted = true;
        this.renderer = new RenderState(config);
    }

    public final void encodeFrames(kotlinx.coroutines.CoroutineScope provider) {
        // The loop stops early when AdsUtils.hasConsent returns false for the scope; in that case
        // the method returns without sending end-of-stream.
        while (AdsUtils.hasConsent(provider) && this.frameIndex < this.totalFrames) {
            // Pending output is pulled before each new frame; without end-of-stream this returns
            // once nothing is pending or after roughly 200 empty polls.
            drainEncoder(provider, false);
            int inRange = this.frameIndex + 1;
            this.frameIndex = inRange;
            // Nanoseconds for the 1-based frame number, so the first frame is not at zero: at 30
            // fps, 33,333,333 × 1, and frame 3 gives 99,999,999.
            long presentationTime = (1_000_000_000L / this.config.getFps()) * inRange;
            RenderState renderState = this.renderer;
            // The same time in milliseconds (99 for the frame-3 example), used to find the clip
            // and to draw the frame.
            int inRange2 = (int) (presentationTime / 1_000_000);
            int indexAt = DelegateBase.indexAt(inRange2, ((VideoTimeline) renderState.timeline).clips2);
            if (indexAt != renderState.clipIndex) {
                // The clip changed: replace the effect renderer with one set up for the new clip.
                renderState.clipIndex = indexAt;
                ((TextureEffectRenderer) renderState.renderer).release(true);
                TextureEffectRenderer textureEffectRenderer = new TextureEffectRenderer();
                textureEffectRenderer.throwOnGlError = true;
                renderState.renderer = textureEffectRenderer;
                textureEffectRenderer.selectEffect(((ClipItem) ((VideoTimeline) renderState.timeline).clips2.get(renderState.clipIndex)).style, ((VideoTimeline) renderState.timeline).timeRange);
                Timeline2 timeline = (VideoTimeline) renderState.timeline;
                if (timeline.hasOverlays()) {
                    TextureEffectRenderer textureEffectRenderer2 = (TextureEffectRenderer) renderState.renderer;
                    textureEffectRenderer2.overlay = (ResourceHolder) renderState.overlay;
                }
                TextureEffectRenderer textureEffectRenderer22 = (TextureEffectRenderer) renderState.renderer;
                Timeline2 timeline23 = (VideoTimeline) renderState.timeline;
                int frameHeight = timeline23.frameHeight;
                int frameWidth = timeline23.frameWidth;
                textureEffectRenderer22.configure(frameHeight, frameWidth, timeline23.hasOverlays(), (int[]) renderState.textureIds, ((ClipItem) ((VideoTimeline) renderState.timeline).clips2.get(renderState.clipIndex)).position);
            }
            boolean isLast = ((VideoTimeline) renderState.timeline).isLastClip(indexAt);
            // After the last clip the next index wraps to 0, so the slot after the final clip
            // holds the first clip.
            int nextIndex = isLast ? 0 : indexAt + 1;
            if (indexAt != ((ActionCallback2) renderState.slotA).index || nextIndex != ((ActionCallback2) renderState.slotB).index) {
                // Load the bitmaps of the current and the next clip, reusing the preloaded one when possible.
                App app = App.instance;
                Timeline2 timeline24 = (VideoTimeline) renderState.timeline;
                int min = Math.min(timeline24.frameHeight, timeline24.frameWidth);
                FrameLoader k = com.bumptech.glide.g.k(app);
                ActionCallback2 slotB = (ActionCallback2) renderState.slotB;
                // The bitmap already loaded into slotB is reused by swapping the slots instead of
                // loading it again; slotB is then reloaded with the clip that follows.
                if (slotB.index == indexAt) {
                    ActionCallback2 slotA = (ActionCallback2) renderState.slotA;
                    renderState.slotA = slotB;
                    renderState.slotB = slotA;
                } else {
                    DelegateBase.drawSlot(k, (VideoTimeline) renderState.timeline, (ActionCallback2) renderState.slotA, indexAt, min, false);
                }
                DelegateBase.drawSlot(k, (VideoTimeline) renderState.timeline, (ActionCallback2) renderState.slotB, nextIndex, min, false);
                TextureEffectRenderer textureEffectRenderer3 = (TextureEffectRenderer) renderState.renderer;
                Bitmap bitmap = (Bitmap) ((ActionCallback2) renderState.slotA).bitmap;
                Bitmap bitmap2 = (Bitmap) ((ActionCallback2) renderState.slotB).bitmap;
                // Both bitmaps are uploaded again after any change to the slots, keeping the
                // renderer's textures in the same order as slotA and slotB.
                textureEffectRenderer3.uploadBitmaps(bitmap, bitmap2);
            }
            TextureEffectRenderer textureEffectRenderer4 = (TextureEffectRenderer) renderState.renderer;
            textureEffectRenderer4.filterChain = (VideoTimeline) renderState.timeline;
            // The frame is drawn with the current timeline set as the filter chain and the
            // millisecond time from above.
            textureEffectRenderer4.drawFrame(inRange2, 0);
            EglSurfaceHolder eglSurfaceHolder = this.eglSurface;
            EGLDisplay eGLDisplay = (EGLDisplay) eglSurfaceHolder.display;
            EGLSurface eGLSurface = (EGLSurface) eglSurfaceHolder.surface;
            // The presentation time must be set before the swap that submits the frame, because it
            // applies to that swap.
            EGLExt.eglPresentationTimeANDROID(eGLDisplay, eGLSurface, presentationTime);
            EglSurfaceHolder eglSurfaceHolder2 = this.eglSurface;
            EGL14.eglSwapBuffers((EGLDisplay) eglSurfaceHolder2.display, (EGLSurface) eglSurfaceHolder2.surface);
            // Progress is scaled to 95 when singlePass is set, otherwise to 100; for example, 50
            // of 100 frames gives 47.5 or 50.
            this.progressListener.onProgress(((this.frameIndex * (this.singlePass ? 95.0f : 100.0f)) / this.totalFrames));
        }
        // When the scope stops being accepted, the method returns without the final drain or
        // onFinish.
        if (!AdsUtils.hasConsent(provider)) {
            return;
        }
        // The final drain sends end-of-stream and keeps polling until the encoder marks its last
        // buffer.
        drainEncoder(provider, true);
        this.progressListener.onFinish(95.0f);
    }

    public final void drainEncoder(kotlinx.coroutines.CoroutineScope provider, boolean endOfStream) {
        TimestampTracker ptsTracker = this.ptsTracker;
        MediaCodec.BufferInfo bufferInfo = this.bufferInfo;
        if (endOfStream) {
            MediaCodec mediaCodec = this.codec;
            // With a surface as input, end of input is signalled here rather than through a queued
            // input buffer.
            mediaCodec.signalEndOfInputStream();
        }
        int stalledCount = 0;
        while (true) {
            if (!(AdsUtils.hasConsent(provider))) {
                return;
            }
            int outputBufferIndex = -1;
            try {
                MediaCodec mediaCodec2 = this.codec;
                // The timeout is 1000 µs, so each empty poll waits about 1 ms.
                outputBufferIndex = mediaCodec2.dequeueOutputBuffer(bufferInfo, 1000L);
            } catch (IllegalStateException e) {
                // Errors are sorted in order: a fatal one gives code 3; a failure before any
                // sample is written, at a size whose smaller side exceeds 640, gives code 2;
                // anything else gives a GlException with diagnostic values.
                if (DelayKt.isFatal(e)) {
                    throw new CodedRuntimeException(3);
                }
                if (this.lastOutputFrame == 0) {
                    Timeline2 timeline2 = this.config;
                    if (Math.min(timeline2.frameWidth, timeline2.frameHeight) > 640) {
                        throw new CodedRuntimeException(2);
                    }
                }
                long j = ptsTracker.lastPts;
                int i = this.bitrate;
                int i2 = this.frameIndex;
                int i3 = this.trackIndex;
                Timeline2 timeline22 = this.config;
                StringBuilder sb = new StringBuilder();
                sb.append(i);
                sb.append(" ");
                sb.append(i2);
                sb.append(" ");
                sb.append(j);
                sb.append(" ");
                sb.append(timeline22.frameHeight);
                sb.append(":");
                sb.append(timeline22.frameWidth);
                sb.append(" i:");
                sb.append(i3);
                sb.append(" " + e.getMessage());
                throw new GlException(sb.toString(), 38);
            }
            // -1: try again later, -3: output buffers changed, -2: output format changed.
            if (outputBufferIndex == -1) {
                // During end-of-stream draining, empty polls repeat without limit until the end
                // flag, or until the scope check fails.
                if (endOfStream) {
                    continue;
                } else {
                    int i4 = stalledCount + 1;
                    // stalledCount is checked before it is raised, so the method returns on the
                    // 202nd consecutive empty poll, or at once when frameIndex equals
                    // lastOutputFrame.
                    if (stalledCount > 200 || this.frameIndex - this.lastOutputFrame <= 0) {
                        return;
                    }
                    stalledCount = i4;
                }
            } else if (outputBufferIndex == -3) {
                continue;
            } else if (outputBufferIndex == -2) {
                if (this.trackIndex != -1) {
                    continue;
                } else {
                    MediaCodec mediaCodec3 = this.codec;
                    MediaFormat outputFormat = mediaCodec3.getOutputFormat();
                    ExportResult exportResult = this.muxer;
                    // The track is added once, from the first format change; later format changes
                    // are ignored.
                    this.trackIndex = exportResult.addTrack(outputFormat, false);
                    continue;
                }
            } else if (outputBufferIndex < 0) {
                throw new GlException(Strings.format("", outputBufferIndex), 19);
            } else {
                // Skip codec config data (flag 2); stop after end of stream (flag 4).
                if (bufferInfo.size > 0 && (bufferInfo.flags & 2) == 0) {
                    if (this.trackIndex == -1) {
                        // Encoded data that arrives before any format change has added a track
                        // cannot be written.
                        throw new GlException(31);
                    }
                    MediaCodec mediaCodec4 = this.codec;
                    ByteBuffer outputBuffer = mediaCodec4.getOutputBuffer(outputBufferIndex);
                    ptsTracker.record(bufferInfo);
                    // Marks every frame submitted so far as having produced output, which resets
                    // the stall check in later drains.
                    this.lastOutputFrame = this.frameIndex;
                    ExportResult exportResult2 = this.muxer;
                    exportResult2.writeSample(this.trackIndex, outputBuffer, bufferInfo, true);
                }
                MediaCodec mediaCodec5 = this.codec;
                // The buffer is returned to the codec even when it was skipped, so the codec can
                // reuse it.
                mediaCodec5.releaseOutputBuffer(outputBufferIndex, false);
                if ((bufferInfo.flags & 4) != 0) {
                    return;
                }
            }
        }
    }

    public final void release2() {
        // Holds a stop failure so the remaining resources are still freed before the failure is
        // thrown.
        GlException failure = null;
        try {
            if (this.codecStarted) {
                MediaCodec mediaCodec = this.codec;
                mediaCodec.stop();
            }
            MediaCodec mediaCodec2 = this.codec;
            if (mediaCodec2 != null) {
                mediaCodec2.release();
            }
        } catch (IllegalStateException e) {
            // Records frame progress and size when stop fails, then releases the codec anyway.
            failure = new GlException(this.frameIndex + " " + this.lastOutputFrame + " [" + this.config.frameHeight + ":" + this.config.frameWidth + "]", 48);
            MediaCodec mediaCodec3 = this.codec;
            if (mediaCodec3 != null) {
                mediaCodec3.release();
            }
        }
        RenderState renderState = this.renderer;
        if (renderState != null) {
            ResourceHolder resourceHolder = (ResourceHolder) renderState.overlay;
            if (resourceHolder != null) {
                resourceHolder.release();
            }
            ((TextureEffectRenderer) renderState.renderer).release(true);
            ((Bitmap) ((ActionCallback2) renderState.slotA).bitmap).recycle();
            ((Bitmap) ((ActionCallback2) renderState.slotB).bitmap).recycle();
        }
        EglSurfaceHolder eglSurfaceHolder = this.eglSurface;
        if (eglSurfaceHolder != null) {
            // The EGL surface is released after the codec that draws into it has stopped.
            eglSurfaceHolder.release();
        }
        ExportResult exportResult = this.muxer;
        if (exportResult != null) {
            // The ExportResult is finished last, after no more samples can reach it.
            exportResult.finish();
        }
        if (failure != null) {
            // Thrown only after all other cleanup steps above have run.
            throw failure;
        }
    }
}
