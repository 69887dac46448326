/*
 * Abstract RelativeLayout base whose single constructor passes its Context unchanged to
 * RelativeLayout.
 */
package app.media;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class BaseRelativeLayout extends RelativeLayout {
    protected BaseRelativeLayout(Context context) {
        super(context);
    }
}
