package app.media;

import android.content.ComponentName;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Three holders under one name. An EGL window surface of an encoder with its display and
 * context (display, context, surface/eglSurface; release frees them). The queue of transient
 * bars (getInstance; current is shown, pending waits; all reads and writes under lock). A custom
 * tabs session (service, callback, componentName). The state of a channel drained by
 * ChannelDrainer (remaining requests, scope, consumer, channel).
 */
public final class EglSurfaceHolder {
    public static EglSurfaceHolder instance;

    public Object display;
    public Object context;
    public Object surface;
    public Object eglSurface;

    public Object service;
    public Object callback;
    public ComponentName componentName;

    public Object lock;
    public Object handler;
    public Object current;
    public Object pending;

    public java.util.concurrent.atomic.AtomicInteger remaining;
    public kotlinx.coroutines.CoroutineScope scope;
    public kotlin.jvm.functions.Function1<Object, Object> consumer;
    public kotlinx.coroutines.channels.Channel<Object> channel;

    public EglSurfaceHolder(EGLDisplay display, EGLContext context, EGLSurface surface) {
        this.display = display;
        this.context = context;
        this.surface = surface;
        this.eglSurface = surface;
    }

    public EglSurfaceHolder(Object service, Object callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }

    public EglSurfaceHolder() {
        this.lock = new Object();
        this.handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what != 0) {
                return false;
            }
            WeakHolder entry = (WeakHolder) message.obj;
            synchronized (lock) {
                if (current == entry || pending == entry) {
                    cancelSnackbar(entry, 2);
                }
            }
            return true;
        });
    }

    public static synchronized EglSurfaceHolder getInstance() {
        if (instance == null) {
            instance = new EglSurfaceHolder();
        }
        return instance;
    }

    /** Frees the EGL surface and context and terminates the display. */
    public final void release() {
        EGLDisplay eglDisplay = (EGLDisplay) display;
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(eglDisplay, (EGLSurface) surface);
            EGL14.eglDestroyContext(eglDisplay, (EGLContext) context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(eglDisplay);
        }
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        surface = EGL14.EGL_NO_SURFACE;
        eglSurface = surface;
    }

    public final boolean isCurrent(SnackbarCallbackHolder owner) {
        WeakHolder entry = (WeakHolder) current;
        return entry != null && owner != null && entry.owner.get() == owner;
    }

    /**
     * Posts the timeout of entry: index is its duration, a positive number of milliseconds, or -1
     * short (1500 ms), 0 long (2750 ms), -2 no timeout.
     */
    public final void scheduleTimeout(WeakHolder entry) {
        if (entry.index == -2) {
            return;
        }
        int durationMs = 2750;
        if (entry.index > 0) {
            durationMs = entry.index;
        } else if (entry.index == -1) {
            durationMs = 1500;
        }
        Handler timeoutHandler = (Handler) handler;
        timeoutHandler.removeCallbacksAndMessages(entry);
        timeoutHandler.sendMessageDelayed(Message.obtain(timeoutHandler, 0, entry), durationMs);
    }

    /** Asks the bar of entry to hide with the given event; false when the bar is gone. */
    public final boolean cancelSnackbar(WeakHolder entry, int event) {
        SnackbarCallbackHolder owner = (SnackbarCallbackHolder) entry.owner.get();
        if (owner == null) {
            return false;
        }
        ((Handler) handler).removeCallbacksAndMessages(entry);
        TransientSnackbar.handler.sendMessage(TransientSnackbar.handler.obtainMessage(1, event, 0, owner.snackbar));
        return true;
    }

    /** Makes the pending entry current and shows its bar. */
    public final void showNext() {
        WeakHolder next = (WeakHolder) pending;
        if (next == null) {
            return;
        }
        current = next;
        pending = null;
        SnackbarCallbackHolder owner = (SnackbarCallbackHolder) next.owner.get();
        if (owner != null) {
            TransientSnackbar.handler.sendMessage(TransientSnackbar.handler.obtainMessage(0, owner.snackbar));
        } else {
            current = null;
        }
    }
}
