package app.media;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public abstract class MediaUtils {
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

    /** Sets the timeline's zoom to scale and returns the resulting zoom of clip index. */
    public static ValuePair createAnimPair(float scale, int index, VideoEditorActivity activity) {
        Timeline2 timeline = activity.getTimeline();
        timeline.speed = scale;
        BitmapPair zoom = EditorUtils.computeTrackScale(timeline, true, index);
        return new ValuePair((Boolean) zoom.second, (Float) zoom.first);
    }
}
