/*
 * Abstract base activity that keeps a video project's overlays in step with their on-screen
 * sticker views, runs the stack of bottom editing panels, and handles saving, audio picking,
 * quality choice, the watermark badge and full-screen layout. getProject().overlays and
 * timelineViews are parallel lists: entry i of one belongs to entry i of the other, and
 * addOverlayItem and moveOverlay change both at the same index. Each overlay's type field holds
 * its sticker view's id, and selectedId compares against that id. setEditorTab pushes a panel and
 * its type byte onto historyStack and commits a matching back-stack transaction; goBack pops both
 * in step. Subclasses supply playback, seeking, quality and mode handling through the abstract
 * methods. setContentView creates the view model, scale detector and result launchers, so it must
 * run before any code that uses them.
 */
package app.media;

import android.graphics.Insets;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Stack;

public abstract class VideoEditorActivity extends EditorActivity implements BaseActivityListener {
    public static final int NO_MODE;
    /**
     * Created in setContentView; onTouchEvent feeds events to it only while an overlay is
     * selected.
     */
    public ScaleGestureDetector scaleDetector;
    /**
     * Shown or hidden through setButtonVisible, where buttonHidden overrides a request to show it.
     */
    public ImageView actionButton;
    /** The top row (back and save), hidden in full screen. */
    public View headerView, footerView;
    /**
     * isBusy reports true exactly while this view is VISIBLE.
     */
    public LoadingView progressView;
    public LaunchTask galleryLauncher;
    /**
     * Uptime in milliseconds of the last quality dialog shown; showQualityDialog ignores a new
     * request made within 300 ms of it.
     */
    public long lastDialogTime;
    /**
     * While true, showControls clears buttonHidden but leaves the action button hidden.
     */
    public boolean isPaused;
    public LaunchTask audioLauncher;
    /**
     * Set by createOutputDir and handed to the save task in saveProject.
     */
    public File outputDir;
    /**
     * Obtained in setContentView; its dirty flag is set by goBack when a closed panel changed the
     * project, and periodic saves run only while it is set.
     */
    public EditorViewModel viewModel;
    /**
     * Uptime in milliseconds of the last save launched; periodic saves are skipped until more than
     * 20000 ms have passed since it.
     */
    public long lastExportTime;
    public LaunchTask saveLauncher;
    /**
     * Set by hideControls and cleared by showControls; while true, setButtonVisible(true) still
     * hides the button.
     */
    public boolean buttonHidden;
    public LaunchTask exportLauncher;
    public LaunchTask cameraLauncher;
    /**
     * Runs on the main thread; onDestroy removes every callback and message queued on it.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * finishAndDisable cancels any pending run of this on uiHandler.
     */
    public final DelayedRunnable hideRunnable = new DelayedRunnable(6, this);

    static {
        NO_MODE = 0;
    }

    /**
     * Forwards to setupVideoClip with reversed false and no explicit quality, so the quality comes
     * from an open TrimFragment2 or from getDefaultQuality.
     */
    public static void loadVideo(VideoEditorActivity videoEditorActivity, Uri uri, float f10, float f11, int i10) {
        videoEditorActivity.setupVideoClip(uri, f10, f11, i10, false, null);
    }

    /**
     * Returns the fragment itself or the toolbar's current panel when it takes trim gestures, and
     * null for anything else.
     */
    public static TrimGestureCallback findEditFragment(BaseFragment fragment) {
        if (fragment instanceof TrimGestureCallback) {
            return (TrimGestureCallback) fragment;
        }
        if (fragment instanceof ToolbarFragment) {
            BaseFragment editorFragmentBase = ((ToolbarFragment) fragment).currentPanel;
            if (editorFragmentBase instanceof TrimGestureCallback) {
                return (TrimGestureCallback) editorFragmentBase;
            }
        }
        return null;
    }

