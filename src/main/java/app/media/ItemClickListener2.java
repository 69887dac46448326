/*
 * Routes a tap on an item at a fixed position to one of several screens, chosen by kind: colour
 * swatches, aspect-ratio options, keyframe parameter tabs in the trim editor, editor tabs, file
 * picker tabs, a frame picker action or watermark tabs. target is held as a common supertype of
 * fragments and activities and is cast according to kind, so kind and target must be paired
 * correctly at construction.
 */
package app.media;

import android.view.View;

import com.talribex.videoeditor.activity.WatermarkActivity;

import java.util.ArrayList;

public final class ItemClickListener2 implements View.OnClickListener {
   public final int kind;
   public final View.OnCreateContextMenuListener target;
   public final int position;

   public ItemClickListener2(View.OnCreateContextMenuListener target, int position, int kind) {
      this.kind = kind;
      this.target = target;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      int position = this.position;
      View.OnCreateContextMenuListener target = this.target;
      switch (kind) {
         case 0:
            ((ColorAdjustFragment) target).selectSwatch(position, true);
            break;
         case 1:
            ((AspectRatioFragment) target).selectItem(position, false, true);
            break;
         case 2:
            TrimEditorFragment editorFragment = (TrimEditorFragment) target;
            // Kind 2: switching the parameter tab restyles the previous and new buttons, then
            // loads the new parameter into the shared slider; tapping the current tab does
            // nothing.
            if (editorFragment.lastIndex != position) {
               ArrayList labelViews = editorFragment.labelViews;
               MediaUtils.applyButtonStyle((View) labelViews.get(editorFragment.lastIndex), false);
               editorFragment.lastIndex = position;
               MediaUtils.applyButtonStyle((View) labelViews.get(position), true);

               ToolAdapter adapter = editorFragment.adapter;
               EffectItem segmentData = (EffectItem) adapter.items.get(adapter.selectedPosition);
               EffectParam[] keyFrames = segmentData.parts;
               EffectParam keyFrame = keyFrames != null ? keyFrames[editorFragment.lastIndex] : null;
               if (keyFrame != null) {
                  // The stored fraction is scaled back to slider units, e.g. total 100 and
                  // fraction 0.25 give progress 25; KeyFrameHandler's slider path does the reverse
                  // division.
                  float keyFraction = editorFragment.selectedSegment.values[editorFragment.lastIndex];
                  RangeSlider2 progressBar = editorFragment.seekBar;
                  progressBar.setRange(0, keyFrame.total);
                  RangeSlider2 progressBar2 = editorFragment.seekBar;
                  progressBar2.setProgressInternal((int) ((float) keyFrame.total * keyFraction), true);
               }
            }
            break;
         case 3:
            ((EditorTabsFragment) target).selectTab(position);
            break;
         case 4:
            ((FilePicker) target).selectTab(position);
            break;
         case 5:
            FramePickerDialog framePickerDialog = (FramePickerDialog) target;
            BaseActivity activity = framePickerDialog.lifecycleOwner;
            CoroutineParams coroutineParams = activity.delegate;
            // Starts the frame picker's coroutine for this position in the activity's scope.
            ObjectsUtil.launch(activity, coroutineParams, new LowSpaceDialogCoroutine(framePickerDialog, position, null), 2);
            break;
         default:
            int defaultTab = WatermarkActivity.defaultTab;
            ((WatermarkActivity) target).selectTab(position);
      }
   }
}
