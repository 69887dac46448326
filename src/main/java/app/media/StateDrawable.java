package app.media;

import android.widget.EditText;

/**
 * A holder of one target, its role picked by kind. Kind 11: the scroll listener of the timeline
 * strip (TimelineScrollView.listener); target is its TimelineFragment. Kind 3: the emoji helper of
 * an EditText (TaggedHolder); wrapper holds its EditTextWrapper.
 */
public final class StateDrawable implements Marker {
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
}
