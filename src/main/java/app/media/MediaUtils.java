package app.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.VorbisUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class MediaUtils {
    public static final MediaUtils INSTANCE = new MediaUtils();

    /** The sound of an export is mixed as 16-bit stereo PCM at this rate, then encoded to AAC. */
    public static final int MIX_SAMPLE_RATE = 44100;
    /** A full-screen quad as a triangle strip: x, y, z, then u, v for each of the four corners. */
    public static final float[] motionDirections = {
            -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
            1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
            1.0f, 1.0f, 0.0f, 1.0f, 1.0f};

    /** The selected tab is drawn fully opaque, the others dimmed. */
    public static void applyButtonStyle(View view, boolean selected) {
        view.setSelected(selected);
        view.setAlpha(selected ? 1.0f : 0.5f);
    }

    public static void setFadingEdges(RecyclerView list) {
        list.setHorizontalFadingEdgeEnabled(true);
        list.setVerticalFadingEdgeEnabled(true);
        list.setFadingEdgeLength(DensityUtil.dpToPxInt(24));
    }

    /** Seconds with one decimal: 22.5f gives "22.5". */
    public static String formatTime(float seconds) {
        return String.format(Locale.ENGLISH, "%.1f", seconds);
    }

    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** A content uri of the media provider. */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /** The pause before an export (first) or between its segments, longer on devices with few cores. */
    public static long getHardwareDelay(boolean first) {
        long delay = first ? 300L : 100L;
        return Runtime.getRuntime().availableProcessors() <= 4 ? delay * 2 : delay;
    }

    /** Cancels a job, the job of a context, or a scope; null does nothing. */
    public static void cancel(Object job) {
        if (job instanceof Job) {
            ((Job) job).cancel(null);
        } else if (job instanceof CoroutineContext) {
            JobKt.cancel((CoroutineContext) job, null);
        } else if (job instanceof CoroutineScope) {
            CoroutineScopeKt.cancel((CoroutineScope) job, null);
        }
    }

    public static void cancelJob(Object job) {
        cancel(job);
    }

    public static void cancelScope(Object scope) {
        cancel(scope);
    }

    /** Called when the owner's views go away: its coroutines are cancelled. */
    public static void notifyListener(Object scope) {
        cancel(scope);
    }

    /** Sets the timeline's zoom to scale (-1 keeps it) and returns the resulting zoom of clip index. */
    public static ValuePair createAnimPair(float scale, int index, VideoEditorActivity activity) {
        Timeline2 timeline = activity.getTimeline();
        // -1 (a new placement) keeps the chosen ratio and only recomputes the zoom.
        if (scale >= 0.0f) {
            timeline.cropRatio = scale;
        }
        BitmapPair zoom = EditorUtils.computeTrackScale(timeline, true, index);
        return new ValuePair((Boolean) zoom.second, (Float) zoom.first);
    }

    /**
     * The code shown for a failed export, or null for the generic error: 3 low space, 4 codec not
     * supported, 5 a source is gone, 6 the encoder lacks resources (restart the device).
     */
    public static Integer mapErrorCode(Exception e, File output, Object source) {
        if (e instanceof CodedRuntimeException) {
            int code = ((CodedRuntimeException) e).errorCode;
            if (code == 3) {
                return 6;
            }
            if (code == 4) {
                return 4;
            }
        }
        if (e instanceof FileNotFoundException) {
            return 5;
        }
        if (source instanceof Timeline2) {
            Timeline2 timeline = (Timeline2) source;
            for (AudioEditState clip : timeline.clips) {
                if (UriUtils.checkUriReadable(App.instance, clip.uri) != 0) {
                    return 5;
                }
            }
            if (timeline instanceof AnimatedFrames) {
                for (Object uri : ((AnimatedFrames) timeline).uris) {
                    if (UriUtils.checkUriReadable(App.instance, (Uri) uri) != 0) {
                        return 5;
                    }
                }
            }
        }
        File dir = output.getParentFile();
        // The same cut-off as the media import: 81920000 bytes.
        if (dir != null && dir.getUsableSpace() <= 81920000L) {
            return 3;
        }
        return null;
    }

    public static Integer handleExportError(Exception e, File output, Object source) {
        return mapErrorCode(e, output, source);
    }

    /** Moves a finished export into the gallery (VideoMediaHelper.moveVideoToGallery) and returns its uri. */
    public static Uri saveVideoToGallery(Context context, File file) throws IOException {
        Uri uri = VideoMediaHelper.moveVideoToGallery(context, Uri.fromFile(file));
        FileUtils2.deleteFile(file);
        return uri;
    }

    /**
     * Mixes the sound of an export and muxes it as an AAC track: with segment durations, the
     * sound of each clip at its place, and the added sound clips over their span of the video.
     */
    public static void processAudioExport(Context context, kotlinx.coroutines.CoroutineScope scope, ExportResult muxer, Timeline2 timeline, ProgressListener2 listener, ArrayList<Integer> segmentDurations) throws IOException {
        File dir = muxer.outputFile.getParentFile();
        long totalMs = muxer.getDurationUs() / 1000;
        long totalFrames = totalMs * MIX_SAMPLE_RATE / 1000;
        File mixFile = new File(dir, "mix.pcm");
        boolean mixed = false;
        try (RandomAccessFile mix = new RandomAccessFile(mixFile, "rw")) {
            mix.setLength(totalFrames * 4);
            if (segmentDurations != null && timeline instanceof AnimatedFrames) {
                AnimatedFrames frames = (AnimatedFrames) timeline;
                long offsetMs = 0;
                for (int i = 0; i < segmentDurations.size() && CoroutineScopeKt.isActive(scope); i++) {
                    int lengthMs = segmentDurations.get(i);
                    mixed |= mixSource(context, mix, dir, (Uri) frames.uris.get(i), frames.getTrimStartUs(i), frames.getTrimEndUs(i), offsetMs, lengthMs, 1.0f, 0, 0, false, totalFrames);
                    offsetMs += lengthMs;
                }
            }
            for (AudioEditState clip : timeline.clips) {
                if (!CoroutineScopeKt.isActive(scope)) {
                    break;
                }
                // As in Timeline2.getVisibleRange: the source range from trimStart and trimEnd
                // (fractions of lengthMs), the span of the video from placeStart to placeEnd.
                long startMs = clip.trimStart > 0 ? (long) (clip.trimStart * clip.lengthMs) : 0;
                long endMs = clip.trimEnd > 0 ? (long) (clip.trimEnd * clip.lengthMs) : clip.lengthMs;
                long fromMs = (long) (clip.placeStart * totalMs);
                long toMs = clip.placeEnd > 0 ? (long) (clip.placeEnd * totalMs) : totalMs;
                mixed |= mixSource(context, mix, dir, clip.uri, startMs * 1000, endMs * 1000, fromMs, toMs - fromMs, clip.volume, clip.flags, clip.channels, timeline.looping, totalFrames);
            }
        }
        try {
            if (mixed && CoroutineScopeKt.isActive(scope)) {
                AacEncoder encoder = new AacEncoder();
                try {
                    encoder.start(mixFile, muxer, 2, MIX_SAMPLE_RATE);
                    while (CoroutineScopeKt.isActive(scope) && encoder.encodeStep()) {
                        // The last 5 percent of the export are the sound.
                        listener.setProgress(95.0f + encoder.inputPercentage / 20.0f);
                    }
                } finally {
                    encoder.release(false);
                }
            }
        } finally {
            mixFile.delete();
        }
    }

    /**
     * Decodes uri from startUs to endUs as stereo PCM and adds it into mix from offsetMs on, for at
     * most lengthMs (repeated when loop), at level gain with fades of fadeInMs and fadeOutMs.
     * Returns false when the source has no sound.
     */
    public static boolean mixSource(Context context, RandomAccessFile mix, File dir, Uri uri, long startUs, long endUs, long offsetMs, long lengthMs, float gain, int fadeInMs, int fadeOutMs, boolean loop, long totalFrames) throws IOException {
        File pcm = new File(dir, "src.pcm");
        AudioTranscoder decoder = new AudioTranscoder(context, uri, startUs, endUs);
        try {
            decoder.pendingChannels = 2;
            decoder.targetSampleRate = MIX_SAMPLE_RATE;
            if (!decoder.start(pcm, (byte) 1, 0)) {
                return false;
            }
            decoder.formatChanged = true;
            while (!decoder.processBuffers()) {
            }
            decoder.finish();
        } finally {
            decoder.release();
        }
        long sourceFrames = pcm.length() / 4;
        long firstFrame = offsetMs * MIX_SAMPLE_RATE / 1000;
        long frames = Math.min(lengthMs * MIX_SAMPLE_RATE / 1000, totalFrames - firstFrame);
        if (!loop) {
            frames = Math.min(frames, sourceFrames);
        }
        if (sourceFrames == 0 || frames <= 0) {
            pcm.delete();
            return false;
        }
        long fadeIn = (long) fadeInMs * MIX_SAMPLE_RATE / 1000;
        long fadeOut = (long) fadeOutMs * MIX_SAMPLE_RATE / 1000;
        byte[] in = new byte[16384];
        byte[] out = new byte[16384];
        long done = 0;
        FileInputStream source = new FileInputStream(pcm);
        try {
            mix.seek(firstFrame * 4);
            while (done < frames) {
                int count = (int) Math.min(in.length / 4, frames - done);
                int read = 0;
                while (read < count * 4) {
                    int n = source.read(in, read, count * 4 - read);
                    if (n < 0) {
                        // The source ended: start it again (only when looping does it get here).
                        source.close();
                        source = new FileInputStream(pcm);
                        continue;
                    }
                    read += n;
                }
                long position = mix.getFilePointer();
                mix.readFully(out, 0, count * 4);
                for (int i = 0; i < count * 2; i++) {
                    long frame = done + i / 2;
                    float level = gain;
                    if (frame < fadeIn) {
                        level = level * frame / fadeIn;
                    }
                    if (frames - frame < fadeOut) {
                        level = level * (frames - frame) / fadeOut;
                    }
                    int sample = (short) ((in[i * 2] & 255) | (in[i * 2 + 1] << 8));
                    int current = (short) ((out[i * 2] & 255) | (out[i * 2 + 1] << 8));
                    int sum = Math.max(-32768, Math.min(32767, current + (int) (sample * level)));
                    out[i * 2] = (byte) sum;
                    out[i * 2 + 1] = (byte) (sum >> 8);
                }
                mix.seek(position);
                mix.write(out, 0, count * 4);
                done += count;
            }
        } finally {
            source.close();
            pcm.delete();
        }
        return true;
    }

    /**
     * Puts a picked video into dir as a file of its own: a copy, or with a positive maxSize a copy
     * re-encoded with its shorter side scaled down to maxSize. Returns null when that fails.
     */
    public static File exportMedia(kotlinx.coroutines.CoroutineScope scope, Context context, File dir, Uri uri, int maxSize) throws IOException {
        dir.mkdirs();
        if (maxSize <= 0) {
            File copy = new File(dir, "video_" + Calendar.getInstance().getTimeInMillis() + ".mp4");
            return IteratorUtil.copyUriToFile(App.instance, uri, copy) ? copy : null;
        }
        ArrayList specs = new ArrayList();
        specs.add(new FrameSpec(uri, false));
        AnimatedFrames frames = new AnimatedFrames(specs);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            float scale = Math.min(1.0f, (float) maxSize / Math.min(width, height));
            // Encoders want even sizes.
            frames.frameWidth = ((int) (width * scale)) & ~1;
            frames.frameHeight = ((int) (height * scale)) & ~1;
        } finally {
            retriever.release();
        }
        File file = new File(dir, "video_" + Calendar.getInstance().getTimeInMillis() + ".mp4");
        // The picker shows a spinner while it copies, so the progress goes nowhere.
        VideoTranscoder2 transcoder = new VideoTranscoder2(frames, new ProgressListener2() {
            @Override
            public void onProgress(float percent) {
            }

            @Override
            public void onFinish(float percent) {
            }

            @Override
            public void setProgress(float percent) {
            }
        });
        boolean done = false;
        try {
            if (!transcoder.setSource(context, file)) {
                return null;
            }
            // A single clip: its end is the end of the output.
            while (CoroutineScopeKt.isActive(scope) && !transcoder.finished) {
                transcoder.stepTranscode();
            }
            done = CoroutineScopeKt.isActive(scope);
        } finally {
            transcoder.release();
            if (!done) {
                FileUtils2.deleteFile(file);
            }
        }
        return done ? file : null;
    }

    /** Vorbis comment header (packet type 3): the vendor as first, the comments as second. */
    public static TaggedHolder parseSampleTable(ParsableBytes packet) {
        VorbisUtil.CommentHeader header;
        try {
            header = VorbisUtil.readVorbisCommentHeader(packet.array);
        } catch (androidx.media3.common.ParserException e) {
            throw new IllegalStateException(e);
        }
        return new TaggedHolder(header.vendor, 0, header.comments);
    }
}
