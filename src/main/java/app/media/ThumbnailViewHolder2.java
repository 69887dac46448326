/*
 * Row holder for a tool list item that finds the thumbnail, label and extra view inside the given
 * LinearLayout. Clicks on the whole row go to an ActionClickListener built with code 28 and the
 * owning ToolAdapter. setDimmed switches the row between a faded and a normal look.
 */
package app.media;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talribex.videoeditor.R;

import V.ZFe;

public final class ThumbnailViewHolder2 extends ViewHolder {
    public final ToolAdapter owner;
    public final LinearLayout rootView;
    public final BaseView thumbnail;
    public final TextView label;
    public final View view;

    public ThumbnailViewHolder2(ToolAdapter imageToolAdapter, LinearLayout linearLayout) {
        super(linearLayout);
        this.owner = imageToolAdapter;
        this.rootView = linearLayout;
        this.thumbnail = (BaseView) linearLayout.findViewById(R.id.imageView);
        this.label = (TextView) linearLayout.findViewById(R.id.textView);
        this.view = linearLayout.findViewById(R.id.view);
        linearLayout.setOnClickListener(new ActionClickListener(this, 28, imageToolAdapter));
    }

    public final void setDimmed(boolean z) {
        View view = this.thumbnail;
        TextView textView = this.label;
        if (z) {
            // -1 is opaque white as an ARGB int, so dimmed rows show white text over a thumbnail
            // at 20% alpha.
            textView.setTextColor(-1);
            view.setAlpha(0.2f);
            return;
        }
        // The normal text colour is read from owner.selectedPosition at call time and used as an
        // ARGB int.
        textView.setTextColor(this.owner.selectedPosition);
        view.setAlpha(1.0f);
    }
}
