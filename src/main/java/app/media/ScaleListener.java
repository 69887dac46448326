/*
 * Handles pinch gestures on the editor's selected sticker. A gesture starts only when something is
 * selected. Each step multiplies the sticker's current scale and is accepted only if the result
 * stays within size limits. When the gesture ends, the sticker's drag listener is told the drag
 * has ended.
 */
package app.media;

import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.TextView;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
   public final VideoEditorActivity editor;

   public ScaleListener(VideoEditorActivity editor) {
      this.editor = editor;
   }

   @Override
   public final boolean onScale(ScaleGestureDetector detector) {
      VideoEditorActivity editor = this.editor;
      StickerView sticker = editor.findTimelineView(editor.selectedId);
      if (sticker != null) {
         float viewScale = sticker.getViewScale();
         // Returning false for a rejected step lets ScaleGestureDetector keep accumulating the
         // factor from the last accepted step.
         float scale = detector.getScaleFactor() * viewScale;
         int height = editor.getPreviewView().getHeight();
         // A preview under 10 pixels high rejects the step.
         if (height >= 10) {
            View child = sticker.getChildAt(0);
            if (child != null) {
               if (child instanceof TextView) {
                  // Text must stay strictly between 3% and 30% of the preview height. For example,
                  // 40px text at scale 1.5 in a 1000px preview gives 0.06, which is accepted.
                  float relativeSize = ((TextView) child).getTextSize() * scale / height;
                  if (!(relativeSize > 0.03) || !(relativeSize < 0.3F)) {
                     return false;
                  }
               } else {
                  // Other content must keep its smaller side above the sticker's minimum height
                  // and below the preview height.
                  float size = Math.min(child.getHeight(), child.getWidth()) * scale;
                  if (!(size > sticker.getMinimumHeight()) || !(size < height)) {
                     return false;
                  }
               }
               // ScaleView content does not store the new scale here, but the sticker is still
               // redrawn and the step is reported as handled.
               if (!(sticker.getChildAt(0) instanceof ScaleView)) {
                  sticker.scale = scale;
               }
               sticker.invalidate();
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final boolean onScaleBegin(ScaleGestureDetector detector) {
      return this.editor.hasSelection();
   }

   @Override
   public final void onScaleEnd(ScaleGestureDetector detector) {
      EditorActivity editor = this.editor;
      StickerView sticker = editor.findTimelineView(editor.selectedId);
      if (sticker != null) {
         DraggableListener draggableListener = sticker.getDraggableListener();
         if (draggableListener != null) {
            draggableListener.onDragEnd();
         }
         sticker.invalidate();
      }
   }
}
