package app.media;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/** The show/hide password icon of a text field: the icon is activated while the text shows. */
public final class PasswordToggle {
    public EditText field;
    public View icon;

    public PasswordToggle(EditText field, View icon) {
        this.field = field;
        this.icon = icon;
    }

    public final void notifyChanged() {
        if (icon != null && field != null) {
            icon.setActivated(!(field.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
