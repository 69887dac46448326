/*
 * Builds a text-entry dialog in code: a multi-line edit text above a full-width confirm button,
 * inside a rounded ConstraintLayout. The constructor lays out both views, then finds them again by
 * id. It then applies the typeface, an optional length limit and the initial text, and attaches
 * the click and text-change handlers. updateConfirmState enables the confirm button only while the
 * text is non-empty; it runs once for the initial text before the watcher is attached.
 */
package app.media;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class TextInputDialog extends Dialog {
    public final View confirmButton;
    public final TextInputEditText editText;
    public final Invokable listener;

    public TextInputDialog(Context context, String initialText, Typeface typeface, int maxLength, Invokable listener) {
        super(context, R.style.WideDialogTheme);
        this.listener = listener;
        ConstraintLayout root = new ConstraintLayout(context);
        root.setBackground(MiscUtils.createRoundedDrawable(MiscUtils.withAlpha(240, -15064799), DensityUtil.dpToPx(5.0f)));
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        TextInputEditText editText = new TextInputEditText(context, null);
        // This id is used both as the button's top anchor and to find the edit text again, so the
        // two must stay the same.
        editText.setId(R.id.editText);
        editText.setTextSize(14.0f);
        editText.setMinLines(5);
        editText.setGravity(1);
        editText.setHint(context.getString(R.string.your_text));
        editText.setTextColor(-1118482);
        MiscUtils.styleEditText(editText);
        // Only on API level 27, the edit text gets a different layer type; any failure there is
        // ignored and the dialog is still built.
        if (Build.VERSION.SDK_INT == 27) {
            try {
                editText.setLayerType(1, null);
            } catch (Throwable th) {
            }
        }
        ConstraintParams editParams = new ConstraintParams(-1, -2);
        editParams.topToTop = 0;
        int editMargin = DensityUtil.dpToPxInt(4);
        editParams.setMargins(editMargin, editMargin, editMargin, 0);
        editText.setLayoutParams(editParams);
        MaterialButton button = new MaterialButton(context, null);
        button.setBackgroundTintList(ColorStateList.valueOf(-10879049));
        button.setTextColor(-13619152);
        button.setTypeface(AppUtils.getIranYekanTypeface(context, 2));
        button.setMaxLines(1);
        button.setTextSize(15.0f);
        button.setIconSize(DensityUtil.dpToPxInt(12));
        button.setMinHeight(0);
        button.setLetterSpacing(0.05f);
        button.setIconTint(ColorStateList.valueOf(-4342339));
        button.setIconPadding(DensityUtil.dpToPxInt(5));
        button.setCornerRadius(DensityUtil.dpToPxInt(8));
        button.setStrokeWidth(DensityUtil.dpToPxInt(1));
        button.setStrokeColor(ColorStateList.valueOf(Color.argb(30, 255, 255, 255)));
        button.setGravity(17);
        int buttonPadding = DensityUtil.dpToPxInt(12);
        button.setPadding(buttonPadding, 0, buttonPadding, 0);
        button.setId(R.id.button1);
        button.setText(R.string.confirm);
        ConstraintParams buttonParams = new ConstraintParams(-1, -2);
        // The button's top is constrained to the edit text's bottom, which only works because the
        // edit text's id was set before this line.
        buttonParams.topToBottom = editText.getId();
        buttonParams.startToStart = 0;
        buttonParams.endToEnd = 0;
        int buttonMargin = DensityUtil.dpToPxInt(8);
        buttonParams.setMargins(buttonMargin, DensityUtil.dpToPxInt(4), buttonMargin, buttonMargin);
        button.setLayoutParams(buttonParams);
        root.addView(editText);
        root.addView(button);
        setContentView(root);
        setCancelable(true);
        // The fields are read back from the attached view tree, so the findViewById calls must
        // come after setContentView.
        this.editText = (TextInputEditText) root.findViewById(R.id.editText);
        this.editText.requestFocus();
        this.confirmButton = root.findViewById(R.id.button1);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setSoftInputMode(36);
        }
        // A null typeface falls back to the app font with style 0, so the text field always gets a
        // typeface set.
        if (typeface == null) {
            typeface = AppUtils.getIranYekanTypeface(context, 0);
        }
        this.editText.setTypeface(typeface);
        // A maxLength of zero or less sets no limit; a positive one replaces the field's whole
        // filter array with a single length filter.
        if (maxLength > 0) {
            this.editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (initialText != null) {
            this.editText.setText(initialText);
            // Puts the cursor after the last character, for example at 3 for "abc"; this must
            // follow setText, since the selection has to fit the current text.
            this.editText.setSelection(initialText.length());
        }
        this.confirmButton.setOnClickListener(new ClickDispatcher(5, this));
        // The initial setText ran before the watcher was attached, so the button state for that
        // text is set here by hand; null or empty text starts it disabled.
        updateConfirmState(initialText);
        this.editText.addTextChangedListener(new ForwardingTextWatcher(this, 1));
    }

    public final void updateConfirmState(CharSequence charSequence) {
        // A null sequence counts as length 0, so both null and "" disable the button and show it
        // at half alpha.
        boolean enabled = (charSequence != null ? charSequence.length() : 0) > 0;
        this.confirmButton.setEnabled(enabled);
        this.confirmButton.setAlpha(enabled ? 1.0f : 0.5f);
    }
}
