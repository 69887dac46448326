/*
 * Runs as a deferred task with two modes, set by the constructor used. Mode 0 removes a sticker
 * from the editor's timeline view list, from the project's overlays and from the video container
 * at the stored child index. It then clears the sticker's listeners and detaches animated image
 * content from the activity. Mode 1 passes the paired values, snapshot, change set and flags to
 * the host's change applier.
 */
package app.media;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

public final class ViewTask implements Runnable {

   public final int id;
   public final Object host;
   public final Object subject;
   public final Object payload;
   public final int position;
   public final Object target;

   /**
    * Mode 0: position must still be the view's index in the video container when the task runs.
    */
   public ViewTask(VideoEditorActivity activity, StickerView draggable, Overlay item, int position, View view) {
      this.id = 0;
      this.host = activity;
      this.subject = draggable;
      this.payload = item;
      this.position = position;
      this.target = view;
   }

   /**
    * Mode 1: the flags are kept in the position field and passed through unchanged.
    */
   public ViewTask(AnimHost animHost, Pair objects, Snapshot version, ChangeSet changes, int flags) {
      this.id = 1;
      this.host = animHost;
      this.subject = objects;
      this.payload = version;
      this.target = changes;
      this.position = flags;
   }

   @Override
   public final void run() {
      switch (this.id) {
         case 0: {
            VideoEditorActivity activity = (VideoEditorActivity) this.host;
            // The whole removal is skipped unless the activity is marked created.
            if (activity.isCreated) {
               activity.timelineViews.remove((StickerView) this.subject);
               activity.getProject().overlays.remove((Overlay) this.payload);
               ViewGroup overlayContainer = activity.videoContainer;
               overlayContainer.removeViewAt(this.position);
               View view = (View) this.target;
               StickerView sticker;
               if (view instanceof StickerView) {
                  sticker = (StickerView) view;
               } else {
                  sticker = null;
               }
               if (sticker != null) {
                  // The drag listener and the layout-change listener are both cleared from the
                  // removed sticker.
                  sticker.draggableListener = null;
                  View child = sticker.getChildAt(0);
                  if (child != null) {
                     View.OnLayoutChangeListener listener = sticker.outlineListener;
                     if (listener != null) {
                        child.removeOnLayoutChangeListener(listener);
                     }
                     sticker.outlineListener = null;
                     if (child instanceof AnimatedImageView) {
                        ((AnimatedImageView) child).detach(activity);
                     }
                  }
               }
            }
            return;
         }
         default: {
            // The first and second items of the pair are passed as an Integer and a StateInfo.
            ChangeApplier applier = (ChangeApplier) ((AnimHost) this.host).callbacks.applier;
            Pair objects = (Pair) this.subject;
            applier.applyChange((Integer) objects.first, (StateInfo) objects.second, (Snapshot) this.payload, (ChangeSet) this.target, this.position);
            return;
         }
      }
   }
}
