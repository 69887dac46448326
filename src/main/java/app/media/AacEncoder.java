/*
 * Encodes a raw 16-bit PCM file into AAC with an Android MediaCodec and passes the encoded samples
 * to an ExportResult muxer. start opens the file and configures and starts the codec, and it must
 * run before encodeStep. The caller repeats encodeStep while it returns true. Each call feeds file
 * chunks into free input buffers, then drains the output, adding the muxer track on the format
 * change and writing samples. Progress and timing are kept in shared fields that describe formats
 * for error messages, and release closes the file and the codec.
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AacEncoder {

    /**
     * Reused for every dequeued output buffer, so after a step its flags belong to the last buffer
     * drained.
     */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public int channelCount;
    public MediaCodec codec;
    public byte[] fileBuffer;
    public long fileLength;
    public FileInputStream fileStream;
    public boolean hasMoreInput = true;
    public long inputBytesRead = 0;
    public int inputPercentage;
    public ExportResult muxer;
    public long outputDurationLimit;
    public long outputPresentationTime = 0;
    public final TimestampTracker outputTracker = new TimestampTracker(23219);
    public int sampleRate;
    public boolean started = false;
    /**
     * -2 means no muxer track has been added yet.
     */
    public int trackIndex = -2;

    public final boolean encodeStep() {
        try {
            boolean moreOutput = false;
            int inputBufferIndex = 0;
            // Input is fed until no input buffer frees up within the 10000 µs timeout (-1) or the
            // end of the stream has been queued.
            while (inputBufferIndex != -1 && this.hasMoreInput) {
                inputBufferIndex = this.codec.dequeueInputBuffer(10000);
                if (inputBufferIndex >= 0) {
                    ByteBuffer buffer = this.codec.getInputBuffer(inputBufferIndex);
                    ((Buffer) buffer).clear();
                    // fileBuffer holds sampleRate bytes, so a read never asks for more than that
                    // even when the input buffer's limit is larger.
                    int bytesRead = this.fileStream.read(this.fileBuffer, 0, Math.min(buffer.limit(), this.fileBuffer.length));
                    if (bytesRead == -1) {
                        this.hasMoreInput = false;
                        // Flag 4 signals the end of the input stream.
                        this.codec.queueInputBuffer(inputBufferIndex, 0, 0, 0, 4);
                    } else {
                        this.inputBytesRead += (long) bytesRead;
                        // For example, 50000 of 200000 bytes read gives 25.
                        this.inputPercentage = (int) ((float) this.inputBytesRead / this.fileLength * 100.0);
                        buffer.put(this.fileBuffer, 0, bytesRead);
                        // Each chunk is stamped with the time at which its first byte falls, and
                        // the next stamp comes from the running byte total. For example, at 44100
                        // Hz stereo, 88200 bytes give 500000 µs.
                        this.codec.queueInputBuffer(inputBufferIndex, 0, bytesRead, this.outputPresentationTime, 0);
                        // 16-bit PCM: two bytes per sample and channel.
                        this.outputPresentationTime = (this.inputBytesRead * 1000000) / ((long) (this.channelCount * (((long) this.sampleRate) * 2)));
                    }
                }
            }
            int outputBufferIndex = 0;
            int retries = 0;
            // Only -1 ends this loop. Other negative codes loop again.
            while (outputBufferIndex != -1) {
                try {
                    outputBufferIndex = this.codec.dequeueOutputBuffer(this.bufferInfo, 10000);
                } catch (IllegalStateException e) {
                    // Codec state errors are rethrown with code 47 and the current state string.
                    throw new GlException(describe(), 47);
                }
                if (outputBufferIndex >= 0) {
                    // Flag 2 marks codec config data, which is not written as a sample.
                    if (this.bufferInfo.size > 0 && (this.bufferInfo.flags & 2) == 0) {
                        if (this.trackIndex == -2) {
                            // Sample data arriving before the format change has added a track is
                            // an error with code 50.
                            throw new GlException(describe(), 50);
                        }
                        ByteBuffer outBuffer = this.codec.getOutputBuffer(outputBufferIndex);
                        this.outputTracker.update(this.bufferInfo);
                        // A limit of zero or less means no limit. Samples past the limit are
                        // dropped, but their buffer is still released below.
                        if (this.bufferInfo.presentationTimeUs < this.outputDurationLimit || this.outputDurationLimit <= 0) {
                            this.muxer.writeSampleData(this.trackIndex, outBuffer, this.bufferInfo, false);
                        }
                    }
                    // Every dequeued buffer is returned to the codec, including config data and
                    // dropped samples.
                    this.codec.releaseOutputBuffer(outputBufferIndex, false);
                } else if (outputBufferIndex == -2) {
                    if (this.trackIndex == -2) {
                        // -2 is the output format change. The track is added only once, from the
                        // codec's reported format.
                        this.trackIndex = this.muxer.addTrack(this.codec.getOutputFormat(), true);
                    }
                } else if (outputBufferIndex == -1 && this.outputPresentationTime - this.outputTracker.lastPresentationTimeUs > 200000) {
                    // Keep polling while the output lags far behind the queued input.
                    if (retries < 100) {
                        // Resetting the index keeps polling. Once retries reaches 100, the index
                        // stays -1 and the loop ends.
                        outputBufferIndex = 0;
                    }
                    retries++;
                }
            }
            // Flag 4 marks the end of the output stream.
            if ((this.bufferInfo.flags & 4) == 0) {
                // The step reports more output until the last drained buffer carries the
                // end-of-stream flag.
                moreOutput = true;
            }
            // Output that ends with no track added is an error with code 50, but only for inputs
            // larger than 20000 bytes.
            if (!moreOutput && this.trackIndex == -2 && this.fileLength > 20000) {
                throw new GlException(describe(), 50);
            }
            return moreOutput;
        } catch (Throwable t) {
            // Lets checked exceptions, such as IOException from the file read, escape undeclared.
            throw sneakyThrow(t);
        }
    }

    public final String describe() {
        return this.fileLength + ":" + this.inputBytesRead + " s:" + this.sampleRate + " c:" + this.channelCount + " i:" + this.trackIndex + " p:" + this.outputPresentationTime + ":" + this.outputTracker.lastPresentationTimeUs + " f:" + this.bufferInfo.flags;
    }

    /**
     * Sets up all the state that encodeStep reads. channelCount and sampleRate must describe the
     * PCM layout of the file, because timestamps are derived from them.
     */
    public final void start(File inputFile, ExportResult result, int channelCount, int sampleRate) throws FileNotFoundException {
        try {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.muxer = result;
            this.outputDurationLimit = result.durationLimitUs();
            this.fileLength = inputFile.length();
            this.fileStream = new FileInputStream(inputFile);
            // Rounds down to a multiple of 2048. For example, 44100 gives 21 × 2048 = 43008.
            int maxInputSize = (sampleRate / 2048) * 2048;
            MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", sampleRate, channelCount);
            format.setInteger("aac-profile", 2);
            format.setInteger("bitrate", 128000);
            format.setInteger("max-input-size", maxInputSize);
            // The first name with the prefix tested below is tried alone. If its creation or
            // configuration fails, that codec is released and cleared, and the fallback by type is
            // used instead.
            ArrayList names = CodecLookup.findCodecNames("audio/mp4a-latm", false);
            for (int i = 0; i < names.size(); i++) {
                String name = (String) names.get(i);
                if (name.startsWith("OMX.google")) {
                    try {
                        this.codec = MediaCodec.createByCodecName(name);
                        this.codec.configure(format, null, null, 1);
                    } catch (Exception e) {
                        if (this.codec != null) {
                            this.codec.release();
                        }
                        this.codec = null;
                    }
                    break;
                }
            }
            if (this.codec == null) {
                // Configure flag 1 sets up the codec as an encoder.
                this.codec = MediaCodec.createEncoderByType("audio/mp4a-latm");
                this.codec.configure(format, null, null, 1);
            }
            this.codec.start();
            // Set only after start succeeds, so release calls stop only on a started codec.
            this.started = true;
            // The read buffer holds sampleRate bytes, which caps each input chunk.
            this.fileBuffer = new byte[sampleRate];
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * File close errors are always ignored. Codec stop or release errors are rethrown only when
     * throwing is true.
     */
    public final void release(boolean throwing) {
        try {
            if (this.fileStream != null) {
                this.fileStream.close();
            }
        } catch (IOException e) {
        }
        try {
            if (this.codec != null) {
                if (this.started) {
                    this.codec.stop();
                }
                this.codec.release();
            }
        } catch (Exception e2) {
            if (throwing) {
                throw e2;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
