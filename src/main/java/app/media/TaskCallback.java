package app.media;

import android.graphics.Typeface;
import android.os.IBinder;

import androidx.core.content.res.ResourcesCompat;

import java.lang.reflect.Method;

/**
 * Kind 4 stops the activity of token on the activity thread target, as a recreation does. Kind 5
 * hands the typeface arg to the font request's callback (target's activity). Kind 22 tells the
 * listener of the TaggedHolder target the new video size arg.
 */
public final class TaskCallback implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public TaskCallback(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                try {
                    Method stop = target.getClass().getDeclaredMethod("performStopActivity", IBinder.class, boolean.class, String.class);
                    stop.setAccessible(true);
                    stop.invoke(target, arg, false, "AppCompat recreation");
                } catch (Throwable ignored) {
                }
                return;
            case 5:
                ((ResourcesCompat.FontCallback) ((HostController) target).activity).onFontRetrieved((Typeface) arg);
                return;
            default: {
                androidx.media3.common.VideoSize size = (androidx.media3.common.VideoSize) arg;
                ((VideoSizeListener) ((TaggedHolder) target).second).onVideoSizeChanged(size.width, size.height);
            }
        }
    }
}
