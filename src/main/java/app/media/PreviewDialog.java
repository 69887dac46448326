/*
 * Dialog with two layouts chosen by constructor, and kind records which was built. Kind 1 stacks
 * outlined save and delete buttons, keeps the delete button in uri and the delete callback in
 * host, and in onAttachedToWindow animates both buttons from partly faded and shifted to full
 * opacity at rest. Kind 0 shows a uri's image through Glide with share and delete buttons below
 * it. setupPreview builds that layout, calls show() and wires the buttons only when actionsEnabled
 * is true, so the flag must be set before setupPreview runs.
 */
package app.media;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;
import com.google.android.material.button.MaterialButton;

public final class PreviewDialog extends Dialog {

    // The previewed uri, or the delete button in the save/delete form.
    public final Object uri;
    /**
     * Read by setupPreview to choose between wiring the share and delete buttons or hiding them;
     * it is only set true by the ProjectActivity constructor.
     */
    public boolean actionsEnabled;
    // The owning screen, or the delete callback in the save/delete form.
    public final Object host;
    /**
     * 1 for the save/delete form, 0 for the image preview form; onAttachedToWindow branches on it.
     */
    public final int kind;

    public PreviewDialog(VideoEditorActivity host, Invokable save, Invokable delete) {
        super(host, R.style.DialogTheme1);
        this.kind = 1;
        this.host = delete;
        int padding16 = AndroidCompat.dpToPxInt(16);
        ConstraintLayout constraintLayout = new ConstraintLayout(host);
        // 1 is View.LAYOUT_DIRECTION_RTL, so start and end constraints run right to left.
        constraintLayout.setLayoutDirection(1);
        FrameLayout.LayoutParams constraintLayoutParams
                = new FrameLayout.LayoutParams(-1, -2);
        constraintLayout.setLayoutParams(constraintLayoutParams);
        int buttonCornerRadius = AndroidCompat.dpToPxInt(8);
        int id1 = R.id.button1;
        MaterialButton button = new MaterialButton(host, null, R.style.Widget_MaterialComponents_Button_OutlinedButton);
        button.setId(id1);
        button.setText(R.string.save_project);
        button.setTypeface(AppUtils.getIranYekanTypeface(host, 2));
        button.setTextSize(16f);
        button.setStrokeWidth(AndroidCompat.dpToPxInt(1));
        button.setStrokeColor(ColorStateList.valueOf(-14983648));
        button.setBackgroundTintList(ColorStateList.valueOf(-9834322));
        button.setTextColor(-13619152);
        button.setIconResource(R.drawable.ic_save_dialog_1);
        // 1 is MaterialButton.ICON_GRAVITY_START.
        button.setIconGravity(1);
        button.setIconTint(ColorStateList.valueOf(-13619152));
        button.setMaxLines(1);
        button.setCornerRadius(buttonCornerRadius);
        button.setMinWidth(AndroidCompat.dpToPxInt(120));
        button.setMinHeight(0);
        // The 0.7 alpha and 32dp shift are the start state that onAttachedToWindow animates away.
        button.setAlpha(0.7F);
        button.setTranslationX(AndroidCompat.dpToPx(32F));
        button.setPadding(padding16, padding16, padding16, padding16);
        ConstraintParams buttonParams
                = new ConstraintParams(-2, -2);
        // Pinned to the parent's top and to both sides, which centers it horizontally.
        buttonParams.topToTop = 0;
        buttonParams.startToStart = 0;
        buttonParams.endToEnd = 0;
        button.setLayoutParams(buttonParams);
        int id2 = R.id.button2;
        MaterialButton button2 = new MaterialButton(host, null, R.style.Widget_MaterialComponents_Button_OutlinedButton);
        button2.setId(id2);
        button2.setText(R.string.delete_project);
        button2.setTypeface(AppUtils.getIranYekanTypeface(host, 2));
        button2.setBackgroundTintList(ColorStateList.valueOf(-657931));
        button2.setTextColor(-13619152);
        button2.setIconResource(R.drawable.ic_save_dialog_2);
        button2.setStrokeWidth(AndroidCompat.dpToPxInt(1));
        button2.setStrokeColor(ColorStateList.valueOf(-12434878));
        button2.setIconGravity(1);
        button2.setIconTint(ColorStateList.valueOf(-13619152));
        button2.setMaxLines(1);
        button2.setMinWidth(AndroidCompat.dpToPxInt(120));
        button2.setMinHeight(0);
        button2.setPadding(padding16, padding16, padding16, padding16);
        button2.setTextSize(15F);
        button2.setCornerRadius(buttonCornerRadius);
        button2.setAlpha(0.7F);
        button2.setTranslationX(AndroidCompat.dpToPx(32F));
        // 17 is Gravity.CENTER.
        button2.setGravity(17);
        ConstraintParams button2Params
                = new ConstraintParams(-2, -2);
        // Placed under the save button with an 8dp gap and centered like it.
        button2Params.topToBottom = button.getId();
        button2Params.startToStart = 0;
        button2Params.endToEnd = 0;
        button2Params.setMargins(0, AndroidCompat.dpToPxInt(8), 0, 0);
        button2.setLayoutParams(button2Params);

        constraintLayout.addView(button);
        constraintLayout.addView(button2);
        setContentView(constraintLayout);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the buttons visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        final View button1 = constraintLayout.findViewById(R.id.button1);
        // uri is final and receives the delete button here, after the layout exists;
        // onAttachedToWindow later finds both buttons again by id.
        this.uri = (MaterialButton) constraintLayout.findViewById(R.id.button2);
        button1.setOnClickListener(new ActionClickListener(this, 15, save));
        ((View) this.uri).setOnClickListener(new ClickDispatcher(14, this));
    }