    /**
     * Updates overlay visibility and animation progress for one playback position and does nothing
     * while a TrimRangeFragment is the top panel. The selected overlay is always shown; every
     * other overlay is shown only inside its startPos..endPos window, which are fractions of
     * durationMs. A visible overlay's fractionAt value goes to the end listener above 0.5 and to
     * the start listener otherwise, and an animated sticker is moved to the time elapsed since the
     * overlay's start.
     */
    public final void updateOverlayPositions(float position, int positionMs, int durationMs, boolean isAnimated) {
        TypeStack typeStack = this.historyStack;
        // Proceeds when the panel stack is empty or its top is anything other than a
        // TrimRangeFragment.
        if (typeStack.valueStack.size() <= 0 || !(typeStack.peekValue() instanceof TrimRangeFragment)) {
            ArrayList arrayList = this.timelineViews;
            int size = arrayList.size();
            // Index i addresses both timelineViews and the project's overlays, so the two lists
            // must have the same length and order.
            for (int i = 0; i < size; i++) {
                StickerView stickerView = (StickerView) arrayList.get(i);
                // overlay.type holds the id of the sticker view created for it, which is what
                // selectedId stores.
                if (this.selectedId == ((Overlay) getProject().overlays.get(i)).type) {
                    stickerView.setVisibility(View.VISIBLE);
                } else {
                    Overlay overlay2 = (Overlay) getProject().overlays.get(i);
                    boolean z10;
                    // The muted field serves as an "entered" flag: it is cleared before startPos,
                    // and the first call at or after startPos only sets it and shows the overlay.
                    // Later calls hide the overlay once position passes endPos.
                    if (position < overlay2.startPos) {
                        overlay2.muted = false;
                        z10 = false;
                    } else {
                        z10 = true;
                        if (!overlay2.muted) {
                            overlay2.muted = true;
                        } else if (position > overlay2.endPos) {
                            z10 = false;
                        }
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    stickerView.setVisibility(z10 ? 0 : 8);
                    if (z10) {
                        float fFractionAt = overlay2.fractionAt(positionMs, durationMs);
                        // Exactly 0.5 counts as the first half and goes to startListener.
                        if (fFractionAt > 0.5f) {
                            FractionListener endListener = stickerView.endListener;
                            if (endListener != null) {
                                endListener.onProgress(fFractionAt);
                            }
                        } else {
                            FractionListener startListener = stickerView.startListener;
                            if (startListener != null) {
                                startListener.onProgress(fFractionAt);
                            }
                        }
                        if (isAnimated) {
                            // Only a sticker whose first child is an AnimatedImageView is
                            // advanced; other stickers get visibility and listener updates only.
                            View childAt = stickerView.getChildAt(0);
                            AnimatedImageView animatedImageView = null;
                            if (childAt instanceof AnimatedImageView) {
                                animatedImageView = (AnimatedImageView) childAt;
                            }
                            if (animatedImageView != null) {
                                // Converts startPos to milliseconds and passes the time since the
                                // overlay began: with startPos 0.2, durationMs 10000 and
                                // positionMs 3000, the animation is set to 1000 ms.
                                animatedImageView.setProgressByTime(positionMs - ((int) (overlay2.startPos * durationMs)));
                            }
                        }
                    }
                }
            }
        }
    }

    public abstract void clearSelection();

    public abstract void setCurrentQuality(int quality);

    /**
     * Pops one panel from the child fragment back stack and, only if that succeeded, pops the
     * matching entry from historyStack, makes the new top panel the primary fragment, tells the
     * closed panel it was closed and marks the project dirty if that panel modified it. Returns
     * whether anything was popped, so callers can fall back to their own handling when it returns
     * false.
     */
    public boolean goBack() {
        TypeStack typeStack = this.historyStack;
        // A different pop flag is used when the top panel type is 25.
        int flags = typeStack.lastType == 25 ? 1 : 0;
        boolean popped = getChildFragmentManager().popBackStack(-1, flags);
        if (popped) {
            // Read before the stacks are popped, so this is the panel being closed, not the one
            // being revealed.
            BaseFragment currentFragment = typeStack.peekValue();
            ChildFragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(childFragmentManager);
            Stack valueStack = typeStack.valueStack;
            int size = valueStack.size();
            Stack keyStack = typeStack.typeStack;
            // The bottom entry is never popped, so historyStack always keeps a root panel and the
            // peek calls below have an element to read.
            if (size > 1) {
                keyStack.pop();
                valueStack.pop();
            }
            // lastType must follow the new top so that setEditorTab, removeOverlay and
            // confirmSelection compare against the panel now showing.
            typeStack.lastType = ((Number) keyStack.peek()).byteValue();
            transaction.setPrimary((BaseFragment) valueStack.peek());
            transaction.commitNow();
            BaseFragment panel;
            // The declared type is already BaseFragment, so this check only separates null from a
            // real panel.
            if (currentFragment instanceof BaseFragment) {
                panel = (BaseFragment) currentFragment;
            } else {
                panel = null;
            }
            if (panel != null) {
                panel.onClosed(this);
                // A panel that changed the project leaves it with unsaved edits.
                if (panel.modified) {
                    this.viewModel.dirty = true;
                }
            }
            // Notifies the subclass of the panel change with restore true; setEditorTab makes the
            // same call with restore false.
            switchFragment(null, true);
        }
        return popped;
    }

    /**
     * Removes the selected overlay whose sticker view has id viewId, and does nothing without a
     * selection. A viewId of -1 throws GlException(20). Playback stops first, the removal itself
     * is posted to the container to run later, and selectedId is reset to -1 at once, before that
     * posted task runs. index passed to ViewTask is the child's position in videoContainer, not
     * its position in the overlay list.
     */
    public final void removeOverlay(int viewId, boolean closePanel) {
        if (hasSelection()) {
            if (viewId == -1) {
                throw new GlException(20);
            }
            stopPlayback();
            int childCount = this.videoContainer.getChildCount();
            int index = 0;
            while (index < childCount) {
                View childAt = this.videoContainer.getChildAt(index);
                if (childAt.getId() != viewId) {
                    index++;
                    continue;
                }
                Overlay item = getSelectedItem();
                StickerView stickerView = findTimelineView(this.selectedId);
                this.videoContainer.post(new ViewTask(this, stickerView, item, index, childAt));
                this.selectedId = -1;
                break;
            }
            // Type 13 is the ToolbarFragment panel opened by setEditorTab, so the overlay's tool
            // panel closes along with the overlay.
            if (closePanel && this.historyStack.lastType == 13) {
                goBack();
            }
        }
    }

    public abstract void setPlayerPosition(float progress);

    public abstract void onAspectRatioChanged();

    public abstract void showLoading();

    public abstract void setLocked(boolean fromUser);

    /**
     * Multiplies the argument by getFrameDuration() and truncates: with a duration of 8000 and
     * 0.25 it seeks to 2000.
     */
    public final void seekToFraction(float timeSeconds) {
        seekTo((int) (getProject().getFrameDuration() * timeSeconds));
    }

    /**
     * Opens ExtractAudioFragment over the editor once audio can be read: below API 33 without a
     * runtime check, from API 33 only when READ_MEDIA_AUDIO is granted. Otherwise, if z10 is true,
     * it requests the permission with code 54; onRequestPermissionsResult then calls back with z10
     * false, so a denial leads to at most one request per call.
     */
    public final void openAudioPicker(boolean z10) {
        stopPlayback();
        if (Build.VERSION.SDK_INT < 33 || AndroidCompat.checkPermission(this, "android.permission.READ_MEDIA_AUDIO") == 0) {
            Timeline2 project = getProject();
            float startTime = 1.0f;
            float endTime = 0.0f;
            Uri uri;
            int sampleRate;
            // Without a clip the fragment gets a null uri, 0 for length, 0 for key AC and 1 for
            // key AD.
            if (project.hasClips()) {
                AudioEditState clip = (AudioEditState) project.clips.get(0);
                uri = clip.uri;
                sampleRate = clip.lengthMs;
                // Key AC receives the clip's trimStart, raised to 0 if negative; key AD receives
                // trimEnd unless it is negative, in which case it stays 1.
                endTime = clip.trimStart;
                if (endTime < 0.0f) {
                    endTime = 0.0f;
                }
                float clipStart = clip.trimEnd;
                if (!(clipStart < 0.0f)) {
                    startTime = clipStart;
                }
            } else {
                uri = null;
                sampleRate = 0;
            }
            // The fragment is told the current content height so it can size itself.
            int height = findViewById(R.id.content).getHeight();
            androidx.fragment.app.Fragment fragment = new ExtractAudioFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("AA", height);
            bundle.putParcelable("AB", uri);
            bundle.putFloat("AC", endTime);
            bundle.putFloat("AD", startTime);
            bundle.putInt("AE", sampleRate);
            fragment.setArguments(bundle);
            ChildFragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransactionBuilder fragmentTransactionBuilder = new FragmentTransactionBuilder(childFragmentManager);
            fragmentTransactionBuilder.add(0, fragment, "", 1);
            fragmentTransactionBuilder.commit(true, true);
            return;
        }
        if (z10) {
            AndroidCompat.requestPermissionsCompat(this, new String[]{"android.permission.READ_MEDIA_AUDIO"}, 54);
        }
    }

    /**
     * Offers high, medium and fast export qualities with estimated sizes, or shows a snackbar
     * instead when the project runs longer than 3600000 ms.
     */
    public void showQualityDialog() {
        if (getProject().getFrameDuration() > 3600000L) {
            SnackbarHelper.showSnackBar(this, R.string.long_duration, 2);
            return;
        }
        Object[] highArgs = new Object[1];
        Object[] mediumArgs = new Object[1];
        Object[] fastArgs = new Object[1];
        // Index 0 is the fast estimate, 1 medium and 2 high, matching the quality byte passed to
        // estimateBytes.
        int[] sizes = {EditorUtils.estimateBytes(getProject(), (byte) 0), EditorUtils.estimateBytes(getProject(), (byte) 1), EditorUtils.estimateBytes(getProject(), (byte) 2)};
        StringBuilder fastBuilder = new StringBuilder().append(getString(R.string.video_fast_quality));
        // The estimate is divided by 1000 and printed with one decimal: 25400 becomes " [25.4MB]".
        fastArgs[0] = sizes[0] / 1000.0f;
        String fast = fastBuilder.append(String.format(" [%.1fMB]", Arrays.copyOf(fastArgs, 1))).toString();
        StringBuilder mediumBuilder = new StringBuilder().append(getString(R.string.video_medium_quality));
        mediumArgs[0] = sizes[1] / 1000.0f;
        String medium = mediumBuilder.append(String.format(" [%.1fMB]", Arrays.copyOf(mediumArgs, 1))).toString();
        StringBuilder highBuilder = new StringBuilder().append(getString(R.string.video_high_quality));
        highArgs[0] = sizes[2] / 1000.0f;
        String high = highBuilder.append(String.format(" [%.1fMB]", Arrays.copyOf(highArgs, 1))).toString();
        int fastSize = sizes[0];
        // The fast entry is dropped when its estimate is -1 or the same as the medium one.
        String fastOption = fastSize == -1 || fastSize == sizes[1] ? null : fast;
        // Options whose estimate equals the next higher quality are hidden
        String[] strArr = {high, sizes[1] == sizes[2] ? null : medium, fastOption};
        long jUptimeMillis = SystemClock.uptimeMillis();
        // The size estimates above are computed before this check, so a rapid second tap still
        // pays for them but opens no second dialog.
        if (jUptimeMillis - this.lastDialogTime < 300L) {
            return;
        }
        this.lastDialogTime = jUptimeMillis;
        // The raw estimates go to ActionDispatcher along with the dialog so the chosen index can
        // be matched to its size.
        new MessageDialog(this, getString(R.string.quality), null, strArr, new ActionDispatcher(this, 0, sizes), new int[]{-10879049}, null, 160).show();
    }

    public abstract void setMode(int mode);

    /**
     * Sets the player's speed factor from the first clip's ramps: flags is a ramp toward the end
     * and channels a ramp at the start. The end ramp is checked first and wins when both apply;
     * each factor is clamped to at least 0. Outside both ramps, or with both set to 0 as
     * setupVideoClip creates them, the factor is 1. With no clip the player is left unchanged.
     */
    public final void applyFadeVolume(PlayerController videoSurface, int offsetFromStart, int lengthMs) {
        Timeline2 project = getProject();
        if (!project.hasClips()) {
            return;
        }
        AudioEditState scaleTrack = (AudioEditState) project.clips.get(0);
        int i = scaleTrack.flags;
        if (i > 0) {
            // flags is the length of the ramp toward the end of the clip. With flags 1000,
            // lengthMs 5000, placeStart 1 and offsetFromStart 4500, the remaining 500 gives
            // setSpeed(0.5).
            int i2 = lengthMs - ((int) (scaleTrack.placeStart * offsetFromStart));
            if (i2 < i) {
                videoSurface.setSpeed(Math.max(0.0f, (float) i2 / i));
                return;
            }
        }
        int i3 = scaleTrack.channels;
        // The start ramp grows with elapsedMs beyond lengthMs: elapsedMs 5300, lengthMs 5000 and
        // channels 600 give 300/600, so setSpeed(0.5).
        if (i3 > 0) {
            int i4 = videoSurface.elapsedMs - lengthMs;
            if (i4 < i3) {
                videoSurface.setSpeed(Math.max(0.0f, (float) i4 / i3));
                return;
            }
        }
        videoSurface.setSpeed(1.0f);
    }

    /**
     * Opens StickerPickerFragment as a bottom sheet with a height in pixels and the two flags in
     * its arguments.
     */
    public final void showBottomSheet(boolean showMainMenu, boolean isActive) {
        View content = findViewById(R.id.content);
        StickerPickerFragment stickerPickerFragment = null;
        int sheetHeight;
        // Fall back to the window size when the content view is not laid out yet
        if (content == null || (sheetHeight = content.getHeight()) <= 20) {
            if (Build.VERSION.SDK_INT >= 30) {
                WindowMetrics currentWindowMetrics = getWindowManager().getCurrentWindowMetrics();
                Insets insetsIgnoringVisibility = currentWindowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                sheetHeight = (currentWindowMetrics.getBounds().height() - insetsIgnoringVisibility.top) - insetsIgnoringVisibility.bottom;
            } else {
                Object systemService = getSystemService("window");
                WindowManager windowManager = systemService instanceof WindowManager ? (WindowManager) systemService : null;
                if (windowManager != null) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    sheetHeight = displayMetrics.heightPixels;
                } else {
                    sheetHeight = 0;
                }
            }
        }
        // isActive is a static flag on the picker, so no new sheet is created while one is already
        // active.
        if (!StickerPickerFragment.isActive) {
            stickerPickerFragment = new StickerPickerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("AA", sheetHeight);
            bundle.putBoolean("AB", isActive);
            bundle.putBoolean("AC", showMainMenu);
            stickerPickerFragment.setArguments(bundle);
        }
        if (stickerPickerFragment != null) {
            stickerPickerFragment.show(getChildFragmentManager(), "AAA");
        }
    }

