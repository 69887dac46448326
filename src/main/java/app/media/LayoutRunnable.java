/*
 * Runs as a posted task that resizes every editor view to the stored width and height, but only if
 * the activity is still marked started when it runs.
 */
package app.media;

public final class LayoutRunnable implements Runnable {
   public final VideoEditorActivity activity;
   public final int width;
   public final int height;

   public LayoutRunnable(VideoEditorActivity activity, int width, int height) {
      this.activity = activity;
      this.width = width;
      this.height = height;
   }

   @Override
   public final void run() {
      VideoEditorActivity activity = this.activity;
      if (activity.started) {
         EditorUtils.updateAllViews(activity, this.width, this.height, false);
      }
   }
}
