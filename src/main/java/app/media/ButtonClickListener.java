package app.media;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.talribex.videoeditor.activity.ResultActivity;

import java.util.ArrayList;

/**
 * Clicks on a row of buttons; index tells which one. kind 0: a DismissDialog button (the dialog
 * closes and callback gets the index); 1: an FpsOptionsFragment option (the timeline's frame
 * rate); 3: a share icon of ResultActivity (index is the icon: 0 play, 1 share, 2 Instagram, 3
 * Telegram, 4 WhatsApp).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object target;
    public final int index;
    public final int kind;

    public ButtonClickListener(Object owner, Object target, int index, int kind) {
        this.owner = owner;
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    public ButtonClickListener(int shareTarget, ResultActivity activity, Uri uri) {
        this(activity, uri, shareTarget, 3);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((DismissDialog) this.owner).dismiss();
                ((Invokable) this.target).invoke(Integer.valueOf(this.index));
                return;
            }
            case 1: {
                FpsOptionsFragment fragment = (FpsOptionsFragment) this.owner;
                Timeline2 timeline = (Timeline2) this.target;
                // Options are Auto, 24, 30 and 60 (or max); rate 0 is Auto, 2 is 24, 3 is 30, 1 is 60.
                int[] rates = {0, 2, 3, 1};
                timeline.rate = rates[this.index];
                ArrayList<TextView> options = fragment.options;
                for (int i = 0; i < options.size(); i++) {
                    options.get(i).setActivated(i == this.index);
                }
                fragment.valueText.setVisibility(this.index == 3 ? View.VISIBLE : View.GONE);
                return;
            }
            case 3: {
                ResultActivity activity = (ResultActivity) this.owner;
                Uri uri = (Uri) this.target;
                if (uri != null) {
                    // Sound extraction (type 1) shares audio, the other jobs video.
                    int format = activity.viewModel.type == 1 ? 1 : 0;
                    // Icon 0 plays the result; icon 1 is the plain share, and icons 2, 3 and 4
                    // (Instagram, Telegram, WhatsApp) are shareMedia's targets 1, 2 and 3.
                    if (this.index == 0) {
                        EditorUtils.openMediaWith(activity, uri, format);
                    } else {
                        EditorUtils.shareMedia(activity, uri, format, this.index - 1);
                    }
                }
                return;
            }
        }
    }
}
