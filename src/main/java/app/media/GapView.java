package app.media;

import android.content.Context;
import android.view.View;

/** The plain bar drawn between two clips of the clip list. */
public final class GapView extends View {

    public GapView(Context context) {
        super(context);
    }
}
