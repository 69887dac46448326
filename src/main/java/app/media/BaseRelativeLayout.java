package app.media;

import android.widget.RelativeLayout;

public abstract class BaseRelativeLayout extends RelativeLayout {
    protected BaseRelativeLayout() {
        // RelativeLayout gets a null Context from this constructor.
        super(null);
    }
}
