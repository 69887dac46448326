/*
 * Bottom sheet that lists audio items, with a search field and two buttons: one extracts audio
 * from a video and one imports audio. onCreate reads the launch arguments and onCreateView builds
 * the whole layout in code. onViewCreated then finds those views by id, attaches the adapter and
 * click listeners, starts ItemsLoader in the fragment's coroutine scope and watches the search
 * text. An extraction PlayerController may be held in extractionTask. releaseExtractor frees it,
 * and runs when the view is destroyed and on resume when pendingStop is set.
 */
package app.media;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.App;
import com.talribex.videoeditor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ExtractAudioFragment extends BottomSheetDialogFragmentBase {
    public final androidx.lifecycle.q liveEvents = new androidx.lifecycle.q();
    public Uri inputUri;
    public kotlinx.coroutines.Job mediaSource;
    public TextInputEditText searchInput;
    public RecyclerView resultList;
    /**
     * Parent height read from the "AA" argument. When it is 0 or less, getPeekHeightDp falls back
     * to a fixed height.
     */
    public int parentHeight;
    public LoadingView progressView;
    public float startPosition;
    public float progress;
    public PlayerController extractionTask;
    public float playbackSpeed;
    public int selectedIndex;
    /**
     * A value of -1 means there is no row to refresh. Otherwise onStart refreshes the adapter row
     * one past this value.
     */
    public int pendingPosition;
    public final ToolsAdapter adapter;
    public final ArrayList<AudioItem2> listItems;
    /**
     * When set, releasing the extractor waits until the next onResume.
     */
    public boolean pendingStop;
    public boolean isReady;
    public int extraIndex;
    /**
     * Declared volatile so a write on one thread is seen by reads on another without locking.
     */
    public volatile String searchQuery;
    public float zoomLevel;
    public final CallbackWrapper retryAction;
    public final ActionWrapper textWatcherAction;

    public ExtractAudioFragment() {
        this.adapter = new ToolsAdapter(this);
        this.pendingPosition = -1;
        this.zoomLevel = 1.0f;
        // onCreate overwrites this from the "AD" argument whenever arguments exist.
        this.playbackSpeed = 1.0f;
        this.listItems = new ArrayList<>();
        this.retryAction = new CallbackWrapper(10, this);
        this.textWatcherAction = new ActionWrapper(15, this);
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every launch field keeps its initial value. With arguments, any key
        // missing from the bundle yields 0, 0.0f or null; for example, playbackSpeed becomes 0.0f
        // rather than 1.0f.
        Bundle args = getArguments();
        if (args != null) {
            this.parentHeight = args.getInt("AA");
            this.inputUri = (Uri) Preconditions.getParcelableCompat(args, "AB", Uri.class);
            this.startPosition = args.getFloat("AC");
            this.playbackSpeed = args.getFloat("AD");
            this.selectedIndex = args.getInt("AE");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context ctx = inflater.getContext();

        ConstraintLayout root = new ConstraintLayout(ctx);
        root.setId(R.id.container);

        // Radii come in x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the two top corners are rounded, by 15dp.
        float r = AndroidCompat.dpToPx(15.0f);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadii(new float[]{r,r,r,r,0,0,0,0});
        bg.setColor(ActivityWaitKt.getSheetBackgroundColor());
        root.setBackground(bg);

        root.setLayoutParams(new ConstraintParams(-1,-1));

        // The drag handle is the anchor for both buttons and the progress view, which all sit
        // below it.
        View handle = ActivityWaitKt.createHandleView(ctx);

        MaterialButton extractBtn = MiscUtils.createTextButton(ctx);
        extractBtn.setId(R.id.button);
        extractBtn.setText(R.string.extract_audio_from_video);
        extractBtn.setIconResource(R.drawable.ic_chart_white_med);
        ConstraintParams extractParams = new ConstraintParams(-2, AndroidCompat.dpToPxInt(42));
        extractParams.topToBottom = handle.getId();
        extractParams.startToStart = 0;
        extractParams.setMargins(AndroidCompat.dpToPxInt(8), AndroidCompat.dpToPxInt(4), 0, 0);
        extractBtn.setLayoutParams(extractParams);

        MaterialButton importBtn = MiscUtils.createTextButton(ctx);
        importBtn.setId(R.id.button2);
        importBtn.setText(R.string.import_audio);
        importBtn.setIconResource(R.drawable.ic_directory_white_small);
        ConstraintParams importParams = new ConstraintParams(-2, AndroidCompat.dpToPxInt(42));
        importParams.topToBottom = handle.getId();
        // The extract button is pinned to the start edge and the import button to the end edge, on
        // the same row under the handle.
        importParams.endToEnd = 0;
        importParams.setMargins(0, AndroidCompat.dpToPxInt(4), AndroidCompat.dpToPxInt(8), 0);
        importBtn.setLayoutParams(importParams);

        TextInputEditText searchInput = new TextInputEditText(ctx, null);
        searchInput.setId(R.id.editText);
        searchInput.setTextSize(13);
        searchInput.setTypeface(AppUtils.getIranYekanTypeface(ctx, 0));
        searchInput.setFocusableInTouchMode(true);
        searchInput.setHint(R.string.search);
        searchInput.setTextColor(-1118482);
        MiscUtils.styleEditText(searchInput);
        searchInput.setImeOptions(6);
        searchInput.setInputType(524288);
        searchInput.setMaxLines(1);
        searchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_search_music, 0);
        // software layer on API 27 only
        if (Build.VERSION.SDK_INT == 27) {
            // Any failure from setLayerType is ignored so the view is still built.
            try { searchInput.setLayerType(1, null); } catch (Throwable ignored) {}
        }
        ConstraintParams searchParams = new ConstraintParams(-1, AndroidCompat.dpToPxInt(36));
        // The search field sits under the extract button, and the list sits under the search
        // field.
        searchParams.topToBottom = extractBtn.getId();
        int sm = AndroidCompat.dpToPxInt(8);
        searchParams.setMargins(sm, AndroidCompat.dpToPxInt(8), sm, sm);
        searchInput.setLayoutParams(searchParams);

        RecyclerView recycler = new RecyclerView(ctx, null);
        recycler.setId(R.id.recyclerView);
        // This minimum is replaced by the getPeekHeightDp value in onViewCreated.
        recycler.setMinimumHeight(AndroidCompat.dpToPxInt(210));
        // With clipping off and 48dp of bottom padding, the last rows can scroll up past the
        // padding instead of being cut off at it.
        recycler.setClipToPadding(false);
        recycler.setPadding(0, 0, 0, AndroidCompat.dpToPxInt(48));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(null, 1, false);
        recycler.setLayoutManager(layoutManager);

        // A height of 0 with vertical weight 1 makes the list take the height left below the
        // search field.
        ConstraintParams recyclerParams = new ConstraintParams(-1, 0);
        recyclerParams.topToBottom = searchInput.getId();
        recyclerParams.verticalWeight = 1.0f;
        recyclerParams.setMargins(0, AndroidCompat.dpToPxInt(8), 0, 0);
        recycler.setLayoutParams(recyclerParams);

        LoadingView progress = new LoadingView(ctx);
        progress.setId(R.id.progressView);
        ArcLoadingRenderer loadingRenderer = new ArcLoadingRenderer(ctx);
        loadingRenderer.lineWidth = loadingRenderer.lineWidth;
        loadingRenderer.borderWidth = loadingRenderer.borderWidth;
        loadingRenderer.scale = loadingRenderer.scale;
        loadingRenderer.arrowWidth = loadingRenderer.arrowWidth;
        loadingRenderer.arrowHeight = loadingRenderer.arrowHeight;
        loadingRenderer.mode = 3;
        loadingRenderer.color = -1;
        loadingRenderer.durationMs = 2000;
        loadingRenderer.applySize();
        loadingRenderer.applyColors();
        progress.setLoadingRenderer(loadingRenderer);

        ConstraintParams progressParams = new ConstraintParams(AndroidCompat.dpToPxInt(84), -2);
        progressParams.endToEnd = 0;
        progressParams.startToStart = 0;
        progressParams.topToBottom = handle.getId();
        // The progress view is centered horizontally and placed 72dp below the handle, over the
        // list area.
        progressParams.setMargins(0, AndroidCompat.dpToPxInt(72), 0, AndroidCompat.dpToPxInt(30));
        progress.setLayoutParams(progressParams);

        // Children added later are drawn over earlier ones, so the progress view and the buttons
        // draw above the list.
        root.addView(searchInput);
        root.addView(recycler);
        root.addView(handle);
        root.addView(progress);
        root.addView(extractBtn);
        root.addView(importBtn);
        return root;
    }

    @Override
    public final void onDestroyView() {
        // Observers are removed and the extractor released before super.onDestroyView, while the
        // view lifecycle owner is still available.
        androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
        androidx.lifecycle.q events = this.liveEvents;
        // removes every observer bound to the view's owner
        androidx.lifecycle.q.g("removeObservers");
        events.removeObservers(owner);

        releaseExtractor();
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        // The base onResume only marks the super call as made.
        super.onResume();
        // pendingStop is cleared after the release, so one request causes exactly one release.
        if (this.pendingStop) {
            releaseExtractor();
            this.pendingStop = false;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // For example, pendingPosition 2 refreshes adapter row 3, and -1 refreshes nothing.
        int position = this.pendingPosition;
        if (position >= 0) {
            position++;
            this.adapter.notifyItemChanged(position);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The container around this view is made transparent so the root's rounded top corners
        // show.
        ViewParent parent = view.getParent();
        View parentView = parent instanceof View ? (View) parent : null;
        if (parentView != null) {
            parentView.setBackgroundColor(0);
        }
        // These ids must match the ones set in onCreateView. Otherwise the fields are null and the
        // calls below fail.
        this.searchInput = (TextInputEditText) view.findViewById(R.id.editText);
        this.progressView = (LoadingView) view.findViewById(R.id.progressView);
        this.resultList = (RecyclerView) view.findViewById(R.id.recyclerView);

        RecyclerView recycler = this.resultList;
        // getPeekHeightDp returns pixels, so the list's minimum height is set in pixels.
        recycler.setMinimumHeight(this.getPeekHeightDp());

        RecyclerView recycler2 = this.resultList;
        recycler2.setAdapter(this.adapter);
        FragmentObserver observer = new FragmentObserver(1, this);

        // Both buttons share PickAudioClickListener: 0 marks the extract button and 1 marks the
        // import button.
        view.findViewById(R.id.button).setOnClickListener(new PickAudioClickListener(this, 0));
        view.findViewById(R.id.button2).setOnClickListener(new PickAudioClickListener(this, 1));

        androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
        androidx.lifecycle.q events = this.liveEvents;
        // Bound to the view lifecycle owner, which matches the removal in onDestroyView.
        events.t(owner, observer);

        Context ctx = null;
        // requireHostContext throws IllegalStateException when there is no host context.
        // App.instance is then used for loading instead.
        try {
            ctx = requireHostContext();
        } catch (IllegalStateException ignored) {
        }
        if (ctx == null) {
            ctx = App.instance;
        }
        // ItemsLoader runs in this fragment's scope with the context resolved above.
        CoroutineLauncher.launch(ScopeUtils.scopeOf(this), null, new ItemsLoader(null, this, ctx), 3);

        TextInputEditText input = this.searchInput;
        input.addTextChangedListener(new ForwardingTextWatcher(this, 2));
    }

    @Override
    public final int getPeekHeightDp() {
        // Returns pixels: three quarters of parentHeight, capped at 475dp. At density 2,
        // parentHeight 800 gives min(950, 600) = 600, and parentHeight 0 gives min(950, 1000) =
        // 950.
        int maxHeight = AndroidCompat.dpToPxInt(475);
        int dynamicHeight = this.parentHeight > 0
                ? (this.parentHeight * 3) / 4
                : AndroidCompat.dpToPxInt(500);
        return Math.min(maxHeight, dynamicHeight);
    }

    public final void releaseExtractor() {
        // The listener is cleared before release. Any exception is swallowed. If release throws,
        // extractionTask keeps its value and the next call tries again.
        try {
            PlayerController extractor = this.extractionTask;
            if (extractor != null) {
                extractor.listener = null;
                extractor.release(false);
                this.extractionTask = null;
            }
        } catch (Exception ignored) {}
    }
}
