package app.media;

import android.view.View;
import android.widget.EditText;

import androidx.core.graphics.Insets;

/**
 * A holder of one target, its role picked by kind. Kind 11: the scroll listener of the timeline
 * strip (TimelineScrollView.listener); target is its TimelineFragment. Kind 3: the emoji helper of
 * an EditText (TaggedHolder); wrapper holds its EditTextWrapper.
 */
public final class StateDrawable implements Marker, WindowInsetsListener2 {
    public final int kind;
    public final Object target;
    public Object payload;
    public Object wrapper;

    public StateDrawable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public StateDrawable(EditText editText) {
        this(3, editText);
        this.wrapper = new EditTextWrapper(editText);
    }

    /** Kind 5: the system window insets of a transient bar become its extra margins. */
    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        if (this.kind == 5) {
            TransientSnackbar bar = (TransientSnackbar) this.target;
            Insets systemInsets = insets.compat.getSystemWindowInsets();
            bar.bottomMargin = systemInsets.bottom;
            bar.leftMargin = systemInsets.left;
            bar.rightMargin = systemInsets.right;
            bar.updateMargins();
        }
        return insets;
    }
}
