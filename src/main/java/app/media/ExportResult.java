/*
 * addTrack opens a temp .smp file beside the output and returns the track index. writeSampleData
 * appends each stored sample as a record of time, flags, length and bytes, and keeps the maximum
 * timestamps. finish, also reached through close and release, closes the writers and repeatedly
 * sends the pending sample with the smallest time to a MediaMuxer. It then deletes the side files.
 * setConfig or open must run before addTrack, because outputFile supplies the temp folder and the
 * muxer path.
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The MP4 output of an export. Tracks may be added at any time, also after samples of another
 * track were written, so each track's samples go to a side file first; finish writes them all,
 * in time order, through a MediaMuxer into the output file.
 */
public final class ExportResult {
    /**
     * This must be set before the first addTrack, since its parent folder receives the side files.
     */
    public File outputFile;
    /**
     * These four lists run in parallel: index i in each belongs to the track index i that addTrack
     * returned.
     */
    public final ArrayList<MediaFormat> formats = new ArrayList<>();
    public final ArrayList<Boolean> audioTracks = new ArrayList<>();
    public final ArrayList<File> sampleFiles = new ArrayList<>();
    public final ArrayList<DataOutputStream> sampleStreams = new ArrayList<>();
    /**
     * The largest presentation time among video samples; audio samples never raise it.
     */
    public long videoDurationUs;
    /**
     * The largest presentation time over all tracks.
     */
    public long durationUs;
    /**
     * Set at the start of finish so that any later call returns at once.
     */
    public boolean finished;
    /**
     * Becomes true with the first stored sample and decides whether finish builds an output file
     * at all.
     */
    public boolean written;

    public final void setConfig(ContextSettings settings) {
        this.outputFile = settings.outputFile;
    }

    public final void open(ContextSettings settings) {
        setConfig(settings);
    }

    /** isAudio: the track is sound; the video tracks set durationLimitUs. */
    public final int addTrack(MediaFormat format, boolean isAudio) {
        try {
            File file = File.createTempFile("track", ".smp", this.outputFile.getParentFile());
            this.sampleFiles.add(file);
            this.sampleStreams.add(new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file))));
        } catch (IOException e) {
            // Any I/O failure surfaces as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
        this.formats.add(format);
        this.audioTracks.add(isAudio);
        // The index is the position in formats, so the first track is 0 and the second is 1.
        return this.formats.size() - 1;
    }

    public final void writeSampleData(int track, ByteBuffer buffer, MediaCodec.BufferInfo info, boolean isVideo) {
        // MediaMuxer takes codec config from the track's MediaFormat, so config buffers and empty
        // buffers are not stored.
        if (info.size <= 0 || (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            return;
        }
        byte[] data = new byte[info.size];
        // Copies info.size bytes starting at info.offset, which leaves the buffer's position at
        // offset plus size.
        buffer.position(info.offset);
        buffer.get(data, 0, info.size);
        try {
            DataOutputStream out = this.sampleStreams.get(track);
            // Each record is 8 + 4 + 4 bytes of header before the data, so a 1000-byte sample
            // takes 1016 bytes.
            out.writeLong(info.presentationTimeUs);
            out.writeInt(info.flags);
            out.writeInt(data.length);
            out.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        this.written = true;
        this.durationUs = Math.max(this.durationUs, info.presentationTimeUs);
        // The track kind comes from the flag given to addTrack.
        if (!this.audioTracks.get(track)) {
            this.videoDurationUs = Math.max(this.videoDurationUs, info.presentationTimeUs);
        }
    }

    public final void writeSample(int track, ByteBuffer buffer, MediaCodec.BufferInfo info, boolean isVideo) {
        writeSampleData(track, buffer, info, isVideo);
    }

    /** Time of the last video sample written, 0 while there is none (no limit). */
    public final long durationLimitUs() {
        return this.videoDurationUs;
    }

    public final long getDurationUs() {
        // Prefers video time. With video ending at 5,000,000 and audio at 5,200,000 the result is
        // 5,000,000; with audio only it is durationUs.
        return this.videoDurationUs > 0 ? this.videoDurationUs : this.durationUs;
    }

    /** Writes the output file from the side files (once; later calls do nothing). */
    public final void finish() {
        if (this.finished) {
            return;
        }
        // Set before any work, so even a finish that throws is not retried.
        this.finished = true;
        int count = this.formats.size();
        if (!this.written) {
            // Nothing was written: there is no output, only the side files to drop.
            for (int i = 0; i < count; i++) {
                try {
                    this.sampleStreams.get(i).close();
                } catch (IOException ignored) {
                }
                this.sampleFiles.get(i).delete();
            }
            return;
        }
        // Kept as an array so that finally can close whichever readers were actually opened.
        DataInputStream[] inputs = new DataInputStream[count];
        MediaMuxer muxer = null;
        try {
            for (int i = 0; i < count; i++) {
                // Closing first flushes the buffered writer, so the reader sees every record.
                this.sampleStreams.get(i).close();
                inputs[i] = new DataInputStream(new BufferedInputStream(new FileInputStream(this.sampleFiles.get(i))));
            }
            muxer = new MediaMuxer(this.outputFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[count];
            for (int i = 0; i < count; i++) {
                // Muxer track ids need not match our indexes, so tracks maps one to the other.
                tracks[i] = muxer.addTrack(this.formats.get(i));
            }
            muxer.start();
            long[] times = new long[count];
            int[] flags = new int[count];
            byte[][] samples = new byte[count][];
            for (int i = 0; i < count; i++) {
                // Loads one pending sample per track; null marks a track as exhausted.
                readSample(inputs[i], i, times, flags, samples);
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int next = -1;
                for (int i = 0; i < count; i++) {
                    // The comparison is strict, so on equal times the lower index wins: track 0
                    // and track 1 both at 33333 send track 0 first.
                    if (samples[i] != null && (next == -1 || times[i] < times[next])) {
                        next = i;
                    }
                }
                if (next == -1) {
                    break;
                }
                // The offset is 0 because wrap starts at the array's beginning, and the flags are
                // replayed as they were stored.
                info.set(0, samples[next].length, times[next], flags[next]);
                muxer.writeSampleData(tracks[next], ByteBuffer.wrap(samples[next]), info);
                // Only the track just written is refilled; the others keep their pending sample.
                readSample(inputs[next], next, times, flags, samples);
            }
            // Reached only after every sample is written; on an error, finally still releases the
            // muxer.
            muxer.stop();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            if (muxer != null) {
                muxer.release();
            }
            for (int i = 0; i < count; i++) {
                try {
                    if (inputs[i] != null) {
                        inputs[i].close();
                    }
                } catch (IOException ignored) {
                }
                // The side files are deleted whether or not muxing succeeded.
                this.sampleFiles.get(i).delete();
            }
        }
    }

    /**
     * An EOF anywhere in a record, including a truncated one, ends that track instead of failing.
     * Other IOExceptions propagate.
     */
    public static final void readSample(DataInputStream in, int i, long[] times, int[] flags, byte[][] samples) throws IOException {
        try {
            times[i] = in.readLong();
            flags[i] = in.readInt();
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            samples[i] = data;
        } catch (EOFException e) {
            samples[i] = null;
        }
    }

    public final void close() {
        // Equivalent to finish, so it writes the output only once.
        finish();
    }

    public final void release() {
        // Equivalent to finish, so it writes the output only once.
        finish();
    }
}
