package app.media;

import android.view.View;

import com.talribex.videoeditor.activity.MediaChooserActivity;

/** The media chooser's folder label: a tap opens the list of the loaded media's folders. */
public final class ChooserClickListener implements View.OnClickListener {
    public final MediaChooserActivity activity;
    public final int kind;

    public ChooserClickListener(MediaChooserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        new GroupViewHolder(this.activity, this.activity.loadedMedia).show();
    }
}
