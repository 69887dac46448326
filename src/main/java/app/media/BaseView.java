package app.media;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view of the panels and toolbars. */
public class BaseView extends AppCompatImageView {
    public BaseView(Context context) {
        super(context);
    }
}