    /**
     * Selects the overlay whose sticker view id is mode and puts its view in edit mode; nothing
     * happens if it is already selected or has no view. With a hosted ToolbarFragment on top, the
     * toolbar is switched to that overlay in place; on a timeline or segment panel the toolbar
     * panel (type 13) is opened instead. With any other top panel, neither the selection nor the
     * view changes.
     */
    public final void changeTab(int mode, int subMode) {
        ToolbarFragment toolbarFragment;
        ArrayList arrayList;
        if (mode == this.selectedId) {
            return;
        }
        StickerView overlayById = findTimelineView(mode);
        if (overlayById == null) {
            return;
        }
        BaseFragment currentFragment = this.historyStack.peekValue();
        if ((currentFragment instanceof ToolbarFragment) && (toolbarFragment = (ToolbarFragment) currentFragment).hasHost()) {
            // subMode 0 and subMode 4 each set one of the flags passed to updateButtons.
            boolean z10 = subMode == 0;
            boolean z10b = subMode == 4;
            toolbarFragment.prepareHost(this);
            arrayList = toolbarFragment.buttons;
            // Buttons from index 2 up to the one before last are dimmed to half alpha but stay
            // enabled; the first two and the last are left as they are.
            for (int i10 = 2; i10 < arrayList.size() - 1; i10++) {
                View view = (View) arrayList.get(i10);
                view.setAlpha(0.5f);
                view.setEnabled(true);
            }
            // selectedId is assigned before selectTab and updateButtons run.
            this.selectedId = mode;
            toolbarFragment.selectTab(1, true);
            // Button 5 is then restored to full alpha, so the toolbar must hold at least six
            // buttons.
            View view2 = (View) arrayList.get(5);
            view2.setAlpha(1.0f);
            view2.setEnabled(true);
            toolbarFragment.updateButtons(this, true, z10, z10b);
        } else {
            if (!(currentFragment instanceof TimelineFragment) && !(currentFragment instanceof TrimSegmentFragment)) {
                return;
            }
            this.selectedId = mode;
            setEditorTab((byte) 13, null);
        }
        overlayById.setEditMode(true);
    }

