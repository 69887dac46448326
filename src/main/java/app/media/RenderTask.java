/*
 * Work item posted to a RenderThread's handler, with the task chosen by action. Action 0 draws one
 * frame, 1 tears the thread down, and any other value requests another draw through
 * requestRender(false). A draw applies any pending seek or end clamp, rotates the decoded buffers,
 * rebuilds the renderer when needed, advances playback time, draws and swaps. It then posts action
 * 2 after 10 ms, and that keeps the draw loop going.
 */
package app.media;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class RenderTask implements Runnable {
   public final RenderThread thread;
   public final int action;

   @Override
   public final void run() {
      switch (this.action) {
         case 0:
            if (this.thread.running) {
               // A frame is drawn only when a seek is pending, ready is set, no frame has been
               // drawn yet, or finished is set while position is not 4.
               if (this.thread.playState.position != 4 && this.thread.playState.finished || this.thread.playState.h != -1 || this.thread.playState.ready || !this.thread.initialized) {
                  // make the EGL context current again if it is not
                  if (((this.thread.eglHelper.context != null && !this.thread.eglHelper.context.equals(((EGL10)this.thread.eglHelper.egl).eglGetCurrentContext())) || (this.thread.eglHelper.surface != null && !this.thread.eglHelper.surface.equals(((EGL10)this.thread.eglHelper.egl).eglGetCurrentSurface(12377)))) && !((EGL10)this.thread.eglHelper.egl).eglMakeCurrent((EGLDisplay)this.thread.eglHelper.display, (EGLSurface)this.thread.eglHelper.surface, (EGLSurface)this.thread.eglHelper.surface, (EGLContext)this.thread.eglHelper.context)) {
                     // If the context cannot be made current, the frame is skipped and no
                     // follow-up task is posted. Drawing then resumes only on a later render
                     // request.
                     GLUtils.getEGLErrorString(((EGL10)this.thread.eglHelper.egl).eglGetError());
                     return;
                  }

                  if (this.thread.eglHelper.context != null && this.thread.eglHelper.surface != null) {
                     GLES20.glViewport(0, 0, this.thread.width, this.thread.height);
                     boolean doSeek = false;
                     boolean doStateChange = false;
                     // Repositioning runs in any of these cases: the clip under status differs
                     // from the last drawn clip, status has passed the timeline end, a seek is
                     // pending, ready is set, or the current buffer holds no clip.
                     if (this.thread.playState.ready || this.thread.playState.status >= this.thread.playState.videoTimeline.totalDuration() || DelegateBase.clipIndexAt(this.thread.playState.status, this.thread.playState.videoTimeline.clips2) != this.thread.playState.index || this.thread.playState.h != -1 || this.thread.currentFrame.index < 0) {
                        // playState.h holds a pending seek target, with -1 meaning none. The
                        // target is consumed here and cleared.
                        if (this.thread.playState.h >= 0) {
                           this.thread.playState.status = this.thread.playState.h;
                           this.thread.playState.h = -1;
                           doSeek = true;
                           doStateChange = true;
                        } else if (this.thread.playState.status >= this.thread.playState.videoTimeline.totalDuration()) {
                           // Status is clamped to the last millisecond, so a total of 5000 gives
                           // 4999. With position 4 and finished cleared, the check at the top no
                           // longer passes on its own, so drawing stops after this frame.
                           this.thread.playState.status = this.thread.playState.videoTimeline.totalDuration() - 1;
                           this.thread.playState.finished = false;
                           this.thread.playState.position = 4;
                           doStateChange = true;
                        }

                        // With ready set, rotateFrames discards all three buffers and decodes
                        // afresh.
                        this.thread.rotateFrames(this.thread.playState.ready);
                        // playState.w holds the last clip index reported, so a StateChangeTask is
                        // posted only when the clip actually changes.
                        if (this.thread.playState.w != this.thread.currentFrame.index) {
                           this.thread.playState.w = this.thread.currentFrame.index;
                           if (this.thread.playState.handler != null) {
                              this.thread.playState.handler.post(new StateChangeTask(this.thread.playState, this.thread.playState.w, doSeek, 2));
                           }
                        }

                        if (doStateChange) {
                           this.thread.playState.postStateChange();
                        }

                        this.thread.playState.index = this.thread.currentFrame.index;
                        this.thread.renderer.uploadBitmaps((Bitmap)this.thread.currentFrame.bitmap, (Bitmap)this.thread.nextFrame.bitmap);
                     }

                     // The renderer is rebuilt when the clip changes, when the clip's style no
                     // longer matches the loaded effect, or when forceReload is set.
                     if (this.thread.displayedIndex != this.thread.currentFrame.index || this.thread.playState.videoTimeline.clips2.get(this.thread.displayedIndex).style != this.thread.renderer.effectType2 || this.thread.forceReload) {
                        this.thread.displayedIndex = this.thread.currentFrame.index;
                        this.thread.forceReload = false;
                        this.thread.loadSlide(this.thread.currentFrame.index, false);
                     }

                     // The frame is drawn at the time before advancing. For example, status 1000
                     // with 16 ms elapsed draws at 1000 and leaves status at 1016.
                     int localStatus = this.thread.playState.status;
                     if (!this.thread.playState.ready) {
                        // advance playback by the elapsed time, at most 60 ms per frame
                        long timestamp = System.currentTimeMillis();
                        // abs stops a backwards clock step from moving playback back, and a 500 ms
                        // stall advances only 60 ms.
                        long delta = Math.abs(timestamp - this.thread.lastFrameTime);
                        if (delta > 60L) {
                           delta = 60L;
                        }

                        this.thread.playState.status = (int)((long)this.thread.playState.status + delta);
                        this.thread.lastFrameTime = timestamp;
                     } else {
                        // ready is one-shot: this frame is drawn without advancing time, and the
                        // flag is cleared.
                        this.thread.playState.ready = false;
                     }

                     this.thread.renderer.filterChain = this.thread.playState.videoTimeline;
                     this.thread.renderer.drawFrame(localStatus, 0);
                     ((EGL10)this.thread.eglHelper.egl).eglSwapBuffers((EGLDisplay)this.thread.eglHelper.display, (EGLSurface)this.thread.eglHelper.surface);
                     this.thread.postWhenReady(new RenderTask(this.thread, 2), 10L);
                     // Rotating again after advancing prepares buffers for the new status; the
                     // call returns at once if they already match.
                     this.thread.rotateFrames(false);
                     // Runs once, after the first completed frame.
                     if (!this.thread.initialized) {
                        this.thread.initialized = true;
                        if (this.thread.playState.handler != null) {
                           this.thread.playState.handler.post(new FinishTask(22, this.thread.playState));
                        }

                        this.thread.playState.position = 3;
                        this.thread.playState.postStateChange();
                     }
                  }
               }
            }
            break;
         // Clearing activity stops rotateFrames from launching further preloads. The renderer is
         // released only if setup finished, and then EGL is released and the looper quit.
         case 1:
            this.thread.activity = null;
            if (this.thread.ready) {
               this.thread.renderer.release(true);
            }

            this.thread.eglHelper.release();
            this.thread.quit();
            break;
         default:
            this.thread.requestRender(false);
      }

   }

   public RenderTask(RenderThread thread, int action) {
      this.action = action;
      this.thread = thread;
   }
}
