/*
 * Handles clicks from a TrimSegmentFragment, with action choosing one of four responses. Action 0
 * opens a full-window translucent dialog with duplicate and split buttons that fade in above the
 * editor's bottom container. Both buttons route their clicks through a shared ActionHandler of
 * kind 11. Action 1 opens the tab for the overlay selected in the fragment's selector. Action 2
 * shows a TextInputDialog backed by an EditorActionHandler, and any other value calls
 * showBottomSheet(false, false).
 */
package app.media;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;
import com.google.android.material.button.MaterialButton;

public final class StickerActionClickListener implements View.OnClickListener {
    public final int action;
    public final TrimSegmentFragment owner;

    public StickerActionClickListener(TrimSegmentFragment owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TrimSegmentFragment fragment = this.owner;
                EditorActivity activity = fragment.getEditor();
                // Without an editor the click does nothing.
                if (activity != null) {
                    // One handler is shared by both buttons; their listeners differ only by index
                    // 0 or 1.
                    ActionHandler callback = new ActionHandler(11, fragment);

                    Dialog fullscreenFragment = new Dialog(activity, R.style.TranslucentDialogThemeAnimFree);

                    View bottomContainer = activity.bottomContainer;

                    ViewGroup.LayoutParams bottomLayoutParams = bottomContainer.getLayoutParams();
                    ViewGroup.MarginLayoutParams bottomMargin = bottomLayoutParams instanceof ViewGroup.MarginLayoutParams
                            ? (ViewGroup.MarginLayoutParams) bottomLayoutParams
                            : null;

                    // The bottom container's bottom margin, or 0 when its params carry no margins,
                    // is added to the lower button's offset.
                    int i4 = bottomMargin != null ? bottomMargin.bottomMargin : 0;

                    // Construct layouts and style widgets...
                    ConstraintLayout root = new ConstraintLayout(activity);
                    root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

                    int radius = AndroidCompat.dpToPxInt(8);
                    int margin = AndroidCompat.dpToPxInt(24);
                    int padding = AndroidCompat.dpToPxInt(16);
                    float dist = AndroidCompat.dpToPx(24.0f);

                    // Build primary overlay action button
                    MaterialButton copyButton = new MaterialButton(activity, null, R.style.Widget_MaterialComponents_Button_OutlinedButton);
                    copyButton.setId(R.id.button1);
                    copyButton.setText(R.string.duplicate_sticker);
                    copyButton.setTypeface(AppUtils.getIranYekanTypeface(activity, 2));
                    copyButton.setTextSize(16.0f);
                    copyButton.setStrokeWidth(AndroidCompat.dpToPxInt(1));
                    copyButton.setStrokeColor(ColorStateList.valueOf(-13619152));
                    copyButton.setBackgroundTintList(ColorStateList.valueOf(-1118482));
                    copyButton.setTextColor(-13619152);
                    copyButton.setIconResource(R.drawable.ic_layer_copy);
                    copyButton.setIconGravity(1);
                    copyButton.setIconTint(ColorStateList.valueOf(-13619152));
                    copyButton.setMaxLines(1);
                    copyButton.setCornerRadius(radius);
                    copyButton.setMinWidth(AndroidCompat.dpToPxInt(100));
                    copyButton.setMinHeight(0);
                    // Both buttons start fully transparent and 24dp below their laid-out position;
                    // they are animated into place once the dialog shows.
                    copyButton.setAlpha(0.0f);
                    copyButton.setTranslationY(dist);
                    copyButton.setRippleColor(ColorStateList.valueOf(-13619152));
                    copyButton.setPadding(padding, padding, padding, padding);
                    
                    // The duplicate button sits 64dp plus that margin above the bottom; e.g. with
                    // 64dp at 168px and a 20px margin it is 188px.
                    int btn1Margin = AndroidCompat.dpToPxInt(64) + i4;
                    ConstraintParams btnParams1 = new ConstraintParams(-2, -2);
                    btnParams1.bottomToBottom = 0;
                    btnParams1.startToStart = 0;
                    btnParams1.setMargins(margin, 0, 0, btn1Margin);
                    copyButton.setLayoutParams(btnParams1);

                    // Build secondary overlay action button
                    MaterialButton splitButton = new MaterialButton(activity, null, R.style.Widget_MaterialComponents_Button_OutlinedButton);
                    splitButton.setId(R.id.button2);
                    splitButton.setText(R.string.split_sticker);
                    splitButton.setTypeface(AppUtils.getIranYekanTypeface(activity, 2));
                    splitButton.setTextColor(-13619152);
                    splitButton.setIconResource(R.drawable.ic_layer_split);
                    splitButton.setStrokeWidth(AndroidCompat.dpToPxInt(1));
                    splitButton.setStrokeColor(ColorStateList.valueOf(-13619152));
                    splitButton.setBackgroundTintList(ColorStateList.valueOf(-1118482));
                    splitButton.setIconGravity(1);
                    splitButton.setIconTint(ColorStateList.valueOf(-13619152));
                    splitButton.setMaxLines(1);
                    splitButton.setMinWidth(AndroidCompat.dpToPxInt(120));
                    splitButton.setMinHeight(0);
                    splitButton.setPadding(padding, padding, padding, padding);
                    splitButton.setTextSize(15.0f);
                    splitButton.setAlpha(0.0f);
                    splitButton.setTranslationY(dist);
                    splitButton.setCornerRadius(radius);
                    splitButton.setRippleColor(ColorStateList.valueOf(-13619152));

                    ConstraintParams btnParams2 = new ConstraintParams(-2, -2);
                    // Anchored to the top of the duplicate button, so copyButton's id must be set
                    // before this line.
                    btnParams2.bottomToTop = copyButton.getId();
                    btnParams2.startToStart = 0;
                    btnParams2.setMargins(margin, 0, 0, AndroidCompat.dpToPxInt(8));
                    splitButton.setLayoutParams(btnParams2);

                    root.addView(copyButton);
                    root.addView(splitButton);

                    fullscreenFragment.setContentView(root);
                    Window window = fullscreenFragment.getWindow();
                    if (window != null) {
                        // A transparent background and match-parent size make the dialog cover the
                        // whole window, letting the root receive taps outside the buttons.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        window.setLayout(-1, -1);
                    }
                    // Taps on the root outside the buttons go to ClickDispatcher kind 16, which
                    // holds the dialog.
                    root.setOnClickListener(new ClickDispatcher(16, fullscreenFragment));

                    // Buttons are looked up by id inside root, so these ids must match the ones
                    // set when the buttons were built.
                    root.findViewById(R.id.button1).setOnClickListener(new DialogActionClickListener(callback, fullscreenFragment, 0));
                    root.findViewById(R.id.button2).setOnClickListener(new DialogActionClickListener(callback, fullscreenFragment, 1));
                    
                    // The animations start only after show, so the buttons rise 24dp and fade in
                    // on screen.
                    fullscreenFragment.show();
                    copyButton.animate().alpha(1.0f).translationY(0.0f).start();
                    splitButton.animate().alpha(1.0f).translationY(0.0f).start();
                    return;
                }
                return;
            case 1:
                TrimSegmentFragment timelineFragment = this.owner;
                PlaybackSlider timelineView = timelineFragment.selector;

                // -1 means nothing is selected and the click does nothing; an id with no editor or
                // no matching overlay also does nothing.
                int selectedId = timelineView.getSelectedId();
                if (selectedId != -1) {
                    VideoEditorActivity ie = timelineFragment.getEditor();
                    if (ie != null) {
                        Overlay fs = ie.getTimeline().getOverlayById(selectedId);
                        if (fs != null) {
                            // changeTab gets the id together with the overlay's type.
                            ie.changeTab(selectedId, fs.getType());
                            return;
                        }
                    }
                }
                return;
            case 2:
                VideoEditorActivity editorActivity = this.owner.getEditor();
                editorActivity.getClass();
                // The kind 0 handler wraps the activity and becomes the dialog's callback; the
                // other dialog arguments are null, null and 0.
                EditorActionHandler editorCallback = new EditorActionHandler(editorActivity, 0);

                TextInputDialog optionsDialog = new TextInputDialog(editorActivity, null, null, 0, editorCallback);
                optionsDialog.show();
                return;
            default:
                this.owner.getEditor().showBottomSheet(false, false);
                return;
        }
    }
}
