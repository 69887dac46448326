package app.media;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;

public abstract class MediaRecorderFactory {

    /** A recorder bound to context where the platform allows it (API 31 and later). */
    public static MediaRecorder create(Context context) {
        if (Build.VERSION.SDK_INT >= 31) {
            return new MediaRecorder(context);
        }
        return new MediaRecorder();
    }
}
