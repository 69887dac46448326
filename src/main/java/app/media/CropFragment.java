/*
 * Drives the crop step of the trim screen for the selected track. onViewCreated switches the
 * preview renderer to mode 1, hides the video container's other children, adds a CropOverlay, and
 * then initializes crop state at once or after the container relayouts to the track's aspect
 * ratio. initCropState restores the saved ratio choice and crop rectangle, ordering the
 * rectangle's axes by rotation. onBackPressed shows a confirm dialog when any overlay edge moved
 * more than 0.01. onClosed undoes the setup and releases the GL renderer.
 */
package app.media;

import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;

public final class CropFragment extends TrimActivityFragment {
    /**
     * Built once with the fragment; initCropState fills its items and selection before it is
     * attached to ratioList.
     */
    public final OptionsAdapter ratioAdapter = new OptionsAdapter((Invokable) new ActionHandler(8, this));
    /**
     * onBackPressed checks for unsaved edits only while this stays true.
     */
    public boolean changesPending = true;
    public CropOverlay cropView;
    public RecyclerView ratioList;
    /**
     * Index into the project's per-track lists (indices, curves, rotations), copied from the
     * activity's selection when the view is created.
     */
    public int trackIndex;
    public ImageView confirmButton;
    /**
     * Filled by EditorUtils.hideOtherChildren when the overlay is added, then handed to
     * EditorUtils.showViews in onClosed so the same views are shown again.
     */
    public final ArrayList overlayViews = new ArrayList();