    /**
     * Image-only form: host stays null and actionsEnabled stays false, so setupPreview hides both
     * buttons, and fill mode gives a transparent background and caps the image at 350dp.
     */
    public PreviewDialog(Context context, int height, Uri uri) {
        super(context, R.style.FillScreenDialogTheme);
        this.kind = 0;
        this.host = null;
        this.uri = uri;
        setupPreview(height, true);
    }

    public PreviewDialog(ProjectActivity host, int screenHeight, Uri uri) {
        super(host.getDialogContext(), R.style.FillScreenDialogTheme);
        this.kind = 0;
        this.host = host;
        // Must be set before setupPreview, which reads it to decide whether the share and delete
        // buttons get listeners.
        actionsEnabled = true;
        this.uri = uri;
        setupPreview(screenHeight, false);
    }

    public void setupPreview(int screenHeight, boolean fill) {
        Context context = getContext();
        // The whole panel is four fifths of the screen height, e.g. 2000 px gives 1600 px.
        int separatorMargin = (int) (screenHeight * 4.0F / 5);
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        // Fill mode keeps the panel transparent; otherwise the background is the color from
        // MiscUtils.withAlpha with alpha 240.
        constraintLayout.setBackgroundColor(fill ? 0 : MiscUtils.withAlpha(240, -15064799));
        FrameLayout.LayoutParams constraintLayoutParams
                = new FrameLayout.LayoutParams(-1, separatorMargin);
        constraintLayout.setLayoutParams(constraintLayoutParams);

        View separator = new PreviewSurface(context);
        separator.setId(View.generateViewId());
        ConstraintParams separatorParams
                = new ConstraintParams(1, 1);
        // Pinned to the top and both sides, so the separator sits at the horizontal center and
        // splits the button row into halves.
        separatorParams.topToTop = 0;
        separatorParams.endToEnd = 0;
        separatorParams.startToStart = 0;
        separatorParams.orientation = 1;
        separatorParams.guidePercent = .5f;
        separator.setLayoutParams(separatorParams);

        int buttonSize = AndroidCompat.dpToPxInt(48);
        int margin16 = AndroidCompat.dpToPxInt(16);
        final int imageViewId = R.id.imageView;
        View imageView = new ImageView(context);
        imageView.setId(imageViewId);
        ConstraintParams imageViewParams
                = new ConstraintParams(-1, separatorMargin - buttonSize);
        imageViewParams.topToTop = 0;
        if (fill) {
            // Fill mode caps the image at 350dp in both directions.
            imageViewParams.matchConstraintMaxWidth = AndroidCompat.dpToPxInt(350);
            imageViewParams.matchConstraintMaxHeight = AndroidCompat.dpToPxInt(350);
        }
        imageView.setLayoutParams(imageViewParams);

        int id1 = R.id.button1;
        ImageView button = new ImageView(context);
        button.setId(id1);
        button.setPadding(margin16, margin16, margin16, margin16);
        button.setImageResource(R.drawable.ic_preview_share);
        button.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
        ConstraintParams buttonParams
                = new ConstraintParams(buttonSize, buttonSize);
        buttonParams.topToBottom = imageView.getId();
        buttonParams.startToStart = 0;
        // The share button sits under the image in the half between the parent start and the
        // separator.
        buttonParams.endToStart = separator.getId();

        button.setLayoutParams(buttonParams);

        int id2 = R.id.button2;
        ImageView button2 = new ImageView(context);
        button2.setId(id2);
        button2.setPadding(margin16, margin16, margin16, margin16);
        button2.setImageResource(R.drawable.ic_preview_delete);
        button2.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
        ConstraintParams button2Params
                = new ConstraintParams(buttonSize, buttonSize);
        button2Params.topToBottom = imageView.getId();
        button2Params.endToEnd = 0;
        // The delete button sits under the image in the half between the separator and the parent
        // end.
        button2Params.startToEnd = separator.getId();
        button2.setLayoutParams(button2Params);

        constraintLayout.addView(separator);
        constraintLayout.addView(button);
        constraintLayout.addView(button2);
        constraintLayout.addView(imageView);
        setContentView(constraintLayout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // The dialog shows itself while being constructed, and the buttons are wired only after
        // this call.
        show();

        final View button11 = constraintLayout.findViewById(id1);
        if (this.actionsEnabled) {
            button11.setOnClickListener(new PreviewClickListener(this, 0));
        } else {
            // GONE removes the button from layout entirely, so the image-only form shows no button
            // row content.
            button11.setVisibility(View.GONE);
        }
        final View button21 = constraintLayout.findViewById(id2);
        if (this.actionsEnabled) {
            button21.setOnClickListener(new PreviewClickListener(this, 1));
        } else {
            button21.setVisibility(View.GONE);
        }
        final ImageView findViewById = constraintLayout.findViewById(imageViewId);
        // Loads uri with Glide as a Drawable, applies CenterCropOption.DEFAULT and displays the
        // result in the image view.
        TypedRequestBuilder request = (TypedRequestBuilder) ((TypedRequestBuilder) com.bumptech.glide.g.k(getContext())
                .t(Drawable.class).gg((Uri) uri).V()).D(CenterCropOption.DEFAULT);
        request.gD(null).r(findViewById);
    }

    @Override
    public void onAttachedToWindow() {
        switch (kind) {
            case 1:
                // Slides both buttons over 200 ms from the 0.7 alpha and 32dp offset set in the
                // constructor to full opacity at rest; this assumes the save/delete layout, since
                // both ids are looked up.
                super.onAttachedToWindow();
                View findViewById = findViewById(R.id.button1);
                findViewById.animate().alpha(1).translationX(0).setDuration(200).start();
                findViewById = findViewById(R.id.button2);
                findViewById.animate().alpha(1).translationX(0).setDuration(200).start();
                break;
            default: {
                super.onAttachedToWindow();
            }
        }
    }
}
