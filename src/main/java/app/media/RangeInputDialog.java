/*
 * Numeric input dialog that accepts an integer between minValue and maxValue inclusive and hands
 * it to a listener on confirm. The constructor sets a range hint, a digit-count limit and signed
 * number input. It prefills the value unless flag bit 32 is set, and enables confirm only when
 * validate accepts the prefill.
 */
package app.media;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;

import com.talribex.videoeditor.R;

import java.util.Locale;

public final class RangeInputDialog extends InputDialog {

    public final int minValue;
    public final int maxValue;
    public final Invokable listener;

    public RangeInputDialog(Context context, String unit, int minValue, int maxValue, int value, Invokable listener, int flags) {
        super(context);

        if ((flags & 32) != 0) value = -1;

        this.minValue = minValue;
        this.maxValue = maxValue;
        this.listener = listener;

        textField.setHint(String.format(Locale.ENGLISH, "%d%s \u2013 %d%s", minValue, unit, maxValue, unit));
        // The maximum length is the digit count of maxValue: for example, 500 gives floor(2.69) +
        // 1 = 3 characters. This assumes a positive maxValue.
        textField.setFilters(new InputFilter.LengthFilter[] { new InputFilter.LengthFilter((int) Math.log10(maxValue) + 1) });
        textField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);

        if (value != -1) {
            textField.setText(String.valueOf(value));
            setConfirmEnabled(validate(textField.getText()));
        } else setConfirmEnabled(false);
    }

    @Override
    public final void onConfirm() {
        // Only parsing is checked here; unparsable text leaves the dialog open and the listener
        // uncalled.
        final Integer value = NumberParser.toIntOrNull(String.valueOf(textField.getText()));
        if (value != null) {
            dismiss();
            listener.invoke(value);
        }
    }

    @Override
    public final String formatError(CharSequence s) {
        // Entries of one or two characters get no message, so range errors appear only from the
        // third character on.
        if (s.length() > 2) {
            final Integer value = NumberParser.toIntOrNull(s.toString());
            if (value != null) {
                if (value < minValue) return getContext().getString(R.string.value_more_than, minValue);
                else if (value > maxValue) return getContext().getString(R.string.value_less_than, maxValue);
            }
        }

        return null;
    }

    @Override
    public final boolean validate(CharSequence s) {
        final Integer value = s != null ? NumberParser.toIntOrNull(s.toString()) : null;
        // Null or unparsable text fails, and both bounds are inclusive.
        return value != null && value <= maxValue && minValue <= value;
    }
}
