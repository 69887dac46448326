/*
 * Asks for a six-digit hex colour and hands the parsed value to an ActionHandler. Input is capped
 * at six characters, and parseHexColor drives validation, the error text and confirmation alike.
 */
package app.media;

import android.graphics.Color;
import android.text.InputFilter;

import com.talribex.videoeditor.R;

public final class HexColorDialog extends InputDialog {
    public final ActionHandler listener;

    public HexColorDialog(DialogHost activity, ActionHandler listener) {
        super(activity);
        this.listener = listener;
        textField.setHint("FFFFFF");
        textField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        setConfirmEnabled(false);
    }

    @Override
    public final void onConfirm() {
        Integer color = parseHexColor(textField.getText());
        if (color != null) {
            int value = color;
            dismiss();
            Integer result = MiscUtils.withAlpha(255, value);
            listener.apply(result);
        }
    }

    @Override
    public final String formatError(CharSequence input) {
        // Partial input is not flagged; the invalid message appears only once six characters are
        // present and still do not parse, for example "FFGG00".
        if (parseHexColor(input) == null && input.length() >= 6) {
            return getContext().getString(R.string.invalid);
        }
        return null;
    }

    @Override
    public final boolean validate(CharSequence input) {
        return parseHexColor(input) != null;
    }

    public static Integer parseHexColor(CharSequence input) {
        if (input != null && input.length() > 0) {
            try {
                // Prefixing '#' makes input such as "FF8800" parse as "#FF8800"; a failed parse
                // returns null instead of throwing.
                return Color.parseColor("#" + ((Object) input));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }
}
