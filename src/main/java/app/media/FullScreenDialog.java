package app.media;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/** A dialog shown over the whole screen, in the theme given; it has a lifecycle of its own. */
public abstract class FullScreenDialog extends Dialog implements LifecycleOwner {

    public FullScreenDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
