/*
 * Routes many unrelated callbacks through one invoke entry point, choosing the behavior by the
 * kind fixed at construction. The two constructors store an owner and a context whose concrete
 * types depend on kind. Each branch casts them, and the argument, to those types, so a kind paired
 * with the wrong objects fails with a ClassCastException when invoked. Branches cover dialog
 * button choices, crop ratio selection, timeline progress and scroll wiring, text style
 * application, thumbnail list refresh, project deletion, placeholder images and reading the
 * current GL frame back as a bitmap. Each branch returns the shared VoidResult instance.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.opengl.GLES20;
import android.view.View;

import com.talribex.videoeditor.App;
import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.CropImageActivity;
import com.talribex.videoeditor.activity.MainActivity;
import com.talribex.videoeditor.activity.TrimActivity;

import java.io.File;
import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class ActionDispatcher implements Invokable {
    /**
     * Selects the branch in invoke; any value other than 0 to 10 falls through to the GL frame
     * capture in the default branch.
     */
    public final int kind;
    public final Object context;
    public final Object owner;

    /**
     * Stores the fragment as context and the activity as owner, the reverse of the parameter
     * order.
     */
    public ActionDispatcher(BaseFragment fragment, VideoEditorActivity activity, int kind) {
        this.kind = kind;
        this.context = fragment;
        this.owner = activity;
    }

    public ActionDispatcher(Object owner, int kind, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg) {
        Bitmap bitmap = null;
        MediaThumbnailAdapter mediaThumbnailAdapter = null;
        ShadowTextView shadowTextView = null;
        PlaybackSlider segmentTimelineView = null;
        VoidResult unit = VoidResult.INSTANCE;
        Object owner = this.owner;
        Object context = this.context;
        switch (this.kind) {
            case 0: {
                // The argument is the chosen dialog item. Choice 0 maps to quality index 2 and
                // choice 2 to index 0, so the options run in reverse order of the size table
                // passed as context.
                int choice = ((Integer) arg).intValue();
                VideoEditorActivity videoEditorActivity = (VideoEditorActivity) owner;
                // Usable space in the app's files directory, converted from bytes to kilobytes so
                // it can be compared with the table values.
                long usableSpace = videoEditorActivity.getFilesDir().getUsableSpace() / 1024;
                int qualityIndex = 2 - choice;
                // The needed space is twice the table entry for the chosen quality; for example,
                // an entry of 300000 requires 600000.
                int requiredSpace = ((int[]) context)[qualityIndex] * 2;
                // The quality is stored on the project before the space check, so it is kept even
                // when the low-space dialog is shown instead of the refresh.
                videoEditorActivity.getProject().kind = (byte) qualityIndex;
                if (usableSpace < requiredSpace) {
                    // Rounded up to whole units of 1000; for example, 600000 gives 600 and 600001
                    // gives 601.
                    int requiredMb = (int) Math.ceil(requiredSpace / 1000.0d);
                    String title = videoEditorActivity.getString(R.string.low_space_title);
                    String message = videoEditorActivity.getString(R.string.low_space_msg, Integer.valueOf(requiredMb));
                    String gotIt = videoEditorActivity.getString(R.string.got_it);
                    LabelFormatter labelFormatter = new LabelFormatter(6);
                    new MessageDialog(videoEditorActivity, title, message, new String[]{null, gotIt}, labelFormatter, null, null, 224).show();
                } else {
                    // With enough space, the preview refresh is started through TaskRunner2.
                    TaskRunner2.execute(videoEditorActivity, null, new PreviewRefresher(videoEditorActivity, null), 3);
                }
                return unit;
            }
            case 1: {
                // Index 0 means free-form cropping; any other index looks up its aspect ratio in
                // the Float array passed as context.
                int ratioIndex = ((Integer) arg).intValue();
                CropOverlay cropOverlayView = ((CropImageActivity) owner).overlay;
                // Nothing happens while the crop overlay does not exist yet.
                if (cropOverlayView != null) {
                    if (ratioIndex == 0) {
                        cropOverlayView.setFreeForm(true);
                    } else {
                        cropOverlayView.animateToRatio(((Float[]) context)[ratioIndex]);
                        cropOverlayView.setFreeForm(false);
                    }
                }
                return unit;
            }
            case 2:
                // Only button 0 clears the fragment's pending-changes flag and then finishes the
                // trim activity; other buttons do nothing.
                if (((Integer) arg).intValue() == 0) {
                    ((CropFragment) owner).changesPending = false;
                    ((TrimActivity) context).finishAndDisable();
                }
                return unit;
            case 3: {
                // Brings the fragment's button icon and slider to the activity's current playback
                // position, then attaches a scroll listener so later drags reach the fragment.
                float playbackPosition = ((TrimActivity) owner).getPlaybackPosition();
                TrimTimelineFragment trimTimelineFragment = (TrimTimelineFragment) context;
                trimTimelineFragment.updateButtonIcon(playbackPosition);
                PlaybackSlider progressTimeline = trimTimelineFragment.timelineView;
                progressTimeline.setProgress(playbackPosition);
                PlaybackSlider listenerTimeline = trimTimelineFragment.timelineView;
                if (listenerTimeline != null) {
                    segmentTimelineView = listenerTimeline;
                }
                segmentTimelineView.setScrollListener(new TrimScrollListener(trimTimelineFragment));
                return unit;
            }
            case 4: {
                // Same progress sync and listener wiring as kind 3, without the icon update and
                // with a VideoMediaHelper as the listener.
                TrimTimelineFragment2 trimTimelineFragment2 = (TrimTimelineFragment2) context;
                PlaybackSlider progressTimeline = trimTimelineFragment2.timelineView;
                progressTimeline.setProgress(((VideoEditorActivity) owner).getPlaybackPosition());
                PlaybackSlider listenerTimeline = trimTimelineFragment2.timelineView;
                if (listenerTimeline != null) {
                    segmentTimelineView = listenerTimeline;
                }
                segmentTimelineView.setScrollListener(new VideoMediaHelper(trimTimelineFragment2));
                return unit;
            }
            case 5: {
                // Same pattern on the segment fragment's selector, with a WebViewAdapter built
                // with mode 9 as the listener.
                TrimSegmentFragment trimTimelineFragment3 = (TrimSegmentFragment) context;
                PlaybackSlider progressTimeline = trimTimelineFragment3.selector;
                progressTimeline.setProgress(((VideoEditorActivity) owner).getPlaybackPosition());
                PlaybackSlider listenerTimeline = trimTimelineFragment3.selector;
                if (listenerTimeline != null) {
                    segmentTimelineView = listenerTimeline;
                }
                segmentTimelineView.setScrollListener(new WebViewAdapter(9, trimTimelineFragment3));
                return unit;
            }
            case 6: {
                // Writes the picked color into the selected overlay's shadow color and shows it on
                // the text view that is the first child of the selected timeline view.
                ColorPair colorPair = (ColorPair) arg;
                EditorActivity editorActivity = ((FilePicker) owner).getEditorActivity();
                Overlay selectedItem = editorActivity.getSelectedItem();
                ShadowStyle shadowStyle = selectedItem instanceof ShadowStyle ? (ShadowStyle) selectedItem : null;
                shadowStyle.shadowColor = colorPair.color;
                View childAt = editorActivity.findTimelineView(editorActivity.selectedId).getChildAt(0);
                if (childAt instanceof ShadowTextView) {
                    shadowTextView = (ShadowTextView) childAt;
                }
                shadowTextView.setOutlineColor(shadowStyle.shadowColor);
                ValueDialView valueDialView = (ValueDialView) context;
                // A dial at 0 is raised to 50; any other dial value is left unchanged.
                if (valueDialView.getProgress() == 0.0f) {
                    valueDialView.setProgress(50.0f, true);
                }
                return unit;
            }
            case 7: {
                // Copies the style fields below from the argument into the editor's current style,
                // then pushes the copied values onto the selected text view.
                ShadowStyle source = (ShadowStyle) arg;
                EditorActivity editorActivity = ((FilePicker) owner).getEditorActivity();
                ShadowStyle style = FilePicker.getStyle(editorActivity);
                style.color = source.color;
                style.opacity = source.opacity;
                style.scale = source.scale;
                style.radius = source.radius;
                style.dx = source.dx;
                style.dy = source.dy;
                style.alpha2 = source.alpha2;
                style.style2 = source.style2;
                style.fillColor = source.fillColor;
                style.shadowColor = source.shadowColor;
                style.blurRadius = source.blurRadius;
                style.strokeColor = source.strokeColor;
                style.alignment = source.alignment;
                style.bounds = source.bounds;
                View childAt = editorActivity.findTimelineView(editorActivity.selectedId).getChildAt(0);
                if (childAt instanceof ShadowTextView) {
                    shadowTextView = (ShadowTextView) childAt;
                }
                // The view is updated from the copied style rather than the argument, so the
                // stored style and the display match.
                shadowTextView.setShadowLayer(style.radius, style.dx, style.dy, style.strokeColor);
                shadowTextView.setShadowOpacity(style.alpha2);
                shadowTextView.setCustomTextColor(style.color);
                shadowTextView.setBackgroundStyle(style.style2, style.fillColor);
                shadowTextView.setOutlineColor(style.shadowColor);
                shadowTextView.setOutlineWidth(style.blurRadius);
                shadowTextView.setBackgroundAlpha(style.scale);
                shadowTextView.setBackgroundPadding(style.bounds);
                shadowTextView.setDefaultAlpha(style.opacity);
                // Here the context must be a Context; the typeface is looked up using the style's
                // alignment value.
                shadowTextView.setTypeface(FontUtil.getFontTypeface((Context) context, style.alignment));
                return unit;
            }
            case 8: {
                // After the adapter's existing bitmaps are recycled, each bitmap in the argument
                // list is appended to its items in order.
                Iterable iterable = (ArrayList) arg;
                TransitionAdapter transitionAdapter = ((TimelineFragment) owner).clipAdapter;
                transitionAdapter.recycleBitmaps();
                Iterator it = iterable.iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    ArrayList items = transitionAdapter.items;
                    if (!hasNext) {
                        // A trailing -1 entry is added after the last bitmap. The selection is
                        // then copied from the trim activity before the adapter is told to redraw.
                        items.add(-1);
                        transitionAdapter.selectedPosition = ((TrimActivity) context).selectedIndex;
                        transitionAdapter.notifyDataSetChanged();
                        return unit;
                    }
                    items.add((Bitmap) it.next());
                }
            }
            case 9: {
                // Button 0 deletes the file at the entry's name, ignoring any failure, and then
                // removes the entry from the projects list; other buttons do nothing.
                MediaEntry mediaEntry = (MediaEntry) owner;
                int button = ((Integer) arg).intValue();
                boolean needsRefresh = MainActivity.needsRefresh;
                if (button == 0) {
                    try {
                        FileUtils.deleteFile(new File(mediaEntry.name));
                    } catch (Exception ignored) {
                    }
                    MainActivity mainActivity = (MainActivity) context;
                    MediaThumbnailAdapter currentAdapter = mainActivity.projectsAdapter;
                    if (currentAdapter != null) {
                        mediaThumbnailAdapter = currentAdapter;
                    }
                    // Linear search by CodecUtils.areEqual; only the first match is removed and
                    // notified, so the adapter animates a single removal.
                    int size = mediaThumbnailAdapter.items.size();
                    int index = 0;
                    while (true) {
                        if (index >= size) {
                            break;
                        }
                        if (CodecUtils.areEqual(mediaThumbnailAdapter.items.get(index), mediaEntry)) {
                            mediaThumbnailAdapter.items.remove(index);
                            mediaThumbnailAdapter.notifyItemRemoved(index);
                            break;
                        }
                        index++;
                    }
                    // Runs whether or not a match was found, so the projects list visibility is
                    // refreshed after every confirmed deletion.
                    mainActivity.updateProjectsVisibility();
                }
                return unit;
            }
            case 10: {
                // A null drawable shows the context's placeholder instead.
                Drawable drawable = (Drawable) arg;
                ((ImageHolder) owner).imageView.setImageDrawable(drawable == null ? ((PlaceholderSource) context).placeholder : drawable);
                return unit;
            }
            default: {
                // Reads the whole surface back from GL into an int array, flips the rows and swaps
                // red and blue in each pixel, then hands the bitmap to the owner callback.
                GlSurface glSurface = (GlSurface) context;
                int width = glSurface.width;
                int height = glSurface.height;
                // Int multiplication; for example, 1920 by 1080 gives 2073600 pixels.
                int pixelCount = width * height;
                try {
                    int[] pixels = new int[pixelCount];
                    IntBuffer buffer = IntBuffer.wrap(pixels);
                    ((Buffer) buffer).position(0);
                    GLES20.glReadPixels(0, 0, width, height, 6408, 5121, buffer);
                    // GL rows start at the bottom: flip vertically while converting each pixel
                    int half = height / 2;
                    // Each pass swaps row r with row height-1-r and converts both pixels, so every
                    // pixel in the swapped rows is converted exactly once.
                    for (int row = 0; row < half; row++) {
                        int topOffset = row * width;
                        int bottomOffset = ((height - row) - 1) * width;
                        for (int col = 0; col < width; col++) {
                            int bottomIndex = bottomOffset + col;
                            int bottomPixel = pixels[bottomIndex];
                            int topIndex = topOffset + col;
                            pixels[bottomIndex] = ColorUtils.swapRedBlue(pixels[topIndex]);
                            pixels[topIndex] = ColorUtils.swapRedBlue(bottomPixel);
                        }
                    }
                    // An odd height leaves the middle row unswapped, and it still needs the
                    // red/blue conversion; for example, height 5 converts row 2 here.
                    if (height % 2 == 1) {
                        int middleOffset = (height / 2) * width;
                        for (int col = 0; col < width; col++) {
                            int pixel = pixels[middleOffset + col];
                            pixels[middleOffset + col] = ColorUtils.swapRedBlue(pixel);
                        }
                    }
                    // Any exception leaves bitmap null, and the callback receives that null.
                    bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
                } catch (Exception ignored) {
                } catch (OutOfMemoryError error) {
                    // On OutOfMemoryError a boolean in shared preferences is set to false before
                    // the null bitmap is passed on.
                    Context appContext = App.instance;
                    appContext.getSharedPreferences("AE", 0).edit().putBoolean("AA", false).apply();
                }
                ((BitmapCallback) owner).onBitmap(bitmap);
                return unit;
            }
        }
    }
}