    /**
     * Re-binds the selected overlay's sticker view with a new mode and style, stores both on the
     * overlay, and takes the size bindChild returns. Width is copied only when it is positive and
     * updatePosition is set, height only when it is positive and lockAspect is set; otherwise the
     * old size stays.
     */
    public final void applyItemBounds(short mode, short tabId, boolean updatePosition, boolean lockAspect) {
        Overlay item = getSelectedItem();
        if (item instanceof ShadowStyle) {
            ShadowStyle shadowStyle = (ShadowStyle) item;
        }
        ColorItem2 colorItem2BindChild = findTimelineView(this.selectedId).bindChild(mode, tabId);
        item.mode = mode;
        item.style = tabId;
        int i = colorItem2BindChild.first;
        if (i > 0 && updatePosition) {
            item.width = i;
        }
        int i2 = colorItem2BindChild.second;
        if (i2 > 0 && lockAspect) {
            item.height = i2;
        }
    }

    /**
     * Creates a sticker view for an overlay and registers both the overlay and the view: index -1
     * appends, any other index inserts at that position in overlays and timelineViews. The view's
     * generated id is written into the overlay's type field so selectedId and findTimelineView can
     * locate it. New views start GONE and are shown by updateOverlayPositions. Text, ParamBase and
     * IconItem overlays are handled; any other type throws GlException(22).
     */
    public final void addOverlayItem(Overlay item, int index) {
        ShapeView att;
        if (item instanceof ShadowStyle) {
            ShadowStyle textItem = (ShadowStyle) item;
            StickerView stickerView = new StickerView(this);
            stickerView.setId(View.generateViewId());
            textItem.type = stickerView.getId();
            if (index == -1) {
                getProject().overlays.add(textItem);
            } else {
                getProject().overlays.add(index, textItem);
            }
            stickerView.setBackgroundColor(0);
            FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            fillParams.gravity = 17;
            stickerView.setLayoutParams(fillParams);
            ShadowTextView shadowTextView = new ShadowTextView(this);
            EditorUtils.applyTextStyle(this, shadowTextView, textItem);
            stickerView.setViewRotation(textItem.rotation);
            stickerView.setEditMode(false);
            stickerView.setDraggableListener(new ContextSettings(textItem, this, stickerView, 20));
            stickerView.addView(shadowTextView);
            if (index == -1) {
                this.videoContainer.addView(stickerView);
            } else {
                // getOverlayIndex gives the container position of the first overlay view, so index
                // is offset past the views that come before the overlays.
                this.videoContainer.addView(stickerView, EditorUtils.getOverlayIndex(this) + index);
            }
            stickerView.setVisibility(View.GONE);
            if (index == -1) {
                this.timelineViews.add(stickerView);
            } else {
                this.timelineViews.add(index, stickerView);
            }
            stickerView.bindChild(textItem.mode, textItem.style);
            return;
        }
        if (item instanceof ParamBase) {
            ParamBase paramItem = (ParamBase) item;
            StickerView stickerView2 = new StickerView(this);
            stickerView2.setId(View.generateViewId());
            paramItem.type = stickerView2.getId();
            if (index == -1) {
                getProject().overlays.add(paramItem);
            } else {
                getProject().overlays.add(index, paramItem);
            }
            stickerView2.setBackgroundColor(0);
            FrameLayout.LayoutParams fillParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            fillParams2.gravity = 17;
            stickerView2.setLayoutParams(fillParams2);
            // computeSize receives the negated isEnabled value together with the baseline.
            boolean enabled = !paramItem.isEnabled();
            float invBaseline = paramItem.baseline;
            int iComputeSize = EditorUtils.computeSize(invBaseline, enabled);
            // The inner view's height is its width divided by baseline: a width of 300 with a
            // baseline of 2 gives a height of 150.
            int i = (int) (iComputeSize / invBaseline);
            if (paramItem instanceof ColorItem) {
                AnimatedImageView animatedImageView = new AnimatedImageView(this, this);
                att = animatedImageView;
                animatedImageView.setAutoRepeat(false);
                animatedImageView.setupAnimation(((ColorItem) paramItem).value.getIntValue(), iComputeSize, i);
            } else if (paramItem instanceof UriItem) {
                att = new ShapeView(this);
                // Glide loads the item's source as a Drawable, applies its default transform and
                // cache option, and delivers it straight into the view.
                FrameLoader imageLoader = com.bumptech.glide.g.q(this).q(this);
                Object source = ((UriItem) paramItem).getSource();
                ((TypedRequestBuilder) ((TypedRequestBuilder) imageLoader.asType(Drawable.class).load(source).withDefaultTransform()).withCacheOption(CenterCropOption.DEFAULT)).into(att);
            } else {
                // A ParamBase that is not a ColorItem, UriItem or AudioItem throws
                // IllegalArgumentException.
                if (!(paramItem instanceof AudioItem)) {
                    throw new IllegalArgumentException();
                }
                att = new ShapeView(this);
                int index2 = ((AudioItem) paramItem).value.getIntValue();
                // Values 0 to 14 pick an icon from MiscUtils.shapeIcons; 15 and above pass -1
                // instead.
                att.setImageResource(index2 >= 15 ? -1 : MiscUtils.shapeIcons[index2]);
            }
            // The tint is applied only when the overlay's color pair is enabled.
            if (paramItem.colorPair.isEnabled()) {
                att.setColorFilter(paramItem.colorPair.color);
            }
            att.setDefaultAlpha(paramItem.opacity);
            att.setDefaultScaleX(paramItem.scaleX);
            // The content view gets the computed size and is centered inside the full-size sticker
            // view.
            FrameLayout.LayoutParams sizeParams = new FrameLayout.LayoutParams(iComputeSize, i);
            sizeParams.gravity = 17;
            att.setLayoutParams(sizeParams);
            stickerView2.setEditMode(false);
            stickerView2.setViewScale(paramItem.scale);
            stickerView2.setViewRotation(paramItem.rotation);
            stickerView2.setDraggableListener(new MatrixHelper(paramItem, this, stickerView2));
            stickerView2.addView(att);
            if (index == -1) {
                this.videoContainer.addView(stickerView2);
            } else {
                this.videoContainer.addView(stickerView2, EditorUtils.getOverlayIndex(this) + index);
            }
            stickerView2.setVisibility(View.GONE);
            if (index == -1) {
                this.timelineViews.add(stickerView2);
            } else {
                this.timelineViews.add(index, stickerView2);
            }
            stickerView2.bindChild(paramItem.mode, paramItem.style);
            return;
        }
        if (item instanceof IconItem) {
            EditorUtils.addOverlayView(this, (IconItem) item, index, true);
            return;
        }
        throw new GlException(22);
    }

