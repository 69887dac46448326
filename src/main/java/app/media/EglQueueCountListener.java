package app.media;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * The EGL objects of a render thread: egl, display, context and window surface, as the thread
 * sets them up. release gives back whatever was made, in reverse order.
 */
public final class EglQueueCountListener {
    public final int kind;
    public Object egl;
    public Object display;
    public Object context;
    public Object surface;

    public EglQueueCountListener(int kind) {
        this.kind = kind;
    }

    public final void release() {
        EGL10 egl = (EGL10) this.egl;
        if (egl == null) {
            return;
        }
        EGLDisplay display = (EGLDisplay) this.display;
        if (display != null && !EGL10.EGL_NO_DISPLAY.equals(display)) {
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            if (this.surface != null && !EGL10.EGL_NO_SURFACE.equals(this.surface)) {
                egl.eglDestroySurface(display, (EGLSurface) this.surface);
            }
            if (this.context != null && !EGL10.EGL_NO_CONTEXT.equals(this.context)) {
                egl.eglDestroyContext(display, (EGLContext) this.context);
            }
            egl.eglTerminate(display);
        }
        this.surface = null;
        this.context = null;
        this.display = null;
    }
}
