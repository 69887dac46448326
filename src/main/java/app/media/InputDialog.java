/*
 * Builds, in code, a dark rounded panel holding a single-line text field and a centered confirm
 * button, and leaves validation, error text and confirmation to subclasses. The constructor
 * attaches a ForwardingTextWatcher of kind 0 to the field, so each edit calls validate to enable
 * or dim the button and formatError to fill the error line. Button clicks go to a ClickDispatcher
 * of kind 1 that holds this dialog. Subclasses should keep validate and formatError cheap, since
 * both may run on every keystroke.
 */
package app.media;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.talribex.videoeditor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputDialog extends Dialog {
    public final TextInputEditText textField;
    public final View confirmButton;
    public final TextInputLayout inputLayout;

    public abstract void onConfirm();
    public abstract boolean validate(CharSequence text);
    /**
     * Called only for non-empty text; returning null hides the error line.
     */
    public abstract String formatError(CharSequence text);

    public InputDialog(Context context) {
        super(context, R.style.HalfSizeDialogTheme);

        // Pixel sizes are computed once: 5 dp for padding, 15 dp for the top margins and 42 dp for
        // the field height.
        int scale5 = DensityUtil.dpToPxInt(5);
        int scale15 = DensityUtil.dpToPxInt(15);
        int scale42 = DensityUtil.dpToPxInt(42);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The panel colour is drawn at alpha 240 of 255, so it is almost opaque.
        layout.setBackground(
                MiscUtils.createRoundedDrawable(
                        MiscUtils.withAlpha(
                                240,
                                -15064799
                        ),
                        DensityUtil.dpToPx(
                                5.0f
                        )
                )
        );
        layout.setPadding(
                scale5,
                scale5,
                scale5,
                scale5
        );
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the content.
        layout.setLayoutParams(
                new LinearLayout.LayoutParams(
                        -1,
                        -2
                )
        );

        TextInputLayout inputLayout = new TextInputLayout(context, null);
        // These IDs are what the findViewById calls at the end of the constructor use to fetch the
        // views again.
        inputLayout.setId(R.id.editText);
        inputLayout.setTypeface(AppUtils.getIranYekanTypeface(context, 0));
        // With no error icon, only the message text appears when validation fails.
        inputLayout.setErrorIconDrawable(null);
        inputLayout.setErrorTextColor(ColorStateList.valueOf(-1020306));

        TextInputEditText editText = new TextInputEditText(context, null);
        editText.setId(R.id.editText1);
        editText.setMaxLines(1);
        editText.setTextSize(15.0f);
        editText.setTypeface(AppUtils.getIranYekanTypeface(context, 0));
        editText.setFocusableInTouchMode(true);
        editText.setTextColor(-1118482);

        MiscUtils.styleEditText(editText);
        // On API level 27 only, the field is given a software layer (type 1); any failure is
        // swallowed so the dialog is still built.
        if (Build.VERSION.SDK_INT == 27) {
            try {
                editText.setLayerType(1, null);
            } catch (Throwable th) {
            }
        }

        editText.setLayoutParams(
                new LinearLayout.LayoutParams(
                        -1,
                        scale42
                )
        );
        // The field goes inside the TextInputLayout, which then manages its error line.
        inputLayout.addView(editText);

        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(-1, -2);
        inputParams.setMargins(0, scale15, 0, 0);
        inputLayout.setLayoutParams(inputParams);

        MaterialButton button = new MaterialButton(context, null);
        button.setId(R.id.button1);
        button.setTypeface(AppUtils.getIranYekanTypeface(context, 0));
        button.setMaxLines(1);
        button.setText(R.string.confirm);
        button.setTextColor(-14606047);
        button.setBackgroundTintList(ColorStateList.valueOf(-10879049));

        AppUtils.applyButtonStyle(button);

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-2, -2);
        buttonParams.setMargins(0, scale15, 0, 0);
        buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
        button.setLayoutParams(buttonParams);

        layout.addView(inputLayout);
        layout.addView(button);

        setContentView(layout);

        // getWindow can return null; when present, the window background is black at alpha 20, a
        // light dim around the panel.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(
                    new ColorDrawable(
                            Color.argb(
                                    20,
                                    0,
                                    0,
                                    0
                            )
                    )
            );
        }

        this.textField = (TextInputEditText) layout.findViewById(R.id.editText1);
        this.confirmButton = (View) layout.findViewById(R.id.button1);
        this.inputLayout = (TextInputLayout) layout.findViewById(R.id.editText);
        // Fields are assigned before the watcher is attached because its kind-0 path reads
        // inputLayout and confirmButton from this dialog. Until the first edit nothing calls
        // setConfirmEnabled, so the button starts enabled at full opacity.
        this.textField.addTextChangedListener(
                new ForwardingTextWatcher(this, 0)
        );
        this.confirmButton.setOnClickListener(
                new ClickDispatcher(1, this)
        );
    }

    /**
     * A disabled button is also drawn at half opacity, so its state is visible as well as
     * enforced.
     */
    public final void setConfirmEnabled(boolean enabled) {
        View button = this.confirmButton;
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1.0F : 0.5F);
    }
}