    public abstract void seekTo(int positionMs);

    public abstract void pausePlayback();

    public abstract void openCropScreen();

    /**
     * Adds a fixed, half-transparent text badge when the project hasFrames, and removes it when it
     * does not. The addedImage id lookup makes repeated calls harmless: no second badge is added,
     * and removal is only posted when the badge exists. The badge cannot be dragged, clicked or
     * rotated and is positioned against the preview view before being added.
     */
    public final void updateWatermark() {
        if (getProject().hasFrames()) {
            if (this.videoContainer.findViewById(R.id.addedImage) == null) {
                StickerView stickerView = new StickerView(this);
                stickerView.setId(R.id.addedImage);
                stickerView.setCanDrag(false);
                stickerView.setCanClick(false);
                stickerView.setCanRotate(false);
                ShadowTextView shadowTextView = new ShadowTextView(this);
                shadowTextView.setAlpha(0.5f);
                shadowTextView.setText("VideoKit");
                shadowTextView.setTypeface(FontCache.getFontTypeface(this, 160));
                shadowTextView.setTextColor(-1);
                shadowTextView.setOutlineColor(AndroidCompat.withAlphaFloat(-10395295, 0.25f));
                shadowTextView.setOutlineWidth(AndroidCompat.dpToPx(1.0f));
                shadowTextView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                stickerView.setDraggableListener(new WatermarkDragListener(17, this));
                int iDpToPxInt = AndroidCompat.dpToPxInt(16);
                stickerView.setPadding(iDpToPxInt, iDpToPxInt, iDpToPxInt, iDpToPxInt);
                stickerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                stickerView.addView(shadowTextView);
                EditorUtils.positionBadge(getPreviewView(), stickerView);
                this.videoContainer.addView(stickerView);
            }
        } else {
            View viewFindViewById = this.videoContainer.findViewById(R.id.addedImage);
            if (viewFindViewById != null) {
                AspectRatioFrameLayout container = this.videoContainer;
                container.post(new RemoveViewTask(this, container, viewFindViewById, 5));
            }
        }
    }

    /**
     * Rebuilds every overlay's view for the project's aspect ratio, and does nothing when the
     * project has no overlays. If the preview is already laid out and its width/height ratio is
     * within 0.03 of getAspect(), the rebuild runs now; otherwise an AspectRatioLayoutListener
     * runs the same callback after a later layout. The CancelFlag's done field lets the rebuild
     * happen only once per call.
     */
    public final void alignPreviewAspect() {
        Timeline2 project = getProject();
        if (project.overlays.size() <= 0) {
            return;
        }
        CancelFlag cancelFlag = new CancelFlag();
        View previewView = getPreviewView();
        float aspect = project.getAspect();
        ActionCallback actionCallback = new ActionCallback(cancelFlag, project, this, 0);
        int height = previewView.getHeight();
        // For example a 1080 by 1920 preview has ratio 0.5625, so a project aspect between 0.5325
        // and 0.5925 rebuilds at once.
        if (height > 0 && Math.abs((float) previewView.getWidth() / height - aspect) < 0.03f) {
            CancelFlag flag = (CancelFlag) actionCallback.target;
            VideoEditorActivity activity = (VideoEditorActivity) actionCallback.arg2;
            if (!flag.done) {
                flag.done = true;
                // Re-add every overlay so its view is created for the current layout
                ArrayList items = new ArrayList<>();
                ArrayList overlays = ((Timeline2) actionCallback.arg1).overlays;
                items.addAll(overlays);
                // addOverlayItem appends each item to project.overlays again, so the list is
                // cleared first; without this every overlay would appear twice. Re-adding with -1
                // keeps the original order.
                overlays.clear();
                for (Overlay overlay : (ArrayList<Overlay>) items) {
                    activity.addOverlayItem(overlay, -1);
                }
            }
            // Every view is then resized to the preview's current width and height.
            EditorUtils.updateAllViews(activity, activity.getPreviewView().getWidth(), activity.getPreviewView().getHeight(), true);
            return;
        }
        previewView.addOnLayoutChangeListener(new AspectRatioLayoutListener(aspect, previewView, actionCallback));
    }

