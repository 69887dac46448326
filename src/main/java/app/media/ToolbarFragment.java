/*
 * Builds a row of six buttons above a frame container and swaps a child panel fragment into that
 * frame as tabs are chosen. onViewCreated reads the activity's selection and history to set each
 * button's image, listener, alpha and enabled state, then opens the starting tab with selectTab
 * and finishes with updateButtons. Tab i uses buttons[i+1]; tab 0 shows FilePicker, tab 1
 * EditorTabsFragment, and any other tab SlideController. On close, prepareHost removes or
 * deselects the selected overlay and restores the activity's controls.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.StoryStickerActivity;

import java.util.ArrayList;

public final class ToolbarFragment extends EditorFragmentBase {
    /**
     * Frame that receives the tab panels; its id must be non-zero for selectTab's transaction.
     */
    public FrameLayout container;
    /**
     * Last panel added by selectTab; prepareHost cancels its animation when it is an
     * EditorTabsFragment.
     */
    public BaseFragment currentPanel;
    /**
     * Toolbar buttons in left-to-right child order, indices 0 to 5; filled once in onViewCreated
     * and read by index everywhere else.
     */
    public final ArrayList buttons = new ArrayList();
    /**
     * Tab shown now, or -1 before the first selectTab.
     */
    public int selectedIndex = -1;
    /**
     * Passed to ExportHelper.hideOtherChildren in updateButtons and to ExportHelper.showViews in
     * prepareHost, so both calls work on the same list.
     */
    public final ArrayList tabList = new ArrayList();

    @Override
    public final void onStart() {
        super.onStart();
        DialogHost dialogHost = getHostActivity();
        if (dialogHost instanceof VideoEditorActivity) {
            VideoEditorActivity videoEditorActivity = (VideoEditorActivity)dialogHost;
            // updateWatermark runs only when the history stack has no entry of type 22;
            // onViewCreated uses the same check to lock the time button.
            if (videoEditorActivity.historyStack.findByType((byte)22) == null) {
                videoEditorActivity.updateWatermark();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.container = (FrameLayout)view.findViewById(R.id.fContainer);
        LinearLayout viewGroup = (LinearLayout)view.findViewById(R.id.mContainer);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            // A child that is not a BaseView is stored as null, so list indices still match child
            // positions.
            this.buttons.add(child instanceof BaseView ? (BaseView)child : null);
        }

        EditorActivity activity = this.getEditorActivity();
        boolean on = activity.hasSelection();
        boolean bubble = activity instanceof StoryStickerActivity;
        boolean locked;
        int sPos;
        boolean hasFormatting;
        // Three cases set the starting state: a StoryStickerActivity, a selected item, or no
        // selection; locked and hasFormatting then decide how updateButtons treats buttons 0 and
        // 2.
        if (bubble) {
            locked = false;
            sPos = 0;
            hasFormatting = true;
        } else if (on) {
            // With a selection, hasFormatting holds only for a ShadowStyle and locked only for an
            // IconItem, so other item types get both false.
            hasFormatting = activity.getSelectedItem() instanceof ShadowStyle;
            locked = activity.getSelectedItem() instanceof IconItem;
            sPos = 0;
        } else {
            locked = false;
            hasFormatting = true;
            sPos = 1;
        }
        boolean timeLocked = activity.historyStack.findByType((byte)22) != null;

        BaseView b0 = (BaseView)this.buttons.get(0);
        b0.setScaleType(ImageView.ScaleType.FIT_START);
        b0.setOnClickListener(new FragmentClickListener(locked, this));

        BaseView b1 = (BaseView)this.buttons.get(2);
        b1.setImageResource(R.drawable.ic_text_anim);
        // Opens tab 1, which highlights this button (buttons[2]).
        b1.setOnClickListener(new ToolbarClickListener(this, 0));
        b1.setAlpha(0.5f);
        b1.setEnabled(true);

        BaseView b08 = (BaseView)this.buttons.get(1);
        b08.setImageResource(R.drawable.ic_text_color);
        // Opens tab 0 and highlights this button; without a selection it is left faint at 0.05 and
        // disabled.
        b08.setOnClickListener(new ToolbarClickListener(this, 1));

        if(on){
            b08.setAlpha(0.5f);
            b08.setEnabled(true);
        }else{
            b08.setAlpha(0.05f);
            b08.setEnabled(false);
        }
        ((BaseView)this.buttons.get(3)).setVisibility(View.GONE);

        BaseView b2 = (BaseView)this.buttons.get(4);
        b2.setImageResource(R.drawable.ic_text_time);
        // Opens tab 3; alpha 0 hides it when the history lock is set, and otherwise it follows the
        // selection as buttons[1] does.
        b2.setOnClickListener(new ToolbarClickListener(this, 2));

        if(timeLocked){
            b2.setAlpha(0);
            b2.setEnabled(false);
        }else if(on){
            b2.setAlpha(0.5f);
            b2.setEnabled(true);
        }
        else{
            b2.setAlpha(0.05f);
            b2.setEnabled(false);
        }

        BaseView b3 = (BaseView)this.buttons.get(5);
        b3.setImageResource(R.drawable.ic_text_ok);
        b3.setColorFilter(-10879049);
        b3.setScaleType(ImageView.ScaleType.FIT_END);
        b3.setOnClickListener(new FragmentClickListener(this,timeLocked,1));
        // Without a selection, buttons[5] is hidden and disabled.
        if(!on){
            b3.setAlpha(0);
            b3.setEnabled(false);
        }
        // Runs after the 0.5 alphas above, so the starting tab's button ends at full alpha instead
        // of being overwritten.
        this.selectTab(sPos,false);
        // Runs after selectTab and sets buttons[0], which selectTab never touches because it uses
        // index + 1.
        updateButtons(activity,on,hasFormatting,locked);

        // A StoryStickerActivity hides buttons[5] even when there is a selection, and removes
        // buttons 2 and 4 from the layout, overriding the visibility that updateButtons gave
        // buttons[2].
        if(bubble){

            View b3b = (View)this.buttons.get(5);
            b3b.setAlpha(0);
            b3b.setEnabled(false);
            ((BaseView)this.buttons.get(2)).setVisibility(View.GONE);
            ((BaseView)this.buttons.get(4)).setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Context context = layoutInflater.getContext();
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        constraintLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // 42 dp is the row height, the width of each middle button, and the frame's top margin.
        int dpToPxInt = AndroidCompat.dpToPxInt(42);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.mContainer);
        // 0 is View.LAYOUT_DIRECTION_LTR, which keeps the button indices matching their screen
        // positions in any locale.
        linearLayout.setLayoutDirection(0);
        linearLayout.setBackgroundColor(-14538198);
        int dpToPxInt2 = AndroidCompat.dpToPxInt(13);
        int dpToPxInt3 = AndroidCompat.dpToPxInt(12);
        for (int i = 0; i < 6; i++) {
            // The end buttons (0 and 5) get width 0 and weight 1 to share the leftover width, with
            // a 12 dp margin on their inner side; the four middle buttons are 42 dp wide.
            boolean z = i == 5 || i == 0;
            BaseView baseView = new BaseView(context);
            baseView.setPadding(dpToPxInt2, dpToPxInt2, dpToPxInt2, dpToPxInt2);
            baseView.setBackground(MiscUtils.getSelectableBackground(context));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(z ? 0 : dpToPxInt, -1);
            if (z) {
                layoutParams.weight = 1.0f;
                if (i == 0) {
                    layoutParams.setMargins(0, 0, dpToPxInt3, 0);
                } else {

                    layoutParams.setMargins(dpToPxInt3, 0, 0, 0);
                }
            }
            baseView.setLayoutParams(layoutParams);
            linearLayout.addView(baseView);
        }
        ConstraintParams constraintParams = new ConstraintParams(-1, dpToPxInt);
        constraintParams.topToTop = 0;
        linearLayout.setLayoutParams(constraintParams);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.fContainer);
        ConstraintParams constraintParams2 = new ConstraintParams(-1, -1);
        // The 42 dp top margin matches the row height.
        constraintParams2.topToBottom = linearLayout.getId();
        constraintParams2.setMargins(0, dpToPxInt, 0, 0);
        frameLayout.setLayoutParams(constraintParams2);
        constraintLayout.addView(linearLayout);
        constraintLayout.addView(frameLayout);
        return constraintLayout;
    }

    @Override
    public final void onClosed(VideoEditorActivity context) {
        prepareHost(context);
    }


    /**
     * TextUtils.isEmpty treats null and "" alike, so a ShadowStyle with no font name is removed
     * instead of deselected. Controls and the tabList views are shown again in every case, and
     * saveOnDestroy is set.
     */
    public final void prepareHost(VideoEditorActivity videoEditorActivity) {
        if (videoEditorActivity.hasSelection()) {
            Overlay overlay = videoEditorActivity.getSelectedItem();
            if (overlay instanceof ShadowStyle && TextUtils.isEmpty(((ShadowStyle)overlay).fontName)) {
                videoEditorActivity.removeOverlay(overlay.type, false);
            } else {
                // Cancels any running animation in the tab panel before the selection is cleared;
                // selectedId is reset to -1 only after findTimelineView has used it.
                EditorTabsFragment editorTabsFragment = this.currentPanel instanceof EditorTabsFragment ? (EditorTabsFragment)this.currentPanel : null;
                if (editorTabsFragment != null) {
                    editorTabsFragment.cancelAnimation();
                }
                videoEditorActivity.findTimelineView(videoEditorActivity.selectedId).setEditMode(false);
                videoEditorActivity.selectedId = -1;
            }
        }
        videoEditorActivity.showControls();
        ExportHelper.showViews(videoEditorActivity, this.tabList);
        this.saveOnDestroy = true;
    }

    /**
     * Does nothing when index is already selected and forceReload is false, when there is no
     * editor activity, or when index is above 0 and nothing is selected. For example, moving from
     * tab 1 to tab 3 drops buttons[2] to 0.5 and raises buttons[4] to 1.
     */
    public final void selectTab(int index, boolean forceReload) {
        if (this.selectedIndex != index || forceReload) {
            EditorActivity editorActivity = this.getEditorActivity();
            if (editorActivity != null) {
                if (index <= 0 || editorActivity.hasSelection()) {
                    int previousIndex = this.selectedIndex;
                    // Skipped on the first call, while selectedIndex is still -1.
                    if (previousIndex >= 0) {
                        View previous = (View)this.buttons.get(previousIndex + 1);
                        // The previous button is re-enabled at 0.5, whatever state it had before.
                        previous.setAlpha(0.5f);
                        previous.setEnabled(true);
                    }
                    View selected = (View)this.buttons.get(index + 1);
                    selected.setAlpha(1.0f);
                    selected.setEnabled(true);
                    DialogHost dialogHost = this.getHostActivity();
                    if (dialogHost instanceof VideoEditorActivity) {
                        // Tab 3 clears buttonHidden and unlocks the activity; every other tab
                        // hides the activity's controls.
                        if (index == 3) {
                            ((VideoEditorActivity)dialogHost).buttonHidden = false;
                            ((VideoEditorActivity)dialogHost).setLocked(false);
                        } else {
                            ((VideoEditorActivity)dialogHost).hideControls();
                        }
                    }
                    // Tab 0 gets FilePicker, tab 1 EditorTabsFragment, and any other index
                    // SlideController.
                    BaseFragment fragment = index != 0 ? (index != 1 ? new SlideController() : new EditorTabsFragment()) : new FilePicker();
                    ChildFragmentManager childManager = this.getChildManager();
                    FragmentTransactionBuilder transactionBuilder = new FragmentTransactionBuilder(childManager);
                    FrameLayout frameLayout = this.container;
                    int containerViewId = frameLayout.getId();
                    // A frame without an id throws IllegalArgumentException here, before commit,
                    // leaving selectedIndex and currentPanel unchanged.
                    if (containerViewId == 0) {
                        throw new IllegalArgumentException("Must use non-zero containerViewId");
                    }
                    transactionBuilder.addOperation(containerViewId, fragment, null, 2);
                    transactionBuilder.setPrimaryFragment(fragment);
                    transactionBuilder.commit();
                    // These are updated only after commit, so a throw above keeps the old tab
                    // state.
                    this.currentPanel = fragment;
                    this.selectedIndex = index;
                }
            }
        }
    }

    /**
     * z is whether there is a selection, z2 the hasFormatting flag and z3 the locked flag from
     * onViewCreated. With a selection, the selected timeline view loses its child selection, is
     * made visible, and its id is passed to hideOtherChildren; with none, -2 is passed.
     */
    public final void updateButtons(EditorActivity editorActivity, boolean z, boolean z2, boolean z3) {
        int typeId = -2;
        if (z) {
            StickerView stickerView = editorActivity.findTimelineView(editorActivity.selectedId);
            stickerView.setChildSelected(false);
            stickerView.setVisibility(View.VISIBLE);
            typeId = stickerView.getId();
        }
        if (z) {
            // buttons[0] is shown fully only for a selection that has formatting or is locked.
            if (z2 || z3) {
                View view = (View)this.buttons.get(0);
                view.setAlpha(1.0f);
                view.setEnabled(true);
                ((BaseView)this.buttons.get(2)).setVisibility(z3 ? View.GONE : View.VISIBLE);
                ((BaseView)this.buttons.get(0)).setImageResource(z3 ? R.drawable.ic_border_menu : R.drawable.ic_text_keyboard);
                // When locked, buttons[2] is removed and buttons[0] uses the border-menu image;
                // otherwise buttons[2] is visible and buttons[0] shows the keyboard image.
                AspectRatioFrameLayout aspectRatioFrameLayout = editorActivity.videoContainer;
                ExportHelper.hideOtherChildren(aspectRatioFrameLayout, this.tabList, typeId);
                return;
            }
        }

        // Reached with no selection, or with a selection that is neither formatted nor locked;
        // buttons[0] is then hidden at alpha 0.
        View view = (View)this.buttons.get(0);
        view.setAlpha(0);
        view.setEnabled(false);
        ((BaseView)this.buttons.get(2)).setVisibility(z3 ? View.GONE : View.VISIBLE);
        ((BaseView)this.buttons.get(0)).setImageResource(z3 ? R.drawable.ic_border_menu : R.drawable.ic_text_keyboard);
        AspectRatioFrameLayout aspectRatioFrameLayout = editorActivity.videoContainer;
        ExportHelper.hideOtherChildren(aspectRatioFrameLayout, this.tabList, typeId);
    }
}
