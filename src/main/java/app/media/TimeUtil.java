/*
 * Gives the media code short static entry points onto androidx.media3's Util, so callers share one
 * set of device strings, conversions and clamps. Several methods are different names for the same
 * Util call. The only method with logic of its own is a floor binary search over a sorted
 * LongList.
 */
package app.media;

import android.os.Handler;

import androidx.media3.common.util.Util;

public final class TimeUtil {
    public static final String TAG = Util.DEVICE_DEBUG_INFO;
    public static final String LABEL = Util.MODEL;
    public static final String unit = Util.DEVICE;
    public static final String DEFAULT_VALUE = Util.MANUFACTURER;
    public static final byte[] EMPTY_BUFFER = Util.EMPTY_BYTE_ARRAY;

    public static String register(int value) {
        return Util.intToStringMaxRadix(value);
    }

    public static String indexKey(int value) {
        return Util.intToStringMaxRadix(value);
    }

    public static boolean isSupportedEncoding(int encoding) {
        return Util.isEncodingLinearPcm(encoding);
    }

    public static int clamp(int value, int min, int max) {
        return Util.constrainValue(value, min, max);
    }

    public static long constrain(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    public static long framesToDurationUs(int sampleRate, long frameCount) {
        // Util takes the frame count first and the sample rate second, so the arguments swap here;
        // e.g. 44100 frames at 44100 Hz give 1,000,000 us.
        return Util.sampleCountToDurationUs(frameCount, sampleRate);
    }

    public static Handler createHandler(Handler.Callback callback) {
        return Util.createHandlerForCurrentOrMainLooper(callback);
    }

    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static long millisToMicros(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static long fromElapsed(long elapsedRealtimeMs) {
        return Util.msToUs(elapsedRealtimeMs);
    }

    /**
     * Index of the last element not above value, or 0 when every element is above it.
     */
    public static int binarySearchFloor(LongList list, long value) {
        // Example: list [10, 20, 30] and value 25. Mid 1 holds 20, which is at most 25, so low
        // becomes 2. Mid 2 holds 30, which is above 25, so high becomes 1. The loop ends and 1,
        // the index of 20, is returned.
        int low = 0;
        int high = list.size - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows int.
            int mid = (low + high) >>> 1;
            if (list.get(mid) <= value) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        // high ends at -1 when every element exceeds value or the list is empty; max turns that
        // into 0, so a result of 0 alone does not show that element 0 is at or below value.
        return Math.max(0, high);
    }
}
