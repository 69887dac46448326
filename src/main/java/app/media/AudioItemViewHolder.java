/*
 * Holds the views of one audio list row and sends its clicks to the owning ExtractAudioFragment.
 * The constructor finds the thumbnail and the four text views by id inside the given root, so the
 * row layout must contain all of those ids.
 */
package app.media;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;

public final class AudioItemViewHolder extends ViewHolder {
    public final ExtractAudioFragment fragment;
    public final ConstraintLayout root;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView nameText;
    public final TextView sizeText;

    public AudioItemViewHolder(ExtractAudioFragment fragment, ConstraintLayout root) {
        super(root);
        this.fragment = fragment;
        this.root = root;
        this.thumbnail = (ImageView) root.findViewById(R.id.imageView);
        this.titleText = (TextView) root.findViewById(R.id.textView1);
        this.subtitleText = (TextView) root.findViewById(R.id.textView2);
        this.nameText = (TextView) root.findViewById(R.id.textView);
        this.sizeText = (TextView) root.findViewById(R.id.textView3);
        // The whole row and the name text each get their own SelectionClickListener. The last
        // argument tells them apart: 0 for the row and 1 for the name. Both listeners are bound to
        // this holder and to the fragment.
        root.setOnClickListener(new SelectionClickListener(this, fragment, 0));
        nameText.setOnClickListener(new SelectionClickListener(this, fragment, 1));
    }
}
