/*
 * Shared base for editor screens: it binds the common views once the layout is set, tracks the
 * selected overlay by id, and keeps the timeline's StickerViews plus a stack whose bottom entry is
 * the root fragment. Subclasses supply the project, saving and exit. Editing text needs the
 * selected overlay and its StickerView together, so both must exist for selectedId. The banner is
 * added only while its container is empty, and it pushes the video down to make room.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.talribex.videoeditor.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Stack;
import java.util.WeakHashMap;
import kotlin.coroutines.Continuation;

public abstract class EditorActivity extends BaseActivity {
    public View backButton;
    public FrameLayout adContainer;
    public AspectRatioFrameLayout videoContainer;
    public ConstraintLayout contentLayout;
    public FragmentContainerView bottomContainer;
    public TextView saveText;
    /**
     * -1 means nothing is selected; hasSelection and getSelectedItem both work from this id, which
     * is also matched against each StickerView's view id.
     */
    public int selectedId = -1;
    public final ArrayList<StickerView> timelineViews = new ArrayList<>();
    public final TypeStack historyStack = new TypeStack();
    public ChildFragmentManager fragments;

    public abstract void exitEditor();

    public abstract Timeline2 getProject();

    public final Timeline2 getTimeline() {
        return getProject();
    }

    /**
     * Built on the first call around the support fragment manager, then reused.
     */
    public final ChildFragmentManager getChildFragmentManager() {
        if (fragments == null) {
            fragments = new ChildFragmentManager(getSupportFragmentManager());
        }
        return fragments;
    }

    public abstract void saveProject(Uri p0, boolean p1);

    public final Overlay getSelectedItem() {
        return getProject().getOverlayById(this.selectedId);
    }

    public final boolean hasSelection() {
        return this.selectedId != -1;
    }

    /** True while the preview is loading its video; an editor without a video preview never is. */
    public boolean isBusy() {
        return false;
    }

    public final void editSelectedText() {
        // Expects a StickerView with the selected id in timelineViews; if its first child is not a
        // TextView the edit ends without a dialog.
        View child = findTimelineView(this.selectedId).getChildAt(0);
        TextView textView = child instanceof TextView ? (TextView) child : null;
        if (textView == null) {
            return;
        }

        // The selected overlay must be a ShadowStyle for this cast to hold.
        ShadowStyle shadowStyle = (ShadowStyle) getSelectedItem();
        String hintText = getString(R.string.your_text);
        CharSequence text = textView.getText();
        // Text that is null or still equals the your_text placeholder opens the dialog with null,
        // so the placeholder is never edited as real text.
        String current = (text == null || (text.toString() == null || text.toString().equals(hintText))) ? null : text.toString();

        String initial;
        if (shadowStyle.padding > 0.001f) {
            initial = current != null ? TextUtil.replaceAll(current, "\u0640", "") : null;
        } else {
            initial = current;
        }

        new TextInputDialog(this, initial, textView.getTypeface(), 0, new DispatchFunction(this, 1)).show();
    }

    /**
     * Linear scan that returns the first view whose id matches, or null when none does.
     */
    public final StickerView findTimelineView(int id) {
        ArrayList views = this.timelineViews;
        for (int i = 0; i < views.size(); i++) {
            if (((StickerView) views.get(i)).getId() == id) {
                return (StickerView) views.get(i);
            }
        }
        return null;
    }

    public final TimelineFragment getRootFragment() {
        Object currentFragment;
        // Stack.get(0) is the oldest entry, so the root is whatever was pushed first; an empty
        // stack or a bottom entry that is not a TimelineFragment gives null.
        Stack fragmentStack = this.historyStack.valueStack;
        if (fragmentStack.size() > 0) {
            currentFragment = fragmentStack.get(0);
        } else {
            currentFragment = null;
        }
        if (currentFragment instanceof TimelineFragment) {
            return (TimelineFragment) currentFragment;
        }
        return null;
    }

    public void bindViews() {
        this.contentLayout = (ConstraintLayout) findViewById(R.id.content);
        this.videoContainer = (AspectRatioFrameLayout) findViewById(R.id.vContainer);
        this.bottomContainer = (FragmentContainerView) findViewById(R.id.bContainer);
        this.backButton = findViewById(R.id.ivBack);
        this.saveText = (TextView) findViewById(R.id.tvSave);
        this.adContainer = (FrameLayout) findViewById(R.id.aContainer);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Drops the saved fragment and saved-state registry entries, so a recreated activity does
        // not restore them from this bundle.
        bundle.remove("android:fragments");
        bundle.remove("androidx.lifecycle.BundlableSavedStateRegistry.key");
    }

    @Override
    public void setContentView(View view) {
        setTheme(R.style.AppTheme);
        super.setContentView(view);
        // The views exist only after super.setContentView, so binding has to follow it.
        bindViews();
        FragmentContainerView bContainer = this.bottomContainer;
        ComponentDispatcher insetsListener = new ComponentDispatcher(11, this);
        WeakHashMap viewMap = ViewSupport.viewMap;
        ViewInsetsSupport.setOnApplyWindowInsetsListener(bContainer, insetsListener);
        // The layout listener is added only while AppUtils3.mediaFlag is false, and the consent
        // task starts only when the consent state is not yet initialized.
        if (!AppUtils3.mediaFlag) {
            ConstraintLayout content = this.contentLayout;
            Preconditions.addLayoutListener(content, new DispatchFunction(this, 0));
        }
        if (!ConsentState.INSTANCE.initialized) {
            TaskRunner2.launch(this, null, new ListMerger(ConsentState.INSTANCE, this, (Continuation) null), 3);
        }
    }

    public void showAd() {
        FrameLayout aContainer = this.adContainer;
        // A child in the container means a banner is already there, so repeated calls add nothing.
        if (aContainer.getChildCount() != 0) {
            return;
        }
        FrameLayout aContainer2 = this.adContainer;
        aContainer2.setVisibility(View.VISIBLE);
        AdView adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-" + com.talribex.videoeditor.raw.a.c((byte) 10));
        adView.setAdSize(AdSize.BANNER);
        // -2 is WRAP_CONTENT and gravity 1 is CENTER_HORIZONTAL, so the banner is centred at its
        // own size.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 1;
        adView.setLayoutParams(layoutParams);
        FrameLayout aContainer3 = this.adContainer;
        aContainer3.addView(adView);
        AspectRatioFrameLayout vContainer = this.videoContainer;
        ViewGroup.MarginLayoutParams vParams = (ViewGroup.MarginLayoutParams) vContainer.getLayoutParams();
        // The video's top margin becomes 116 dp plus 48 dp, 164 dp in all, with each part
        // converted to pixels separately.
        vParams.topMargin = DensityUtil.dpToPxInt(116) + DensityUtil.dpToPxInt(48);
        AspectRatioFrameLayout vContainer2 = this.videoContainer;
        vContainer2.setLayoutParams(vParams);
        TaskRunner2.launch(this, null, new DelayedCallbackTask(this, adView, (Continuation) null), 3);
    }
}
