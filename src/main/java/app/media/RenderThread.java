/*
 * HandlerThread that owns an EGL context on a SurfaceTexture and renders the slide timeline held
 * in playState. run() creates the display, config, context and window surface. It then creates two
 * textures, loads the first slide's renderer and three 720x720 frame buffers, opens readyLatch and
 * enters the looper. Other threads reach it through postWhenReady and requestRender, which wait on
 * that latch, while RenderTask does the per-frame work on this thread. The three buffers rotate so
 * the current and next clips stay decoded while a SlideLoadTask fills the spare one.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

import com.talribex.videoeditor.App;
import com.talribex.videoeditor.activity.SlideActivity;
import com.talribex.videoeditor.raw.NativeCodec;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class RenderThread extends HandlerThread {
   /**
    * Opened only after EGL setup and buffer allocation succeed; postWhenReady waits on it.
    */
   public final CountDownLatch readyLatch = new CountDownLatch(1);
   public final EglQueueCountListener eglHelper = new EglQueueCountListener(10);
   public SlideActivity activity;
   public SlideNotifier playState;
   public TextureEffectRenderer renderer;
   public volatile Handler handler;
   public ActionCallback2 currentFrame;
   public ActionCallback2 nextFrame;
   public ActionCallback2 spareFrame;
   /**
    * Read by RenderTask; while it is false, draw tasks do nothing.
    */
   public volatile boolean running = true;
   /**
    * Makes the next drawn frame rebuild the renderer; RenderTask clears it.
    */
   public volatile boolean forceReload;
   public volatile boolean holding;
   public boolean ready = false;
   public volatile int width;
   public volatile int height;
   public int[] textureIds;
   public SurfaceTexture surfaceTexture;
   /**
    * Time of the last accepted render request, which requestRender uses to drop requests less than
    * 8 ms apart.
    */
   public long lastRequestTime;
   public long lastFrameTime;
   public int displayedIndex;
   public boolean initialized;
   /**
    * A single reused action-0 task, so repeated requests post the same Runnable.
    */
   public final RenderTask drawRunnable = new RenderTask(this, 0);

   public RenderThread() {
      super("EglThread");
   }

   /**
    * Blocks until setup has finished. An interrupt is swallowed, and the runnable is posted
    * anyway.
    */
   public final void postWhenReady(Runnable runnable, long delayMs) {
      try {
         this.readyLatch.await();
      } catch (Exception ignored) {
      }

      if (delayMs <= 0L) {
         this.handler.post(runnable);
      } else {
         this.handler.postDelayed(runnable, delayMs);
      }
   }

   /**
    * Keeps currentFrame on the clip under status and nextFrame on the following clip, wrapping to
    * clip 0 after the last one. Already decoded buffers are reused by swapping. For example, with
    * buffers on clips 2, 3 and 4 and status entering clip 3, current and next swap, then next and
    * spare swap, leaving 3, 4 and 2 with no decoding.
    */
   public final void rotateFrames(boolean isContinuing) {
      int currentClip = DelegateBase.clipIndexAt(this.playState.status, this.playState.videoTimeline.clips2);
      int nextClip;
      if (this.playState.videoTimeline.isLastClip(currentClip)) {
         nextClip = 0;
      } else {
         nextClip = currentClip + 1;
      }

      if (isContinuing) {
         // mark all frames as needing re-decode
         this.spareFrame.index = -1;
         this.nextFrame.index = -1;
         this.currentFrame.index = -1;
      } else {
         // When the frames are not being discarded, nothing is done if both buffers already hold
         // the right clips.
         boolean framesUpToDate = currentClip == this.currentFrame.index && nextClip == this.nextFrame.index;
         if (framesUpToDate) {
            return;
         }
      }

      if (currentClip == this.nextFrame.index) {
         ActionCallback2 temp = this.currentFrame;
         this.currentFrame = this.nextFrame;
         this.nextFrame = temp;
      } else {
         this.decodeFrame(currentClip, this.currentFrame);
      }

      if (nextClip == this.spareFrame.index) {
         ActionCallback2 temp = this.nextFrame;
         this.nextFrame = this.spareFrame;
         this.spareFrame = temp;
      } else {
         this.decodeFrame(nextClip, this.nextFrame);
      }

      // preload the clip after the next one into the spare buffer
      int nextClip2 = nextClip + 1;
      // Preloading is skipped past the end of the list, when the spare already holds that clip, or
      // once teardown has cleared activity.
      if (nextClip2 < this.playState.videoTimeline.clips2.size() && this.spareFrame.index != nextClip2 && this.activity != null) {
         ObjectsUtil.launch(this.activity, StickerConstants.defaultSpec, new SlideLoadTask(this, nextClip2, null), 2);
      }
   }

   /**
    * reset is true at setup, when there is no renderer yet to release. Otherwise the old renderer
    * is released before a new one is built for the clip's style and position.
    */
   public final void loadSlide(int index, boolean reset) {
      if (reset) {
         DelegateBase.resetRenderer();
      } else {
         this.renderer.release(true);
      }

      this.renderer = new TextureEffectRenderer();
      this.renderer.selectEffect(this.playState.videoTimeline.clips2.get(index).style, this.playState.videoTimeline.timeRange);
      this.renderer.configure(this.width, this.height, false, this.textureIds, this.playState.videoTimeline.clips2.get(index).position);
   }

   public final void decodeFrame(int index, ActionCallback2 buffer) {
      DelegateBase.drawSlot(com.bumptech.glide.g.k(App.instance), this.playState.videoTimeline, buffer, index, 720, true);
   }

   /**
    * Each setup step, from getting the display to making the context current, releases eglHelper
    * and throws GlException if it fails, before the looper starts.
    */
   @Override
   public final void run() {
      SurfaceTexture surface = this.surfaceTexture;
      this.eglHelper.egl = (EGL10)EGLContext.getEGL();
      this.eglHelper.display = ((EGL10)this.eglHelper.egl).eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
      if (Objects.equals(this.eglHelper.display, EGL10.EGL_NO_DISPLAY)) {
         this.eglHelper.release();
         throw new GlException(23);
      } else {
         if (!((EGL10)this.eglHelper.egl).eglInitialize((EGLDisplay)this.eglHelper.display, null)) {
            this.eglHelper.release();
            throw new GlException(" sgl", 24);
         } else {
            int[] numConfigs = new int[1];
            EGLConfig[] configs = new EGLConfig[1];
            int[] configAttribs = new int[]{12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12352, 4, 12326, 0, 12344};
            if (!((EGL10)this.eglHelper.egl).eglChooseConfig((EGLDisplay)this.eglHelper.display, configAttribs, configs, 1, numConfigs) || numConfigs[0] <= 0) {
               this.eglHelper.release();
               throw new GlException(" sgl", 25);
            } else {
               int[] contextAttribs = new int[]{12440, 2, 12344};
               this.eglHelper.context = ((EGL10)this.eglHelper.egl).eglCreateContext((EGLDisplay)this.eglHelper.display, configs[0], EGL10.EGL_NO_CONTEXT, contextAttribs);
               if (this.eglHelper.context == null || this.eglHelper.context.equals(EGL10.EGL_NO_CONTEXT)) {
                  this.eglHelper.release();
                  throw new GlException(" sgl", 23);
               } else {
                  this.eglHelper.surface = ((EGL10)this.eglHelper.egl).eglCreateWindowSurface((EGLDisplay)this.eglHelper.display, configs[0], surface, null);
                  if (this.eglHelper.surface == null || this.eglHelper.surface.equals(EGL10.EGL_NO_SURFACE)) {
                     this.eglHelper.release();
                     throw new GlException(" sgl", 23);
                  } else if (!((EGL10)this.eglHelper.egl).eglMakeCurrent((EGLDisplay)this.eglHelper.display, (EGLSurface)this.eglHelper.surface, (EGLSurface)this.eglHelper.surface, (EGLContext)this.eglHelper.context)) {
                     this.eglHelper.release();
                     throw new GlException(" sgl", 30);
                  } else {
                     // Textures are created before loadSlide because configure receives
                     // textureIds.
                     this.textureIds = new int[2];
                     NativeCodec.createTextures(this.textureIds);
                     this.loadSlide(0, true);
                     this.currentFrame = new ActionCallback2(7, Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888));
                     this.nextFrame = new ActionCallback2(7, Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888));
                     this.spareFrame = new ActionCallback2(7, Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888));
                     // The renderer and buffers exist before the latch opens, since queued draw
                     // tasks use them at once. super.run() then runs the looper until quit.
                     this.ready = true;
                     this.readyLatch.countDown();
                     super.run();
                  }
               }
            }
         }
      }
   }

   /**
    * Drops a request made within 8 ms of the last accepted one unless isFirstFrame is set. For
    * example, with the last request at 1000, a request at 1005 is dropped and one at 1008 is
    * posted.
    */
   public final void requestRender(boolean isFirstFrame) {
      long now = System.currentTimeMillis();
      if (!isFirstFrame && Math.abs(this.lastRequestTime - now) < 8L) {
         return;
      }

      this.lastRequestTime = now;
      this.postWhenReady(this.drawRunnable, 0L);
   }
}
