/*
 * Routes callbacks for many unrelated editor screens through one Action: the constructor fixes a
 * kind code and a receiver, and apply() switches on kind to cast both the receiver and the
 * argument to the types that case expects. Cases 0, 5, 16, 17, 19, 20 and 24 return a value (a
 * string, a list element or a Uri). The other cases act on the receiver and return Unit.INSTANCE.
 * The kind and the receiver must be paired correctly at construction, because each case casts
 * without checking, and a mismatch throws ClassCastException the first time apply runs.
 */
package app.media;

import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.activity.CropImageActivity;
import com.talribex.videoeditor.activity.SlideActivity;
import com.talribex.videoeditor.activity.WebViewerActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class ActionHandler implements Action {
    /**
     * Selects the branch in apply(): 0 through 27 each have their own case, and any other value,
     * negative ones included, falls to the default branch, which expects a WebViewerActivity
     * receiver.
     */
    public final int kind;
    /**
     * The receiver for the chosen kind, stored as Object and cast inside each case; kind 1 expects
     * a WeakReference that wraps the activity rather than the activity itself.
     */
    public final Object target;

    public ActionHandler(int code, Object receiver) {
        this.kind = code;
        this.target = receiver;
    }

    @Override
    public final Object apply(Object arg) {
        switch (this.kind) {
            case 0:
                // Writes a placeholder when an element is the collection itself, so printing a
                // collection that contains itself does not recurse forever.
                return arg == ((BaseCollection) this.target) ? "(this Collection)" : String.valueOf(arg);
            case 1:
                Unit callbackArg = (Unit) arg;
                // The activity is held weakly and may already be collected; when it is, the UI
                // step is skipped but the static cache below is still refreshed.
                BaseActivity bubbleControllerForActivity = (BaseActivity) ((WeakReference) this.target).get();
                if (bubbleControllerForActivity != null) {
                    bubbleControllerForActivity.onPrepareUi();
                }
                AppUtils3.cachedLongB = TaskRunner2.fetch();
                return Unit.INSTANCE;
            case 2:
                FrameState callbackArg2 = (FrameState) arg;
                ((OverlayDrawer) this.target).applyResult(callbackArg2);
                return Unit.INSTANCE;
            case 3:
                int callbackArg3 = (Integer) arg;
                ColorPickerGroup colorGroup = ((ColorPickerFragment) this.target).colorGroup;
                HslColor hsl = new HslColor();
                // Picks the converter for the new HslColor's colour space and fills that object
                // from the ARGB int passed in.
                ColorConverters.forSpace(hsl.colorSpace).setFromArgb(hsl, callbackArg3);
                // The colour is pushed only when ListUtils.elementOrNull yields a picker; with no
                // picker the converted value is simply dropped.
                ColorPickerView pickerView = (ColorPickerView) ListUtils.elementOrNull(colorGroup.pickers);
                if (pickerView != null) {
                    pickerView.setPickedColor(hsl);
                }
                return Unit.INSTANCE;
            case 4:
                Unit callbackArg4 = (Unit) arg;
                CropImageActivity cropActivity = (CropImageActivity) this.target;
                int i = CropImageActivity.DEFAULT_FLAGS;
                Intent intent = cropActivity.getIntent();
                Uri sourceUri = null;
                if (intent != null) {
                    // A missing intent and a missing extra both leave sourceUri null, which ends
                    // the activity on the next check.
                    sourceUri = (Uri) AndroidCompat.getParcelableExtraCompat(intent, "AA", Uri.class);
                }
                cropActivity.sourceUri = sourceUri;
                // Returning here means the done-button listener is never attached and no image
                // load is started when no source Uri was given.
                if (sourceUri == null) {
                    cropActivity.finish();
                    return Unit.INSTANCE;
                }
                View doneButtonV = cropActivity.doneButton;
                doneButtonV.setOnClickListener(new CropClickListener(cropActivity, 1));
                // Builds a Glide-style request: the image is loaded as a Drawable from the source
                // Uri, CropLoadListener is attached, GIF animation is turned off so animated
                // sources show a still frame, and the result goes into the crop image view.
                FrameLoader requestManager = com.bumptech.glide.g.q(cropActivity).q(cropActivity);
                TypedRequestBuilder request = requestManager.asType(Drawable.class).load(cropActivity.sourceUri).listener(new CropLoadListener(0, cropActivity));
                TypedRequestBuilder n = request.set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
                ImageView imageView = cropActivity.imageView;
                n.into(imageView);
                return Unit.INSTANCE;
            case 5:
                int effectIndex = (Integer) arg;
                ArrayList<ListEntry> arrayList = ((GroupSource) this.target).entries;
                // Maps a list position to the value of that entry; an index outside entries throws
                // IndexOutOfBoundsException.
                return ((ListEntry) arrayList.get(effectIndex)).value;
            case 6:
                float zoomValue = (Float) arg;
                AspectRatioFragment fragment = (AspectRatioFragment) this.target;
                fragment.applyZoom(zoomValue);
                return Unit.INSTANCE;
            case 7:
                ColorPair timeRange = (ColorPair) arg;
                TrimIndicatorFragment trimFragment = (TrimIndicatorFragment) this.target;
                VideoEditorActivity editor = trimFragment.getEditor();
                // The fragment is flagged as modified before the editor's time range is replaced;
                // after that the editor's onUndo() is called.
                trimFragment.modified = true;
                editor.getTimeline().timeRange = timeRange;
                editor.onUndo();
                return Unit.INSTANCE;
            case 8:
                float gravOrigin = (Float) arg;
                CropFragment cropFragment = (CropFragment) this.target;
                // A ratio of exactly 0 selects free-form mode: the overlay animates to the
                // project's stored aspect for this track and is left unlocked. Any other value is
                // taken as a fixed ratio, and free-form is switched off.
                if (gravOrigin == 0.0f) {
                    CropOverlay overlay = cropFragment.cropView;
                    if (overlay != null) {
                        AnimatedFrames store = cropFragment.getTrimActivity().project;
                        overlay.animateToRatio(store.getAspectAt(cropFragment.trackIndex));
                    }
                    CropOverlay overlay1 = cropFragment.cropView;
                    if (overlay1 != null) {
                        overlay1.setFreeForm(true);
                    }
                } else {
                    CropOverlay overlay2 = cropFragment.cropView;
                    if (overlay2 != null) {
                        overlay2.animateToRatio(gravOrigin);
                    }
                    CropOverlay overlay3 = cropFragment.cropView;
                    if (overlay3 != null) {
                        overlay3.setFreeForm(false);
                    }
                }
                return Unit.INSTANCE;
            case 9:
                Uri uri = (Uri) arg;
                EditorActivity errorHost = (EditorActivity) this.target;
                EditorActivity editor2 = errorHost;
                View contentLayout = editor2.contentLayout;
                contentLayout.getWidth();
                ConstraintLayout constraintLayout = editor2.contentLayout;
                int height = constraintLayout.getHeight();
                // Only the content layout's height and the picked Uri are passed to the dialog
                // constructor, and the new dialog object is not stored here.
                new ConfirmDialog(errorHost, height, uri);
                return Unit.INSTANCE;
            case 10:
                int callbackArg6 = (Integer) arg;
                IntervalFragment fragment1 = (IntervalFragment) this.target;
                // Turns the chosen step into a slider progress value: for example, 5 gives 5 × 10
                // − 1 = 49.
                int i3 = (callbackArg6 * 10) - 1;
                RangeSlider2 rangeSlider2 = fragment1.intervalSeekBar;
                // When the progress is above the slider's current maximum, the interval text is
                // updated first; the progress is set in every case.
                if (i3 > rangeSlider2.getMaxValue()) {
                    fragment1.updateIntervalText(i3);
                }
                RangeSlider2 rangeSlider22 = fragment1.intervalSeekBar;
                rangeSlider22.setProgressInternal(i3, true);
                fragment1.userChecked = true;
                return Unit.INSTANCE;
            case 11:
                int callbackArg7 = (Integer) arg;
                TrimSegmentFragment trimActivityFragment = (TrimSegmentFragment) this.target;
                // Argument 0 duplicates the selected overlay. Any other value splits the selected
                // overlay at the slider's split point.
                if (callbackArg7 == 0) {
                    PlaybackSlider playbackSlider = trimActivityFragment.selector;
                    int selectedId = playbackSlider.getSelectedId();
                    if (selectedId != -1) {
                        VideoEditorActivity editor3 = trimActivityFragment.getEditor();
                        if (editor3 != null) {
                            Overlay overlayById = editor3.getTimeline().getOverlayById(selectedId);
                            if (overlayById != null) {
                                int indexOfOverlay = editor3.getTimeline().indexOfOverlay(selectedId);
                                Overlay copy = overlayById.copy();
                                // The copy is inserted right after the original, so the two stay
                                // next to each other in the timeline's overlay order.
                                editor3.addOverlayItem(copy, indexOfOverlay + 1);
                                StickerView findTimelineView = editor3.findTimelineView(copy.type);
                                EditorUtils.updateViewTransform(editor3, findTimelineView, editor3.getPreviewView().getWidth(), editor3.getPreviewView().getHeight(), true);
                                findTimelineView.setVisibility(View.VISIBLE);
                            }
                            // onClosed runs whenever an editor exists, even if no overlay was
                            // found for the selected id.
                            trimActivityFragment.onClosed(editor3);
                        }
                    }
                } else {
                    PlaybackSlider playbackSlider2 = trimActivityFragment.selector;
                    SplitProgress splitProgress = playbackSlider2.getSplitProgress();
                    PlaybackSlider playbackSlider3 = trimActivityFragment.selector;
                    int selectedId2 = playbackSlider3.getSelectedId();
                    // A split needs both a split position (start is −1 when none is set) and a
                    // selected segment (id −1 when none is selected).
                    if (splitProgress.start != -1.0f && selectedId2 != -1) {
                        VideoEditorActivity editor4 = trimActivityFragment.getEditor();
                        if (editor4 != null) {
                            Timeline2 timeline = editor4.getTimeline();
                            // smallest length a split-off part may have
                            float minGap = (float) ((double) timeline.getFrameDuration() / timeline.getMode() * 2.5);
                            Overlay overlayById2 = editor4.getTimeline().getOverlayById(selectedId2);
                            float f = splitProgress.start;
                            int i4 = -1;
                            if (overlayById2 != null) {
                                // The original overlay is cut so that it now ends at the split
                                // start f.
                                overlayById2.setEndPos(f);
                                float f2 = splitProgress.end;
                                // The copy normally starts at f. When the span from f to the split
                                // end is shorter than minGap, its start moves back to end −
                                // minGap, clamped at 0. For example, with f = 4.0, end = 4.1 and
                                // minGap = 0.5, the copy runs from 3.6 to 4.1.
                                float max = Math.max(0.0f, f2 - f < minGap ? f2 - minGap : f);
                                int indexOfOverlay2 = editor4.getTimeline().indexOfOverlay(selectedId2);
                                Overlay copy2 = overlayById2.copy();
                                copy2.startPos = Math.max(0.0f, max);
                                copy2.setEndPos(f2);
                                editor4.addOverlayItem(copy2, indexOfOverlay2 + 1);
                                EditorUtils.updateViewTransform(editor4, editor4.findTimelineView(copy2.type), editor4.getPreviewView().getWidth(), editor4.getPreviewView().getHeight(), true);
                                i4 = copy2.type;
                            }
                            // i4 stays −1 when no overlay matched the id, so the slider segments
                            // are split only when the timeline was actually changed.
                            if (i4 != -1) {
                                PlaybackSlider playbackSlider4 = trimActivityFragment.selector;
                                List<Segment> list = playbackSlider4.segments;
                                Segment segment = (Segment) list.get(playbackSlider4.selectedIndex);
                                RectF rectF = new RectF(segment.bounds);
                                Segment segment2 = new Segment(i4, rectF, segment.color);
                                // Converts the split time f into a slider x position; the old
                                // segment's right edge and the new segment's left edge are both
                                // set to that x, so the two segments meet with no gap.
                                float lerpFloat = MiscUtils.lerpFloat(f, playbackSlider4.unitWidth, playbackSlider4.zoomLevel);
                                segment.bounds.right = lerpFloat;
                                rectF.left = lerpFloat;
                                // The new segment goes in right after the selected one, which
                                // matches where the overlay copy was placed in the timeline.
                                list.add(playbackSlider4.selectedIndex + 1, segment2);
                                playbackSlider4.invalidate();
                                playbackSlider4.updateCurrentPositionArea();
                                ChildContainer findTimelineView2 = editor4.findTimelineView(i4);
                                if (findTimelineView2 != null) {
                                    findTimelineView2.setDashColor(segment.color);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 12:
                int callbackArg8 = (Integer) arg;
                RecyclerView recyclerView = (RecyclerView) this.target;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(callbackArg8);
                }
                return Unit.INSTANCE;
            case 13:
                int position = (Integer) arg;
                SlideSelector slideSelector = (SlideSelector) this.target;
                VideoEditorActivity editor5 = slideSelector.getEditor();
                // The editor is expected to be a SlideActivity. For any other editor slideActivity
                // is null, and reading its timeline below throws.
                SlideActivity slideActivity = editor5 instanceof SlideActivity ? (SlideActivity) editor5 : null;
                View view = slideSelector.checkBox;
                boolean isActivated = view.isActivated();
                // The slider position 0–100 becomes a fraction; for example, 50 gives 0.5.
                float progress = position / 100.0f;
                VideoTimeline slideCallback = slideActivity.timeline;
                ArrayList<ClipItem> clips = slideCallback.clips2;
                // With the checkbox activated, the value goes to every clip. Otherwise it goes
                // only to the clip at the selected index.
                if (isActivated) {
                    Iterator<ClipItem> iterator = clips.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().position = progress;
                    }
                } else {
                    clips.get(slideSelector.selectedIndex).position = progress;
                }
                slideActivity.syncController();
                SlideRenderController slideController = slideActivity.slideController;
                SlideRenderController slideController2 = slideController;
                // −1 stands for "all clips", so the live renderer is updated whatever it is
                // showing. Otherwise it is updated only when it is displaying the edited clip.
                int i5 = isActivated ? -1 : slideSelector.selectedIndex;
                RenderThread renderThread = slideController2.renderThread;
                if (renderThread != null && (i5 == -1 || renderThread.displayedIndex == i5)) {
                    TextureEffectRenderer textureEffectRenderer = renderThread.renderer;
                    TextureEffectRenderer textureEffectRenderer2 = textureEffectRenderer;
                    if (textureEffectRenderer2 != null) {
                        textureEffectRenderer2.setParameter(progress, 3, 0);
                    }
                }
                return Unit.INSTANCE;
            case 14:
                int position2 = (Integer) arg;
                VoiceChangerFragment voiceChangerFragment = (VoiceChangerFragment) this.target;
                voiceChangerFragment.setEffectValue(voiceChangerFragment.getEditor(), ((VoiceEffect) voiceChangerFragment.adapter.items.get(position2)).value, true);
                voiceChangerFragment.useSavedSelection = true;
                return Unit.INSTANCE;
            case 15:
                int i6 = (Integer) arg;
                AnimatedImageView animatedImageView = (AnimatedImageView) this.target;
                // 0 starts playback when ready, 1 clears the drawable's running flag, 2 detaches,
                // and any other value is ignored.
                if (i6 != 0) {
                    if (i6 != 1) {
                        if (i6 == 2) {
                            animatedImageView.detach(null);
                        }
                    } else {
                        AnimatedBitmapDrawable animatedBitmapDrawable = animatedImageView.animation;
                        if (animatedBitmapDrawable != null) {
                            animatedBitmapDrawable.running = false;
                        }
                    }
                } else {
                    animatedImageView.startIfReady();
                }
                return Unit.INSTANCE;
            case 16:
                int i7 = (Integer) arg;
                return ((OptionItem) ((OptionAdapter) this.target).items.get(i7)).value;
            case 17:
                // Uses the code point of the first character of the regex match, minus 48, as an
                // index, and returns the one character of the target string at that index. For
                // example, a match starting with '3' (code point 51) returns substring(3, 4).
                int codePointAt = ((RegexMatchResult) arg).matcher.group().codePointAt(0);
                return ((String) this.target).substring(codePointAt - 48, codePointAt - 47);
            case 18:
                TaskHandle task = (TaskHandle) this.target;
                Throwable th = (Throwable) arg;
                Object state = task.getState();
                // Calls are cancelled only when the task has failed or is finishing in a
                // cancelling state; any other state leaves network calls alone.
                if (state instanceof FailedState || state instanceof FinishingState && ((FinishingState) state).isCancelling()) {
                    HttpClientHolder holder = HttpClientHolder.INSTANCE;
                    HttpClient client = (HttpClient) holder.client;
                    if (client != null) {
                        // cancel running calls tagged "RQ"
                        CallDispatcher dispatcher = client.dispatcher;
                        List runningCalls;
                        // The running sync and async calls are copied into one list while the
                        // dispatcher's lock is held, so the deques are read as a consistent set;
                        // cancel() then runs on that copy after the lock is released.
                        synchronized (dispatcher) {
                            ArrayDeque syncCalls = (ArrayDeque) dispatcher.runningSyncCalls;
                            ArrayDeque asyncCalls = (ArrayDeque) dispatcher.runningAsyncCalls;
                            ArrayList asyncList = new ArrayList<>(CollectionUtils.sizeOrDefault(asyncCalls));
                            for (QueuedCall queuedCall : (ArrayDeque<QueuedCall>) asyncCalls) {
                                asyncList.add(queuedCall.call);
                            }
                            runningCalls = Collections.unmodifiableList(ListUtils.concat(syncCalls, asyncList));
                        }
                        Iterator callIterator = runningCalls.iterator();
                        while (callIterator.hasNext()) {
                            NetworkCall call = (NetworkCall) callIterator.next();
                            // The tag is looked up in the request's tags map under the key
                            // Object.class and compared by equals, so calls with no such tag are
                            // skipped.
                            if ("RQ".equals(Object.class.cast(((Map) call.request.tags).get(Object.class)))) {
                                call.cancel();
                            }
                        }
                        // cancel queued calls tagged "RQ"
                        HttpClient client2 = (HttpClient) holder.client;
                        CallDispatcher dispatcher2 = client2.dispatcher;
                        List queuedCalls;
                        // Ready (queued) async calls are copied under a second lock in the same
                        // way and checked against the same tag.
                        synchronized (dispatcher2) {
                            ArrayDeque readyCalls = (ArrayDeque) dispatcher2.readyAsyncCalls;
                            ArrayList readyList = new ArrayList<>(CollectionUtils.sizeOrDefault(readyCalls));
                            for (QueuedCall readyCall : (ArrayDeque<QueuedCall>) readyCalls) {
                                readyList.add(readyCall.call);
                            }
                            queuedCalls = Collections.unmodifiableList(readyList);
                        }
                        Iterator callIterator2 = queuedCalls.iterator();
                        while (callIterator2.hasNext()) {
                            NetworkCall call2 = (NetworkCall) callIterator2.next();
                            if ("RQ".equals(Object.class.cast(((Map) call2.request.tags).get(Object.class)))) {
                                call2.cancel();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 19:
                int i8 = (Integer) arg;
                return ((MediaEntry) ((MediaThumbnailAdapter) this.target).items.get(i8)).uri;
            case 20:
                int index3 = ((Integer) arg).intValue();
                return ((MediaItem2) ((MediaThumbnailAdapter) this.target).items.get(index3)).media.source;
            case 21:
                Drawable drawable = (Drawable) arg;
                ThumbnailHolder thumbnailHolder = (ThumbnailHolder) this.target;
                thumbnailHolder.thumbnailView.setImageDrawable(drawable);
                return Unit.INSTANCE;
            case 22:
                int i9 = (Integer) arg;
                SlideRenderController slideController3 = (SlideRenderController) this.target;
                if (i9 != 0) {
                    if (i9 == 1) {
                        RenderThread renderThread2 = slideController3.renderThread;
                        if (renderThread2 != null) {
                            renderThread2.holding = false;
                        }
                    }
                } else {
                    // State 0 holds the render thread. If its play state had finished, it is reset
                    // to ready and not finished, and a state change is posted. State 1 releases
                    // the hold.
                    RenderThread renderThread3 = slideController3.renderThread;
                    if (renderThread3 != null) {
                        renderThread3.holding = true;
                        if (renderThread3.playState.finished) {
                            SlideNotifier slideNotifier = renderThread3.playState;
                            slideNotifier.ready = true;
                            slideNotifier.finished = false;
                            slideNotifier.postStateChange();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 23:
                FrameState callbackArg9 = (FrameState) arg;
                ScrubController previewDrawer = (ScrubController) this.target;
                previewDrawer.onUpdate = callbackArg9;
                return Unit.INSTANCE;
            case 24:
                int i10 = (Integer) arg;
                Object obj = ((TransitionAdapter) this.target).items.get(i10);
                // Items that are not Uris map to null rather than throwing.
                if (obj instanceof Uri) {
                    return (Uri) obj;
                }
                return null;
            case 25:
                Drawable drawable2 = (Drawable) arg;
                TransitionViewHolder viewHolder = (TransitionViewHolder) this.target;
                // A null drawable shows a solid placeholder colour in the frame instead of leaving
                // the previous image in place.
                if (drawable2 == null) {
                    viewHolder.frame.setImageDrawable(new ColorDrawable(-6381922));
                    return Unit.INSTANCE;
                }
                viewHolder.frame.setImageDrawable(drawable2);
                return Unit.INSTANCE;
            case 26:
                // Only state 1 matters here: playback is paused if it is running, and every other
                // value does nothing.
                if (((Integer) arg).intValue() == 1) {
                    TrimDialog trimDialog = (TrimDialog) this.target;
                    if (trimDialog.player.isPlayingNow()) {
                        trimDialog.player.pausePlayers();
                    }
                }
                return Unit.INSTANCE;
            case 27:
                if (((Integer) arg).intValue() == 1) {
                    VideoPreviewDialog videoPreviewDialog = (VideoPreviewDialog) this.target;
                    if (videoPreviewDialog.playerController.isPlayingNow()) {
                        videoPreviewDialog.playerController.pausePlayers();
                    }
                }
                return Unit.INSTANCE;
            default:
                int option = (Integer) arg;
                WebViewerActivity webViewerActivity = (WebViewerActivity) this.target;
                // Option 0 reloads the activity's stored url into the web view. Any other option
                // closes the activity.
                if (option == 0) {
                    var binding = webViewerActivity.webView;
                    binding.loadUrl(webViewerActivity.url == null ? null : webViewerActivity.url);
                    return Unit.INSTANCE;
                }
                int i11 = WebViewerActivity.DEFAULT_MODE;
                webViewerActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
