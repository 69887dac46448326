/*
 * Acts as one two-argument callback whose behaviour is chosen by the id given at construction. The
 * target field holds the object that branch acts on, such as an activity, fragment, list or char
 * array, and each branch casts it to the type it needs. The caller must pair each id with the
 * matching target and argument types, because every branch casts first, second and target directly
 * and a mismatch throws ClassCastException. Branches 0 to 4 and the default react to UI events and
 * return Unit or a Boolean. Branches 5 and 6 are text searches that return a pair of match index
 * and match length, or null when nothing is found.
 */
package app.media;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.CropImageActivity;
import com.talribex.videoeditor.activity.MainActivity;
import com.talribex.videoeditor.activity.MediaChooserActivity;
import com.talribex.videoeditor.activity.SlideActivity;
import com.talribex.videoeditor.activity.TrimActivity;
import com.talribex.videoeditor.activity.WatermarkActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionDispatcher2 implements Function2 {

   /**
    * Selects the branch of invoke. Ids 0 to 6 have their own branches, and every other id falls to
    * the default branch, which sets a watermark font.
    */
   public final int id;
   public final Object target;

   public ActionDispatcher2(int id, Object target) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      switch (this.id) {
         // Adds the file to the editor as a new item carrying the float value. A null file is
         // ignored, and Unit is still returned.
         case 0: {
            File file = (File) first;
            float value = (Float) second;
            if (file != null) {
               Uri uri = Uri.fromFile(file);
               EditorUtils.addItemView((VideoEditorActivity) this.target, new UriItem(new MediaSource(uri), value));
            }
            return unit;
         }
         case 1: {
            AdjustItem event = (AdjustItem) first;
            boolean reset = (Boolean) second;
            TrimAdjustFragment fragment = (TrimAdjustFragment) this.target;
            // A reset request sets the slider to 0 with animation, marks the fragment changed and
            // returns true.
            if (reset) {
               RangeSlider2 seekBar = fragment.seekBar;
               seekBar.animateProgress(0, true);
               fragment.dirty = true;
               return true;
            }
            // Parameter index 9 opens editor tab 19 instead of driving the slider, and returns
            // false.
            if (event.paramIndex == 9) {
               VideoEditorActivity activity = fragment.getEditor();
               int noMode = VideoEditorActivity.NO_MODE;
               activity.setEditorTab((byte) 19, null);
               return false;
            }
            RangeSlider2 seekBar = fragment.seekBar;
            // This is read before setRange changes the bounds. When the old minimum already equals
            // the new range start, the progress is animated; otherwise it is set directly.
            boolean atMinimum = seekBar.getMinValue() == event.rangeStart;
            fragment.seekBar.setRange(event.rangeStart, 100);
            ParcelableData parcelData = fragment.adjustData;
            // The stored parameter is scaled by 100 and truncated to an int. For example, 0.5
            // becomes progress 50 on the rangeStart to 100 slider.
            int progress = (int) (parcelData.matrix[event.paramIndex] * 100);
            if (atMinimum) {
               fragment.seekBar.animateProgress(progress, false);
            } else {
               fragment.seekBar.setProgressInternal(progress, false);
            }
            fragment.dirty = true;
            return true;
         }
         case 2: {
            int index = (Integer) first;
            Typeface typeface = (Typeface) second;
            // Applies the chosen font to the selected text overlay. The index is stored as the
            // overlay's alignment, and the typeface goes to the text view inside the selected
            // timeline view. Nothing happens when there is no editor activity.
            EditorActivity editor = ((FilePicker) this.target).getEditorActivity();
            if (editor != null) {
               Overlay selected = editor.getSelectedItem();
               (selected instanceof ShadowStyle ? (ShadowStyle) selected : null).alignment = (short) index;
               View child = editor.findTimelineView(editor.selectedId).getChildAt(0);
               ShadowTextView textView = child instanceof ShadowTextView ? (ShadowTextView) child : null;
               textView.setTypeface(typeface);
            }
            return unit;
         }
         case 3: {
            MediaEntry entry = (MediaEntry) first;
            boolean longPress = (Boolean) second;
            MainActivity activity = (MainActivity) this.target;
            // A long press asks for confirmation before deleting the project. The delete choice is
            // handled by an ActionDispatcher with id 9 that holds this entry.
            if (longPress) {
               boolean needsRefresh = MainActivity.needsRefresh;
               String title = activity.getString(R.string.delete_project);
               String[] buttons = {activity.getString(R.string.delete), activity.getString(R.string.cancel)};
               ActionDispatcher listener = new ActionDispatcher(entry, 9, activity);
               new MessageDialog(activity, title, null, buttons, listener, null, null, 224).show();
            } else if (!activity.flag) {
               // The permission test below passes in either of two cases. On API 34 and above, it
               // passes when the type-specific media permission is not granted but user-selected
               // media access is (checkPermission returns 0 for granted). In any other case, it
               // passes when hasMediaPermission(-1, false) is true.
               int mediaType = entry.mediaType;
               boolean isSlide = mediaType == 1;
               boolean isVideo = mediaType == 0;
               // On Android 14+ a partial media grant is enough to open the project
               if (Build.VERSION.SDK_INT >= 34
                     && (!isSlide || AndroidCompat.checkPermission(activity, "android.permission.READ_MEDIA_IMAGES") != 0)
                     && (!isVideo || AndroidCompat.checkPermission(activity, "android.permission.READ_MEDIA_VIDEO") != 0)
                     && AndroidCompat.checkPermission(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0
                     || activity.hasMediaPermission(-1, false)) {
                  // Video projects (type 0) open trimming and slide projects (type 1) open the
                  // slideshow screen, each through its own launcher. Other types do nothing.
                  String name = entry.name;
                  if (mediaType == 0) {
                     Intent intent = new Intent(activity, TrimActivity.class);
                     intent.putExtra("TAB", name);
                     LaunchTask trimLauncher = activity.secondaryLauncher;
                     trimLauncher.launch(intent);
                  } else if (mediaType == 1) {
                     Intent intent = new Intent(activity, SlideActivity.class);
                     intent.putExtra("AB", name);
                     LaunchTask slideLauncher = activity.tertiaryLauncher;
                     slideLauncher.launch(intent);
                  }
               }
            }
            return unit;
         }
         case 4: {
            MediaState state = (MediaState) first;
            boolean selected = (Boolean) second;
            int defaultFlag = MediaChooserActivity.DEFAULT_FLAG;
            MediaChooserActivity activity = (MediaChooserActivity) this.target;
            // Taps are ignored while the loading view is visible.
            if (activity.loadingView.getVisibility() != View.VISIBLE) {
               // In multi-select mode a tap toggles the item in the selection strip. A true flag
               // removes the first entry with the same media id. A false flag appends a new item
               // that fades from alpha 0 to 1.
               if (activity.selectionLimit != 1) {
                  if (selected) {
                     MediaThumbnailAdapter adapter = activity.selectionAdapter;
                     ArrayList items = adapter.items;
                     int size = items.size();
                     for (int i = 0; i < size; i++) {
                        if (((MediaItem2) items.get(i)).media.id == state.id) {
                           items.remove(i);
                           adapter.notifyItemRemoved(i);
                           break;
                        }
                     }
                  } else {
                     MediaThumbnailAdapter adapter = activity.selectionAdapter;
                     MediaState copy = new MediaState(state);
                     MediaItem2 item = new MediaItem2();
                     item.media = copy;
                     item.startAlpha = 0.0F;
                     item.endAlpha = 1.0F;
                     ArrayList items = adapter.items;
                     items.add(item);
                     adapter.notifyItemInserted(items.size() - 1);
                     // With more than four items the strip scrolls to the newest one. For example,
                     // adding the fifth item scrolls to position 4.
                     if (activity.selectionAdapter.items.size() > 4) {
                        RecyclerView selectionList = activity.selectionList;
                        RecyclerView.LayoutManager layoutManager = selectionList.getLayoutManager();
                        if (layoutManager != null) {
                           layoutManager.scrollToPosition(activity.selectionAdapter.items.size() - 1);
                        }
                     }
                  }
                  // Bar visibility follows the media adapter's entry count, not the size of the
                  // selection strip changed above.
                  PlaceholderSource mediaAdapter = activity.mediaAdapter;
                  if (mediaAdapter.entries.size() > 0) {
                     activity.showSelectionBar();
                  } else {
                     activity.hideSelectionBar();
                  }
               } else {
                  // Single-select mode ends the pick at once. Type 1 opens cropping with the uri,
                  // a temp file name and two flags. Remote items of type 2 are imported in the
                  // background first. Anything else returns a one-element frame list built from
                  // the uri and index.
                  int mediaType = activity.mediaType;
                  if (mediaType == 1) {
                     Intent intent = activity.getIntent();
                     boolean fromExtra = intent != null && intent.getBooleanExtra("AE", false);
                     Uri uri = state.uri;
                     String tempFileName = activity.getTempFileName();
                     boolean allowPreview = activity.allowPreview;
                     Intent cropIntent = new Intent(activity, CropImageActivity.class);
                     cropIntent.putExtra("AA", uri);
                     cropIntent.putExtra("AB", tempFileName);
                     cropIntent.putExtra("AD", allowPreview);
                     cropIntent.putExtra("AC", fromExtra);
                     ResultLauncher galleryLauncher = activity.galleryLauncher;
                     galleryLauncher.launch(cropIntent);
                  } else if (mediaType == 2 && state.remote) {
                     Uri uri = state.uri;
                     TaskRunner2.submit(activity, null, new MediaImportTask(activity, uri, null), 3);
                  } else {
                     FrameSpec[] frames = new FrameSpec[]{new FrameSpec(state.uri, state.index)};
                     activity.returnResult(ListUtils.listOf(frames));
                  }
               }
            }
            return unit;
         }
         case 5: {
            // Finds the first of the strings that occurs at or after the start index
            CharSequence sequence = (CharSequence) first;
            int startIndex = (Integer) second;
            List list = (List) this.target;
            BitmapPair found = null;
            // A list holding a single string uses one indexOf search from startIndex.
            if (list.size() == 1) {
               int size = list.size();
               if (size == 0) {
                  throw new NoSuchElementException("List is empty.");
               }
               if (size != 1) {
                  throw new IllegalArgumentException("List has more than one element.");
               }
               String single = (String) list.get(0);
               int index = StringUtils.indexOf(sequence, single, startIndex, false, 4);
               if (index >= 0) {
                  found = new BitmapPair(index, single);
               }
            } else {
               Object emptyRange = IndexRange.EMPTY;
               // Otherwise each position from startIndex, clamped to 0, is tried in turn, and at
               // each position the strings are tested in list order. The earliest position wins,
               // and among strings matching there the first one listed wins. For example, ["ab",
               // "a"] in "xab" from 0 finds nothing at 0 and then "ab" at 1.
               if (startIndex < 0) {
                  startIndex = 0;
               }
               IndexProgression range = new IndexProgression(startIndex, sequence.length(), 1);
               boolean isString = sequence instanceof String;
               int step = range.step;
               int last = range.last;
               // The scan runs only when the progression is non-empty in its step direction.
               // Otherwise found stays null.
               if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                  while (true) {
                     String match = null;
                     for (Object candidate : list) {
                        String s = (String) candidate;
                        boolean matches = isString
                              ? s.regionMatches(0, (String) sequence, startIndex, s.length())
                              : StringUtils.regionMatches(s, 0, sequence, startIndex, s.length(), false);
                        if (matches) {
                           match = s;
                           break;
                        }
                     }
                     if (match != null) {
                        found = new BitmapPair(startIndex, match);
                        break;
                     }
                     if (startIndex == last) {
                        break;
                     }
                     startIndex += step;
                  }
               }
            }
            // The matched string is replaced by its length, so (1, "ab") becomes (1, 2).
            if (found != null) {
               Integer length = ((String) found.second).length();
               return new BitmapPair(found.first, length);
            }
            return null;
         }
         case 6: {
            CharSequence sequence = (CharSequence) first;
            int startIndex = (Integer) second;
            // Finds the first of the target characters at or after startIndex. A hit is reported
            // as its index with length 1.
            int index = StringUtils.indexOfAny(sequence, (char[]) this.target, startIndex, false);
            if (index >= 0) {
               return new BitmapPair(index, 1);
            }
            return null;
         }
         default: {
            // Only the typeface argument is used, and it becomes the watermark preview font.
            Typeface typeface = (Typeface) second;
            WatermarkView previewView = ((WatermarkActivity) this.target).previewView;
            previewView.setFont(typeface);
            return unit;
         }
      }
   }
}