    public abstract void stopPlayback();

    /**
     * Applies an aspect ratio to the video container and returns true when it changed by more than
     * 0.01; layout-dependent view updates then wait for a LayoutChangeHandler. For a smaller
     * change it returns false and updates all views at once with the current preview size.
     * refreshProject runs in both cases.
     */
    public final boolean setPreviewAspectRatio(float f10) {
        int abs = Math.abs(this.videoContainer.aspectRatio - f10) > 0.01d ? 1 : 0;
        refreshProject();
        if (abs != 0) {
            this.videoContainer.setAspectRatio(f10);
            getPreviewView().addOnLayoutChangeListener(new LayoutChangeHandler(0, this));
            return true;
        }
        EditorUtils.updateAllViews(this, getPreviewView().getWidth(), getPreviewView().getHeight(), false);
        return false;
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        this.actionButton = (ImageView) findViewById(R.id.button1);
        this.headerView = findViewById(R.id.ivBack);
        this.footerView = findViewById(R.id.tvSave);
        this.progressView = (LoadingView) findViewById(R.id.progressView);
        try {
            Object systemService = getSystemService("power");
            PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
            if (powerManager == null || !powerManager.isPowerSaveMode()) {
                return;
            }
        } catch (Exception unused) {
            return;
        }
        ToastHelper.showToast(getApplicationContext(), R.string.power_save_mode_warning, 16);
    }

    @Override
    public final void saveProject(Uri uri, boolean periodic) {
        long now = SystemClock.uptimeMillis();
        if (hasVideoLoaded() && !DelegateBase.enabled) {
            if (periodic) {
                if (!this.viewModel.dirty || now - this.lastExportTime <= 20000L) {
                    return;
                }
            }
            EditorViewModel model = this.viewModel;
            File dir = this.outputDir;
            Timeline2 project = getProject();
            MainActivity.needsRefresh = true;
            // ProjectSaveTask runs on the IO dispatcher in a scope built here, not the activity's
            // own scope.
            Coroutines.launch(Scopes.create(new JobContext()), TaskDispatchers.io, new ProjectSaveTask(model, dir, project, uri, null), 2);
            this.lastExportTime = now;
        }
    }

    @Override
    public final void exitEditor() {
        // Launches LoadTask in the activity's own coroutine scope.
        Coroutines.launch(this, null, new LoadTask(this, null), 3);
    }

    public abstract void onSegmentChanged();