    @Override
    public final boolean onBackPressed(TrimActivity activity) {
        if (changesPending && cropView != null) {
            CropOverlay overlay = cropView;
            // No prompt while the overlay is animating or showing its grid.
            if (overlay.animator == null && !overlay.showGrid) {
                RectF rectF = overlay.getResultRect();
                // Each edge uses a 0.01 tolerance: a left edge of 0.100 against 0.105 differs by
                // 0.005 and does not count, while 0.100 against 0.120 differs by 0.02 and does.
                if (Math.abs(rectF.left - overlay.initialRect.left) > 0.01 || Math.abs(rectF.top - overlay.initialRect.top) > 0.01 || Math.abs(rectF.right - overlay.initialRect.right) > 0.01 || Math.abs(rectF.bottom - overlay.initialRect.bottom) > 0.01) {
                    Context context = getContext();
                    // Without a context no dialog can be built, so control falls through to return
                    // false and the back press proceeds.
                    if (context != null) {
                        String[] options = new String[]{getString(R.string.ignore), getString(R.string.return_to)};

                        ActionDispatcher actionDispatcher = new ActionDispatcher(this, 2, activity);
                        new MessageDialog(context, null, getString(R.string.ignore_changes), options, actionDispatcher, null, null, 224).show();
                        // Consumes the back press; the dialog's dispatcher handles the user's
                        // choice.
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TrimActivity activity = getTrimActivity();
        int selectedIndex = activity.selectedIndex;
        this.trackIndex = selectedIndex;
        GlPreview glPreview = activity.timeline;
        GlSurface renderer = glPreview.getRenderer();
        int renderMode = 1;
        // Mode 1 holds only while cropping; onClosed sets it back to 0.
        renderer.renderMode = renderMode;
        CropOverlay overlay = new CropOverlay(activity);
        View localView = activity.videoContainer;
        // Container touches go to the dispatcher until onClosed clears the listener.
        localView.setOnTouchListener(new TouchDispatcher(2, this));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        // 17 is Gravity.CENTER, and -1 for both sizes is MATCH_PARENT.
        params.gravity = 17;
        overlay.setLayoutParams(params);
        activity.hideControls();
        AspectRatioFrameLayout container = activity.videoContainer;
        ArrayList overlays = this.overlayViews;
        EditorUtils.hideOtherChildren(container, overlays, -2);
        ViewGroup viewGroup = activity.videoContainer;
        viewGroup.addView(overlay);
        this.cropView = overlay;

        AnimatedFrames project = activity.project;
        float srcAspectRatio = project.getAspectRatio(this.trackIndex);
        AspectRatioFrameLayout aspectRatioFrameLayout = activity.videoContainer;
        // Exact float comparison: when the container already has the track's ratio no relayout
        // follows, so state is set up now.
        if (aspectRatioFrameLayout.aspectRatio == srcAspectRatio) {
            initCropState(activity);
        } else {
            TrimLayoutListener listener = new TrimLayoutListener(activity, this);
            AspectRatioFrameLayout layout = activity.videoContainer;
            // The listener is registered before setAspectRatio so it does not miss the layout
            // change that call triggers.
            layout.addOnLayoutChangeListener(listener);
            AspectRatioFrameLayout aspectRatioFrameLayout2 = activity.videoContainer;
            aspectRatioFrameLayout2.setAspectRatio(srcAspectRatio);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        ConstraintLayout rootLayout = new ConstraintLayout(context);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        RecyclerView rv = new RecyclerView(context, null);
        int recyclerId = R.id.recyclerView;
        rv.setId(recyclerId);
        rv.setNestedScrollingEnabled(false);
        // Orientation 0 is horizontal, not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(null, 0, false);
        rv.setLayoutManager(manager);
        // Full width and 100 dp tall, anchored to the parent's top.
        ConstraintParams topParams = new ConstraintParams(-1, AndroidCompat.dpToPxInt(100));
        topParams.topToTop = 0;
        rv.setLayoutParams(topParams);
        this.ratioList = rv;

        ImageView button = ViewFactory.createImageButton(context);
        confirmButton = button;
        int id = R.id.button;
        button.setId(id);
        button.setImageResource(R.drawable.ic_text_ok);
        button.setColorFilter(-10879049);

        // confirmButton is never added to rootLayout directly; it is passed to createLabel with
        // the label text.
        View cropLabel = ViewFactory.createLabel(context, R.string.crop, null, button, 4);
        int viewId = R.id.view;
        cropLabel.setId(viewId);

        RecyclerView ratioListView = ratioList;
        rootLayout.addView(ratioListView);
        rootLayout.addView(cropLabel);

        return rootLayout;
    }

    @Override
    public final void onClosed(VideoEditorActivity activity) {
        // onClosed expects a TrimActivity: typedActivity is dereferenced below without a null
        // check.
        TrimActivity typedActivity = activity instanceof TrimActivity ? (TrimActivity) activity : null;

        CropOverlay overlay = this.cropView;
        if (overlay != null) {
            ArrayList arrayList = this.overlayViews;

            View view = typedActivity.videoContainer;
            // Removal is posted rather than done now, so the overlay is detached on a later pass
            // of the view's message queue.
            view.post(new RemoveViewTask(typedActivity, (ViewGroup) view, overlay, 5));

            view = typedActivity.videoContainer;
            view.setOnTouchListener(null);

            view = typedActivity.videoContainer;
            view.setEnabled(true);

            EditorUtils.showViews(typedActivity, arrayList);
            typedActivity.showControls();
        }

        // Cleared unconditionally, so a repeated onClosed skips the view restore but still resets
        // aspect ratio and renderer.
        this.cropView = null;
        AspectRatioFrameLayout container = activity.videoContainer;
        AnimatedFrames project = typedActivity.project;
        // Restores the project's overall aspect, not the per-track ratio used while cropping.
        container.setAspectRatio(project.getAspect());

        GlPreview preview = typedActivity.timeline;
        preview.getRenderer().renderMode = 0;

        GlPreview preview2 = typedActivity.timeline;
        GlSurface renderer = preview2.getRenderer();
        GlRenderer glRenderer = renderer.glRenderer;
        // Nulling the field after release keeps a later close from releasing the same renderer
        // again.
        if (glRenderer != null) {
            glRenderer.release(true);
            renderer.glRenderer = null;
        }
        activity.updateWatermark();
    }

    public final void initCropState(TrimActivity activity) {
        OptionsAdapter adapter = this.ratioAdapter;
        // The saved index read next indexes these items at the setFreeForm step, so it must be
        // within the list just added.
        adapter.addRatioItems(activity, true);
        AnimatedFrames project = activity.project;
        int ratioIndex = ((Number) project.indices.get(this.trackIndex)).intValue();
        adapter.selectedIndex = ratioIndex;
        // Scrolls two positions before the selection so it is not at the left edge: a saved index
        // of 6 scrolls to position 4, while indices 0 to 3 cause no scroll.
        if (ratioIndex > 3) {
            RecyclerView rvRatios = this.ratioList;
            rvRatios.getLayoutManager().scrollToPosition(adapter.selectedIndex - 2);
        }
        CropOverlay overlay = this.cropView;
        if (overlay != null) {
            AnimatedFrames project2 = activity.project;
            CurvePoints curve = (CurvePoints) project2.curves.get(this.trackIndex);
            RectF initialRect = overlay.getInitialRect();
            AnimatedFrames project3 = activity.project;
            int rotation = ((Number) project3.rotations.get(this.trackIndex)).intValue();
            // a quarter turn swaps the horizontal and vertical bounds
            boolean swapped = true;
            // A rotation of 90 gives 90 % 180 = 90, so swapped stays true; 180 or 0 gives 0, so it
            // becomes false; -90 also gives a nonzero remainder and counts as swapped.
            if ((rotation % 180) == 0) {
                swapped = false;
            }
            float[] values = curve.values;
            if (swapped) {
                // RectF.set takes left, top, right, bottom, so with a quarter turn start and end
                // bound the horizontal axis; unrotated, values[5] and the span do.
                initialRect.set(curve.getStart(), values[5], curve.getEnd(), curve.getSpan());
            } else {
                initialRect.set(values[5], curve.getStart(), curve.getSpan(), curve.getEnd());
            }
            // Ratio item 0 is the free-form choice.
            overlay.setFreeForm(adapter.selectedIndex == 0);
            overlay.setInitialAspectRatio(((LabelEntry) adapter.items.get(adapter.selectedIndex)).value);
            int width = overlay.getWidth();
            int height = overlay.getHeight();
            // Before the overlay is measured both sizes are 0 and the corner layout is skipped.
            if (width > 0 && height > 0) {
                overlay.layoutCorners(width, height);
            }
        }
        RecyclerView rvRatios2 = this.ratioList;
        // Attached only after items and selection are set, so the first bind shows the restored
        // choice.
        rvRatios2.setAdapter(adapter);
        View confirmBtn = this.confirmButton;
        confirmBtn.setOnClickListener(new ClickDispatcher(7, this));
    }
}
