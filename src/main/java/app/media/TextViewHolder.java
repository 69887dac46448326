/*
 * Keeps a row's two text views, so binding doesn't have to look them up again.
 */
package app.media;

import android.view.View;
import android.widget.TextView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.AcknowledgeActivity;

/** An acknowledgement row: title and subtitle. */
public final class TextViewHolder extends ViewHolder {
    public final AcknowledgeActivity activity;
    public final TextView titleText;
    public final TextView subtitleText;

    public TextViewHolder(AcknowledgeActivity activity, View view) {
        super(view);
        this.activity = activity;
        // Each lookup gives null if the row's layout has no view with that id.
        this.titleText = view.findViewById(R.id.textView1);
        this.subtitleText = view.findViewById(R.id.textView2);
    }
}
