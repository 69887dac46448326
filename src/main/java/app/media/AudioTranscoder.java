/*
 * Pulls the first audio track of an asset, content or file URI through a MediaExtractor into a
 * MediaCodec decoder, then writes the decoded PCM to a file, either re-encoded through NativeMixer
 * (mode 0) or as raw PCM with optional downmix, upmix, rate scaling and time stretching (mode 1).
 * The call order is a constructor, then start, then processBuffers repeatedly until it returns
 * true, then finish and release. Public fields carry the state shared across these calls: codec
 * and extractor, the clip window startUs/endUs, the reused buffers and the lazily created encoder
 * or TimeStretcher. Checked exceptions escape unwrapped through rethrow.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.talribex.videoeditor.raw.NativeCodec;
import com.talribex.videoeditor.raw.NativeMixer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

// Decodes the audio track of a source and writes it encoded or as raw PCM
public final class AudioTranscoder {
    /**
     * Clip length in milliseconds as computed by start(); 10000 until then.
     */
    public float duration = 10000.0f;
    /**
     * Clip end in microseconds; 0 or less means no end bound, as both start and processBuffers
     * test endUs > 0.
     */
    public final long endUs;
    /**
     * Set by callers to make the next mode-1 buffer recompute outputChannels, multiplier, buffers
     * and the TimeStretcher; processBuffers clears it.
     */
    public boolean formatChanged;
    public File outputFile;
    public FileOutputStream output;
    public final long startUs;
    public byte mode; // 0 = encoded, 1 = pcm
    public MediaCodec codec;
    /**
     * Replaced by the decoder's output format on a format change, so it can differ from the
     * container's value.
     */
    public byte channelCount;
    public MediaExtractor extractor;
    public int sampleRate;
    public MediaCodec.BufferInfo bufferInfo; // pcm info
    /**
     * Milliseconds of the last processed output buffer, measured from startUs.
     */
    public float currentTime;
    public boolean inputEnded;
    /**
     * In mode 0 resized to each decoded buffer's size; in mode 1 only grown, and it also receives
     * the stretcher's output.
     */
    public byte[] buffer;

    public short[] shortBuffer;
    /**
     * Allocated on the first mode-0 data buffer; finish uses its null state to tell whether the
     * encoder was ever initialized.
     */
    public byte[] encodedBuffer;
    /**
     * When still 0 after construction, openSource takes it from the track or estimates it from the
     * source size.
     */
    public int bitRate;
    public int quality;
    public int frames;

    /**
     * The default -1 leaves outputChannels equal to the decoder's channelCount.
     */
    public int pendingChannels = -1;
    public int targetSampleRate = -1;
    /**
     * Stays 0 until formatChanged is handled, and while 0 no downmix or upmix is applied.
     */
    public int outputChannels = 0;
    /**
     * Any tempo or pitch other than 1.0 routes mode-1 audio through the TimeStretcher.
     */
    public float tempo = 1.0f;
    public float pitch = 1.0f;
    public final float playbackRate;
    public int durationMs;
    /**
     * Byte size the TimeStretcher held after the last buffer, times channelRatio; it is the floor
     * for the next buffer size.
     */
    public int delayBytes;

    /**
     * Upmix factor outputChannels / channelCount used when stretching; it divides the
     * receiveSamples limit so the upmixed bytes still fit in buffer.
     */
    public int channelRatio;
    /**
     * Bytes reserved per decoded byte in mode 1.
     */
    public byte multiplier;
    public boolean usesAac;
    /**
     * Cleared only by a sample that is not skipped, so every leading two-byte sample is skipped.
     */
    public boolean skipFirst = true;
    /**
     * Lets release call stop only on a codec that was started.
     */
    public boolean started;

    public TimeStretcher resampler;

    /**
     * bitRate stays 0 here, so openSource derives it and the frame count.
     */
    public AudioTranscoder(Context context, Uri uri, long startUs, long endUs, float playback) {
        multiplier = 1;
        channelRatio = 1;
        this.startUs = startUs;
        this.endUs = endUs;
        playbackRate = playback;
        openSource(context, uri);
    }

    /**
     * A nonzero bitrate skips openSource's estimation entirely, leaving frames as passed, even 0.
     */
    public AudioTranscoder(Context context, Uri uri, int bitrate, int frames, long startUs, long endUs) {
        playbackRate = 1.0f;
        multiplier = 1;
        channelRatio = 1;
        this.startUs = startUs;
        this.endUs = endUs;
        this.bitRate = bitrate;
        this.frames = frames;
        openSource(context, uri);
    }

    public AudioTranscoder(Context context, Uri uri, long startUs, long endUs) {
        playbackRate = 1.0f;
        multiplier = 1;
        channelRatio = 1;
        this.startUs = startUs;
        this.endUs = endUs;
        openSource(context, uri);
    }

    /**
     * Selects the first track whose mime starts with audio/, records its duration, channels and
     * rate, and configures a decoder; without an audio track codec stays null and start returns
     * false.
     */
    public final void openSource(Context context, Uri uri) {
        try {
            int assetLength = 0;

            String scheme = uri.getScheme();
            if (scheme.equalsIgnoreCase("asset")) {
                this.extractor = new MediaExtractor();
                // The leading slash is dropped from the path to form the asset name; the declared
                // length is kept for the bitrate estimate.
                AssetFileDescriptor fd = context.getResources().getAssets().openFd(uri.getPath().substring(1));
                this.extractor.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                assetLength = (int) fd.getDeclaredLength();
                fd.close();
            } else {
                try {
                    this.extractor = EditorUtils.createExtractor(context, uri);
                } catch (IOException e) {
                    // FileNotFoundException passes through; any other IOException becomes
                    // GlException code 49 naming the URI.
                    if (e instanceof FileNotFoundException) throw e;
                    throw new GlException(uri.toString() + " " + e.getMessage(), 49);
                }
            }

            for (int i = 0; i < this.extractor.getTrackCount(); i++) {
                MediaFormat format = this.extractor.getTrackFormat(i);
                String mime = format.getString("mime");
                if (!mime.startsWith("audio/")) continue;

                this.usesAac = mime.contains("mp4a-latm");
                if (!format.containsKey("durationUs")) throw new IOException();
                if (!format.containsKey("durationUs")) throw new IOException();

                this.durationMs = (int) (format.getLong("durationUs") / 1000);
                this.channelCount = (byte) format.getInteger("channel-count");
                this.sampleRate = format.getInteger("sample-rate");

                if (this.bitRate == 0) {
                    // Rounded sample count: 60000 ms at 44100 Hz gives 2646000.
                    int totalSamples = (int) (this.durationMs / 1000.f * this.sampleRate + 0.5f);

                    if (format.containsKey("bitrate")) {
                        this.bitRate = format.getInteger("bitrate");
                    } else {
                        // Without an asset length the size is looked up: a media documents URI by
                        // the part of its document id after ":" in MediaStore audio, other content
                        // URIs by query, file URIs by File.length, unknown schemes give -1.
                        if (assetLength == 0) {
                            if (DocumentsContract.isDocumentUri(context, uri) && "com.android.providers.media.documents".equals(uri.getAuthority())) {
                                String documentId = DocumentsContract.getDocumentId(uri);
                                List<String> split = StringUtils.split(documentId, new String[]{":"});
                                Uri mediaUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Audio.Media.getContentUri("external") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                assetLength = AppUtils2.getFileSize(context, mediaUri, "_id=?", new String[]{split.get(1)});
                            } else {
                                scheme = uri.getScheme();
                                if ("content".equalsIgnoreCase(scheme)) {
                                    assetLength = AppUtils2.getFileSize(context, uri, null, null);
                                } else if ("file".equalsIgnoreCase(scheme)) {
                                    assetLength = (int) new File(uri.getPath()).length();
                                } else if ("asset".equalsIgnoreCase(scheme)) {
                                    AssetFileDescriptor fd = context.getAssets().openFd(uri.getPath().substring(1));
                                    long declaredLength = fd.getDeclaredLength();
                                    fd.close();
                                    assetLength = (int) declaredLength;
                                } else {
                                    assetLength = -1;
                                }
                            }
                        }
                        float sizeBits = assetLength * 8.0f;
                        // ratio is one over the duration in seconds, so the result is kbit per
                        // second times 1000: 3000000 bytes over 60 s gives 24000000 / 60 / 1024 =
                        // 390.6, so 390000; a size of -1 goes negative and becomes 64000.
                        float ratio = this.sampleRate / (float) totalSamples;
                        this.bitRate = (int) (ratio * sizeBits / 1024.0f) * 1000;
                        this.bitRate = Math.max(64000, this.bitRate);
                    }

                    // Frames of 1024 samples, e.g. 2646000 / 1024 = 2583, used only when no frame
                    // count was passed.
                    int frameCount = totalSamples / 1024;
                    if (this.frames == 0) {
                        this.frames = frameCount;
                    }
                }

                this.extractor.selectTrack(i);
                ArrayList<String> decoders = DelayKt.getCodecNames(mime, true);
                // Only the first name starting with OMX.google is tried; if it throws, the partial
                // codec is released and the loop still ends.
                for (int j = 0; j < decoders.size(); j++) {
                    String name = decoders.get(j);
                    if (name.startsWith("OMX.google")) {
                        try {
                            this.codec = MediaCodec.createByCodecName(name);
                            this.codec.configure(format, null, null, 0);
                        } catch (Exception e2) {
                            if (this.codec != null) this.codec.release();
                            this.codec = null;
                        }
                        break;
                    }
                }

                // Fallback to the default decoder for the mime; a failure here propagates.
                if (this.codec == null) {
                    this.codec = MediaCodec.createDecoderByType(mime);
                    this.codec.configure(format, null, null, 0);
                }
                return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final boolean start(File output, byte mode, int quality) {
        try {
            this.outputFile = output;
            this.quality = quality;
            this.mode = mode;

            // Both bounds give (endUs - startUs) / 1000, e.g. 2000000 to 5000000 is 3000; only
            // start gives durationMs - startUs / 1000; only end gives endUs / 1000; neither gives
            // durationMs.
            float duration = this.startUs > 0 && this.endUs > 0 ? (this.endUs - this.startUs) / 1000.f : (this.startUs > 0 ? this.durationMs - this.startUs / 1000.f : (this.endUs > 0 ? this.endUs / 1000.f : this.durationMs));
            this.duration = duration;
            // Returning false here means no file was opened and processBuffers must not be called.
            if (this.codec == null) return false;

            this.output = new FileOutputStream(output);
            this.codec.start();
            this.started = true;

            long seekPos = this.startUs > 0 ? this.startUs : 0;
            // Seek mode 0 is SEEK_TO_PREVIOUS_SYNC, so decoding may begin before startUs;
            // processBuffers drops that earlier output.
            this.extractor.seekTo(seekPos, 0);
            // processBuffers reads this BufferInfo, so start must run first.
            this.bufferInfo = new MediaCodec.BufferInfo();
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * One step: queues at most one sample and handles at most one output event, waiting up to 10
     * ms for each.
     */
    public final boolean processBuffers() {
        try {
            int inputIndex;
            if (!this.inputEnded && (inputIndex = this.codec.dequeueInputBuffer(10000L)) >= 0) {
                ByteBuffer inputBuffer = this.codec.getInputBuffer(inputIndex);
                int sampleSize = this.extractor.readSampleData(inputBuffer, 0);
                if (sampleSize < 0) {
                    // Flag 4 is end of stream; a negative read means the extractor has no more
                    // samples.
                    this.codec.queueInputBuffer(inputIndex, 0, 0, 0L, 4);
                    this.inputEnded = true;
                } else if (this.skipFirst && this.usesAac && sampleSize == 2) {
                    this.extractor.advance();
                    this.codec.queueInputBuffer(inputIndex, 0, 0, 0L, 0);
                } else {
                    long sampleTime = this.extractor.getSampleTime();
                    // The first sample past endUs ends input instead of being queued.
                    if (this.endUs > 0 && sampleTime > this.endUs) {
                        this.codec.queueInputBuffer(inputIndex, 0, 0, 0L, 4);
                        this.inputEnded = true;
                    } else {
                        this.codec.queueInputBuffer(inputIndex, 0, sampleSize, sampleTime, 0);
                        this.extractor.advance();
                    }
                    this.skipFirst = false;
                }
            }

            int outputIndex = this.codec.dequeueOutputBuffer(bufferInfo, 10000L);
            // -2 is a format change: the decoder's real channel count and rate replace the
            // container's; other negative results do nothing this step.
            if (outputIndex == -2) {
                MediaFormat format = codec.getOutputFormat();
                channelCount = (byte) format.getInteger("channel-count");
                sampleRate = format.getInteger("sample-rate");
            } else if (outputIndex >= 0) {
                int size = this.bufferInfo.size;
                long startUs = this.startUs;

                // Output before startUs and empty buffers are released without being written.
                boolean shouldProcess = startUs <= 0 || this.bufferInfo.presentationTimeUs >= startUs;
                if (shouldProcess && size > 0) {
                    ByteBuffer outputBuffer = codec.getOutputBuffer(outputIndex);
                    // E.g. 3500000 µs with startUs 2000000 gives 1500.
                    currentTime = (int) ((bufferInfo.presentationTimeUs - startUs) / 1000L);

                    if (this.mode == 0) {
                        if (this.buffer == null || this.buffer.length != size) {
                            this.buffer = new byte[size];
                        }
                        outputBuffer.get(this.buffer);
                        ((Buffer) outputBuffer).clear();
                        int bufferLength = this.buffer.length;

                        // Encoder starts on the first data buffer so it uses the decoder's
                        // reported rate, with channels capped at 2.
                        if (this.encodedBuffer == null) {
                            // Twice bitRate / 1000, clamped to 64..320: 128000 gives 256, 390000
                            // gives 320.
                            int lameBitrate = Math.min(320, Math.max(64, (this.bitRate * 2) / 1000));
                            NativeMixer.init(this.sampleRate, Math.min(this.channelCount, 2), this.sampleRate, lameBitrate, this.quality);
                            // max(2 * input bytes, 262144) * 1.25 + 7200: an 8192-byte buffer
                            // gives 334880.
                            this.encodedBuffer = new byte[(int) ((Math.max(bufferLength * 2, 262144) * 1.25) + 7200.0)];
                        }

                        short[] monoLeft = null;
                        short[] monoRight = null;
                        int frameCount = 0;

                        // 16-bit mono frames are bytes / 2, and one array serves as both channels.
                        if (this.channelCount <= 1) {
                            frameCount = bufferLength / 2;
                            monoLeft = new short[frameCount];
                            NativeCodec.splitChannels(this.buffer, bufferLength, monoLeft, null);
                            monoRight = monoLeft;
                        } else {
                            // Above two channels the buffer is downmixed in place and the returned
                            // length used; stereo frames are bytes / 4, so 4096 bytes give 1024.
                            int excessChannels = bufferLength;
                            if (this.channelCount > 2) {
                                excessChannels = NativeCodec.downmixToStereo(this.buffer, bufferLength, this.channelCount);
                            }
                            frameCount = excessChannels / 4;
                            monoLeft = new short[frameCount];
                            monoRight = new short[frameCount];
                            NativeCodec.splitChannels(this.buffer, excessChannels, monoLeft, monoRight);
                        }

                        int encodedLen = NativeMixer.encode(monoLeft, monoRight, frameCount, this.encodedBuffer);
                        if (encodedLen > 0) {
                            this.output.write(this.encodedBuffer, 0, encodedLen);
                        }

                    } else if (this.mode == 1) {
                        if (this.formatChanged) {
                            this.formatChanged = false;
                            // Integer division picks the layout: pendingChannels 2 over mono gives
                            // 2, doubling to stereo; 2 over 6 channels downmixes to 2; the default
                            // -1 keeps channelCount.
                            if (this.pendingChannels / this.channelCount > 1) {
                                this.outputChannels = this.channelCount * 2;
                            } else if (this.pendingChannels == 2 && this.pendingChannels < this.channelCount) {
                                this.outputChannels = 2;
                            } else {
                                this.outputChannels = this.channelCount;
                            }

                            boolean stretchApplied = this.tempo != 1.0f || this.pitch != 1.0f;
                            boolean needsUpsample = this.targetSampleRate > 0 && this.sampleRate != this.targetSampleRate;

                            // Without stretching only upmix needs room: mono to stereo gives
                            // multiplier 2 and a 32768-byte buffer.
                            if (!stretchApplied && !needsUpsample) {
                                if (this.outputChannels > this.channelCount) {
                                    this.multiplier = (byte) (this.outputChannels / this.channelCount);
                                    this.buffer = new byte[16384 * this.multiplier];
                                }
                            } else {
                                // Stretching reserves five times the channel ratio, 10 for mono to
                                // stereo; when downmixing it reserves 5 and builds the stretcher
                                // for 2 channels, since downmix runs before it.
                                this.multiplier = (byte) ((this.outputChannels / this.channelCount) * 5);
                                byte initCh2 = this.channelCount;
                                if (this.outputChannels < this.channelCount) {
                                    this.multiplier = 5;
                                    initCh2 = 2;
                                } else {
                                    this.channelRatio = this.outputChannels / this.channelCount;
                                }

                                int srOut = this.targetSampleRate > 0 ? this.targetSampleRate : this.sampleRate;
                                this.resampler = new TimeStretcher(this.sampleRate, initCh2, this.tempo, this.pitch, srOut);
                                this.buffer = new byte[16384 * this.multiplier];
                                this.shortBuffer = new short[this.buffer.length / 2];
                            }
                        }

                        int requiredBufferLen = size * this.multiplier;
                        byte[] outBuffer;
                        // buffer stays null until a layout change allocates it; until then a fresh
                        // array is used per call.
                        if (this.buffer != null) {
                            if (this.resampler != null) {
                                requiredBufferLen = Math.max(requiredBufferLen, this.delayBytes);
                            }
                            if (this.buffer.length < requiredBufferLen) {
                                this.buffer = new byte[requiredBufferLen];
                            }
                            outBuffer = this.buffer;
                        } else {
                            outBuffer = new byte[requiredBufferLen];
                        }

                        outputBuffer.get(outBuffer, 0, size);
                        ((Buffer) outputBuffer).clear();
                        int currentLen = size;

                        // Downmix runs before rate scaling and stretching and shrinks currentLen.
                        if (this.outputChannels == 2 && this.outputChannels < this.channelCount) {
                            currentLen = NativeCodec.downmixToStereo(outBuffer, currentLen, this.channelCount);
                        }

                        float rate = this.playbackRate;
                        // Rates within 0.02 of 1.0 are left unscaled.
                        if (rate < 0.98f || rate > 1.02f) {
                            NativeCodec.scaleSamples(outBuffer, currentLen, rate);
                        }

                        if (this.resampler != null) {
                            int expectedShortLen = this.buffer.length / 2;
                            if (this.shortBuffer.length != expectedShortLen) {
                                this.shortBuffer = new short[expectedShortLen];
                            }
                            int sampleCount = currentLen / 2;
                            // true converts bytes to shorts; false below converts back and returns
                            // a byte length.
                            NativeCodec.convertSamples(this.shortBuffer, outBuffer, sampleCount, true);
                            // Append the new frames to the resampler's input
                            int channels = this.resampler.channels;
                            // E.g. 2048 samples at 2 channels are 1024 frames, appended after
                            // frames already queued.
                            int newFrames = sampleCount / channels;
                            this.resampler.inputBuffer = this.resampler.ensureCapacity(this.resampler.inputBuffer, this.resampler.inputFrames, newFrames);
                            System.arraycopy(this.shortBuffer, 0, this.resampler.inputBuffer, this.resampler.inputFrames * channels, newFrames * channels * 2 / 2);
                            this.resampler.inputFrames += newFrames;
                            this.resampler.processBuffer();
                            this.delayBytes = this.resampler.outputFrames * this.resampler.channels * 2 * this.channelRatio;
                            // Limit divided by channelRatio so the upmixed bytes fit in buffer,
                            // twice shortBuffer's length.
                            currentLen = this.resampler.receiveSamples(this.shortBuffer, this.shortBuffer.length / this.channelRatio);
                            currentLen = NativeCodec.convertSamples(this.shortBuffer, outBuffer, currentLen, false);
                        }

                        // Upmix expands outBuffer in place, using the room multiplier reserved.
                        if (this.outputChannels > this.channelCount) {
                            currentLen = NativeCodec.convertSamples(null, outBuffer, currentLen, false);
                        }

                        // Writing past the buffer is refused with GlException code 52 listing
                        // sizes, channels, rates and decoder name.
                        if (currentLen > outBuffer.length) {
                            throw new GlException(currentLen + " " + size + " " + requiredBufferLen + "[" + this.outputChannels + ":" + this.targetSampleRate + "]" + this.channelCount + ":" + this.sampleRate + " d=" + codec.getName(), 52);
                        }

                        this.output.write(outBuffer, 0, currentLen);
                    } else {
                        // Any other mode drains and discards the data.
                        byte[] droppedBuffer = new byte[size];
                        outputBuffer.get(droppedBuffer);
                        ((Buffer) outputBuffer).clear();
                    }
                }
                codec.releaseOutputBuffer(outputIndex, true);
            }

            // bufferInfo keeps the last dequeued values, so a step with no new output repeats the
            // previous result.
            return (this.bufferInfo.flags & 4) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Does not close the output file, which finish does; an IllegalStateException from stop is
     * ignored so release still runs.
     */
    public final void release() {
        if (this.codec != null) {
            if (started) {
                try {
                    codec.stop();
                } catch (IllegalStateException e) {
                }
            }
            codec.release();
        }
        if (this.extractor != null) {
            this.extractor.release();
        }
    }

    public final void finish() {
        try {
            int finalBufferLen;
            if (output != null) {
                // Mode 0 with no data buffer skips the encoder and only closes the file in the
                // last branch.
                if (mode == 0 && encodedBuffer != null) {
                    int flushedLen = NativeMixer.flush(encodedBuffer);
                    if (flushedLen > 0) {
                        output.write(encodedBuffer, 0, flushedLen);
                    }
                    NativeMixer.close();
                    output.flush();
                    output.close();
                } else if (mode == 1) {
                    if (resampler != null) {
                        // Remaining stretcher output is drained once with the same limit,
                        // conversion and upmix as processBuffers.
                        this.resampler.flush();
                        int samplesReceived = this.resampler.receiveSamples(this.shortBuffer, this.shortBuffer.length / this.channelRatio);
                        if (samplesReceived > 0) {
                            finalBufferLen = NativeCodec.convertSamples(this.shortBuffer, this.buffer, samplesReceived, false);
                            if (this.outputChannels > this.channelCount) {
                                finalBufferLen = NativeCodec.convertSamples(null, this.buffer, finalBufferLen, false);
                            }
                            output.write(this.buffer, 0, finalBufferLen);
                        }
                    }
                    output.flush();
                    output.close();
                } else {
                    output.close();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates; the RuntimeException return
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
