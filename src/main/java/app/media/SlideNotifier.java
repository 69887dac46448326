package app.media;

import android.os.Handler;

import com.talribex.videoeditor.activity.SlideActivity;

/**
 * State shared across threads through volatile position, ready, finished and status fields.
 * postStateChange posts a FullscreenRunnable with position and finished to handler, and does
 * nothing while handler is null.
 */
public final class SlideNotifier {
   public volatile int position;
   public SlideActivity slideActivity;
   public volatile boolean ready;
   public volatile boolean finished;
   public volatile int status;
   public Handler handler;
   public int index;
   public int w;
   public int h;
   public VideoTimeline videoTimeline;
   public boolean isPlaying;


      public final void postStateChange() {
      // Both values are read at call time, so later writes don't change what the posted runnable
      // receives.
      int position1 = position;
      boolean finished1 = finished;
      Handler handler = this.handler;
      if(handler != null) {
         handler.post(new FullscreenRunnable(this, position1, finished1));
      }
   }
}