    /**
     * Starts or stops the animated stickers in every overlay whose first child is an
     * AnimatedImageView. Starting turns on auto-repeat and, only when an animation is loaded,
     * marks it visible and starts it; stopping marks it not visible and clears its running flag
     * but leaves auto-repeat on.
     */
    public final void setPlayersLooping(boolean start) {
        ArrayList arrayList = this.timelineViews;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            View childAt = ((StickerView) arrayList.get(i)).getChildAt(0);
            AnimatedImageView animatedImageView = null;
            if (childAt instanceof AnimatedImageView) {
                animatedImageView = (AnimatedImageView) childAt;
            }
            if (animatedImageView != null) {
                if (start) {
                    animatedImageView.setAutoRepeat(true);
                    if (animatedImageView.animation != null) {
                        animatedImageView.visibleToUser = true;
                        animatedImageView.startIfReady();
                    }
                } else {
                    animatedImageView.visibleToUser = false;
                    AnimatedBitmapDrawable animatedBitmapDrawable = animatedImageView.animation;
                    if (animatedBitmapDrawable != null) {
                        animatedBitmapDrawable.running = false;
                    }
                }
            }
        }
    }

    /**
     * The button becomes visible only when playback is not paused.
     */
    public final void showControls() {
        this.buttonHidden = false;
        if (!this.isPaused) {
            setButtonVisible(true);
        }
    }

    public abstract void updateTimeline();

    @Override
    public final void onLocaleSet(Integer state) {
        if (state.intValue() != 1 && state.intValue() != 2) {
            return;
        }
        updateWatermark();
    }

    /**
     * Does nothing when the watermark badge has not been added.
     */
    public final void bringWatermarkToFront() {
        View viewFindViewById = this.videoContainer.findViewById(R.id.addedImage);
        if (viewFindViewById == null) {
            return;
        }
        this.videoContainer.bringChildToFront(viewFindViewById);
    }

    /**
     * Moves an overlay and its view from one list position to another in both parallel lists. The
     * view is taken before the lists change, then removed and re-inserted in the container at the
     * overlay offset plus toPosition so the drawing order matches the new list order.
     */
    public final void moveOverlay(int fromPosition, int toPosition) {
        ArrayList arrayList = this.timelineViews;
        StickerView stickerView = (StickerView) arrayList.get(fromPosition);
        ListUtils.move(arrayList, fromPosition, toPosition);
        ListUtils.move(getProject().overlays, fromPosition, toPosition);
        this.videoContainer.removeView(stickerView);
        this.videoContainer.addView(stickerView, EditorUtils.getOverlayIndex(this) + toPosition);
    }

    /**
     * Playback stops as well, and the button stays hidden until showControls runs.
     */
    public final void hideControls() {
        this.buttonHidden = true;
        stopPlayback();
        setButtonVisible(false);
    }

    @Override
    public void finishAndDisable() {
        this.uiHandler.removeCallbacks(this.hideRunnable);
        super.finishAndDisable();
    }

    public void refreshProject() {
        getProject().updateSize();
    }

    @Override
    public void onDestroy() {
        this.uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 54) {
            openAudioPicker(false);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (hasSelection() && this.scaleDetector != null) {
            if (event == null || !scaleDetector.onTouchEvent(event)) {
                return super.onTouchEvent(event);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public abstract byte getEditorMode();

    public abstract View getPreviewView();

    public abstract BaseFragment switchFragment(BaseFragment fragment, boolean restore);

    public abstract boolean canUndo();

    public abstract int getCurrentTab();

    /**
     * Opens the bottom panel for a type byte and does nothing when that type is already on top.
     * Unknown types create no fragment and change nothing. The new panel is pushed onto
     * historyStack together with its type before the commit, then added to bottomContainer in a
     * back-stack transaction that hides the current panel and makes the new one primary; goBack
     * undoes both steps.
     */
    public final void setEditorTab(byte tabType, Number arg) {
        BaseFragment trimSegmentFragment;
        TypeStack typeStack = this.historyStack;
        if (typeStack.lastType == tabType) {
            return;
        }
        if (tabType == 1) {
            trimSegmentFragment = new TrimRangeFragment();
        } else if (tabType == 12) {
            trimSegmentFragment = new TrimFragment2();
        } else if (tabType == 13) {
            trimSegmentFragment = new ToolbarFragment();
        } else if (tabType == 5) {
            trimSegmentFragment = new AspectRatioFragment();
        } else if (tabType == 9) {
            trimSegmentFragment = new TrimEditorFragment();
            // An Integer argument is stored under AA and a Float under AB; any other Number gives
            // an empty bundle.
            if (arg != null) {
                Bundle bundle = new Bundle();
                if (arg instanceof Integer) {
                    bundle.putInt("AA", arg.intValue());
                } else if (arg instanceof Float) {
                    bundle.putFloat("AB", arg.floatValue());
                }
                trimSegmentFragment.setArguments(bundle);
            }
        } else if (tabType == 10) {
            trimSegmentFragment = new TrimFilterFragment();
        } else if (tabType == 8) {
            trimSegmentFragment = new TrimAdjustFragment();
        } else if (tabType == 11) {
            trimSegmentFragment = new TrimIndicatorFragment();
        } else if (tabType == 3) {
            trimSegmentFragment = new QualityFragment();
        } else if (tabType == 2) {
            trimSegmentFragment = new SpeedEditFragment();
        } else if (tabType == 4) {
            trimSegmentFragment = new CropFragment();
        } else if (tabType == 15) {
            trimSegmentFragment = new TrimCutFragment();
        } else if (tabType == 16) {
            // Types 16 and 23 both open VoiceChangerFragment and differ only in the boolean passed
            // as AA: true here, false for 23.
            trimSegmentFragment = new VoiceChangerFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("AA", true);
            trimSegmentFragment.setArguments(bundle2);
        } else if (tabType == 17) {
            trimSegmentFragment = new IntervalFragment();
        } else if (tabType == 19) {
            trimSegmentFragment = new ColorAdjustFragment();
        } else if (tabType == 21) {
            trimSegmentFragment = new VoiceRecordFragment();
        } else if (tabType == 22) {
            trimSegmentFragment = new TrimSegmentFragment();
        } else if (tabType == 24) {
            trimSegmentFragment = new TrimTimelineFragment2();
        } else if (tabType == 25) {
            trimSegmentFragment = new TrimTimelineFragment();
        } else if (tabType == 18) {
            trimSegmentFragment = new SlideSelector();
            if (arg != null) {
                Bundle bundle3 = new Bundle();
                bundle3.putInt("AA", arg instanceof Integer ? (Integer) arg : null);
                trimSegmentFragment.setArguments(bundle3);
            }
        } else if (tabType == 20) {
            trimSegmentFragment = new FpsOptionsFragment();
        } else if (tabType == 23) {
            trimSegmentFragment = new VoiceChangerFragment();
            Bundle bundle4 = new Bundle();
            bundle4.putBoolean("AA", false);
            trimSegmentFragment.setArguments(bundle4);
        } else {
            trimSegmentFragment = null;
        }
        if (trimSegmentFragment != null) {
            BaseFragment currentFragment = typeStack.peekValue();
            // The current top is read before the push so it can be hidden and passed to
            // switchFragment.
            typeStack.push(trimSegmentFragment, tabType);
            ChildFragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransactionBuilder beginTransaction = new FragmentTransactionBuilder(childFragmentManager);
            beginTransaction.transition = 4097;
            // The manager check of hide() is made by the real FragmentTransaction the builder wraps.
            // Hide the current panel
            beginTransaction.addOp(new ItemInfo(4, currentFragment));
            beginTransaction.add(this.bottomContainer.getId(), trimSegmentFragment, null, 1);
            if (!beginTransaction.allowsBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            beginTransaction.addToBackStack = true;
            beginTransaction.breadcrumbTitle = null;
            beginTransaction.setPrimary(trimSegmentFragment);
            beginTransaction.commit(true, true);
            // restore is false when a panel opens and true when goBack closes one.
            switchFragment(currentFragment, false);
        }
    }

    /**
     * Puts a media clip at the front of the project's clip list and chooses the export quality. An
     * explicit num wins; otherwise the trackIndex of a TrimFragment2 found anywhere in the panel
     * stack is used, and getDefaultQuality when there is none. For example, with num null and an
     * open trim panel whose trackIndex is 2, setCurrentQuality(2) is called. An open TrimFragment2
     * is then rebound to the updated project.
     */
    public final void setupVideoClip(Uri uri, float f10, float f11, int i10, boolean z10, Integer num) {
        Timeline2 project = getProject();
        int size = project.clips.size();
        ArrayList arrayList = project.clips;
        // The first clip gets full defaults. A later call replaces only uri, trims and lengthMs
        // and keeps placeStart, placeEnd, volume and pitch. f10 is the trim start and f11 the trim end.
        if (size == 0) {
            float defaultScale = getDefaultScale();
            AudioEditState scaleTrack = new AudioEditState();
            scaleTrack.uri = uri;
            scaleTrack.placeStart = 0.0f;
            scaleTrack.placeEnd = 1.0f;
            scaleTrack.trimStart = f10;
            scaleTrack.trimEnd = f11;
            scaleTrack.lengthMs = i10;
            scaleTrack.volume = defaultScale;
            // Zero flags and channels mean no ramps, so applyFadeVolume leaves the speed factor at
            // 1.
            scaleTrack.flags = 0;
            scaleTrack.channels = 0;
            scaleTrack.pitch = 1.0f;
            arrayList.add(scaleTrack);
        } else {
            AudioEditState scaleTrack2 = (AudioEditState) arrayList.get(0);
            scaleTrack2.trimEnd = f11;
            scaleTrack2.trimStart = f10;
            scaleTrack2.uri = uri;
            scaleTrack2.lengthMs = i10;
        }
        // A reversed setup forces volume to 0.9 even on a clip that already existed.
        if (z10) {
            ((AudioEditState) arrayList.get(0)).volume = 0.9f;
            // Marks the project as reversed; no path here sets it back to false.
            project.reversed = true;
        }
        BaseFragment fragment = this.historyStack.findByType((byte) 12);
        TrimFragment2 trimFragment2 = fragment instanceof TrimFragment2 ? (TrimFragment2) fragment : null;
        if (num == null) {
            num = trimFragment2 != null ? trimFragment2.trackIndex : null;
            setCurrentQuality(num != null ? num.intValue() : getDefaultQuality());
        } else {
            setCurrentQuality(num.intValue());
        }
        if (trimFragment2 != null) {
            Timeline2 project2 = getProject();
            // dirty is set before bindClip so the fragment rebuilds from the updated
            // project.
            trimFragment2.dirty = true;
            trimFragment2.bindClip(project2);
        }
    }

    /**
     * True when the top panel is a timeline or segment panel, the same two panels from which
     * changeTab opens the toolbar.
     */
    public final boolean isEditTab() {
        BaseFragment fragmentPeekValue = this.historyStack.peekValue();
        return (fragmentPeekValue instanceof TimelineFragment) || (fragmentPeekValue instanceof TrimSegmentFragment);
    }

    public final void applyEditsToFragment() {
        // Nothing is rebound when there is no root timeline fragment.
        TimelineFragment timelineFragment = getRootFragment();
        if (timelineFragment != null) {
            timelineFragment.bindMedia(getProject());
        }
    }

    /**
     * Only with the segment panel (type 22) on top: when its slider has a selected item, clears
     * that selection and returns true. Returns false in every other case, so the caller can go on
     * with its own handling.
     */
    public final boolean confirmSelection() {
        TypeStack typeStack = this.historyStack;
        if (typeStack.lastType == 22) {
            BaseFragment currentFragment = typeStack.peekValue();
            TrimSegmentFragment segmentFragment;
            if (currentFragment instanceof TrimSegmentFragment) {
                segmentFragment = (TrimSegmentFragment) currentFragment;
            } else {
                segmentFragment = null;
            }
            if (segmentFragment != null) {
                PlaybackSlider selector = segmentFragment.selector;
                if (selector != null && selector.getSelectedId() != -1) {
                    segmentFragment.selector.clearSelection();
                    return true;
                }
            }
        }
        return false;
    }

    public abstract float getDefaultScale();

    /**
     * Shows the button only when asked to and buttonHidden is false; every other combination hides
     * it.
     */
    public final void setButtonVisible(boolean back) {
        if (!back || this.buttonHidden) {
            this.actionButton.setVisibility(View.GONE);
        } else {
            this.actionButton.setVisibility(View.VISIBLE);
        }
    }

    public abstract void onVideoReady();

    public abstract void setTrackSelection(int track);

    public abstract boolean hasVideoLoaded();

    public abstract void setVolume(float value, boolean resume);

    public abstract int getDefaultQuality();

    /**
     * Creates the project directory under the projects folder, named "P" plus the current time in
     * milliseconds when no name is given. mkdirs also creates missing parents; an existing
     * directory is kept and still becomes outputDir.
     */
    public final void createOutputDir(String name) {
        File dir = new File(StoragePaths.INSTANCE.getProjectsDir(getApplicationContext()),
                name == null ? "P" + Calendar.getInstance().getTimeInMillis() : name);
        dir.mkdirs();
        this.outputDir = dir;
    }

    public abstract void showMediaPicker();

    public abstract float getPlaybackPosition();

    public abstract boolean isPlaying();

    public abstract void onSelectionCleared();

    public abstract void onUndo();

    /** The progress view shows while the player buffers. */
    @Override
    public final boolean isBusy() {
        return this.progressView.getVisibility() == View.VISIBLE;
    }

    /**
     * Slides the video container up by the header's height over 150 ms, makes the bottom container
     * 240 dp plus that height, and hides the header and footer; leaving full screen reverses all
     * three. For example, a 150 px header at a density of 2 gives 480 + 150 = 630 px. The bottom
     * container's layout params must be MarginLayoutParams.
     */
    public final void setFullScreen(boolean fullScreen) {
        ViewPropertyAnimator animator = this.videoContainer.animate().setDuration(150L);
        float translation;
        if (fullScreen) {
            translation = -(float) this.headerView.getHeight();
        } else {
            translation = 0.0f;
        }
        animator.translationY(translation).start();
        ViewGroup.LayoutParams layoutParams = this.bottomContainer.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            params = null;
        }
        int baseHeight = AndroidCompat.dpToPxInt(240);
        int extraHeight;
        if (fullScreen) {
            extraHeight = this.headerView.getHeight();
        } else {
            extraHeight = 0;
        }
        params.height = baseHeight + extraHeight;
        this.bottomContainer.setLayoutParams(params);
        this.headerView.setVisibility(fullScreen ? 8 : 0);
        this.footerView.setVisibility(fullScreen ? 8 : 0);
    }

    /**
     * Sets up per-activity state as soon as the layout is set: the view model, the pinch detector
     * and five result launchers, each with its own ResultHandler code from 0 to 4.
     * DelegateBase.enabled is reset to false here, and saveProject requires it to be false before
     * any save runs.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewModel = (EditorViewModel) new MatrixHelper(this).get(EditorViewModel.class);
        this.scaleDetector = new ScaleGestureDetector(this, new ScaleListener(this));
        DelegateBase.enabled = false;
        ResultContract contract = new ResultContract(1);
        this.galleryLauncher = (LaunchTask) registerResultHandler(new ResultHandler(this, 4), contract);
        ResultContract contract1 = new ResultContract(1);
        this.cameraLauncher = (LaunchTask) registerResultHandler(new ResultHandler(this, 2), contract1);
        ResultContract contract2 = new ResultContract(1);
        this.audioLauncher = (LaunchTask) registerResultHandler(new ResultHandler(this, 1), contract2);
        ResultContract contract3 = new ResultContract(1);
        this.exportLauncher = (LaunchTask) registerResultHandler(new ResultHandler(this, 0), contract3);
        ResultContract contract4 = new ResultContract(1);
        this.saveLauncher = (LaunchTask) registerResultHandler(new ResultHandler(this, 3), contract4);
    }
}
