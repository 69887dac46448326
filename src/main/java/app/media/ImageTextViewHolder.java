package app.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talribex.videoeditor.R;

/** A tool menu row: icon and label of the MenuItem bound to it; a click loads its value. */
public final class ImageTextViewHolder extends ViewHolder {
    public final ToolsAdapter adapter;
    public final ImageView icon;
    public final TextView label;
    public MenuItem item;

    public ImageTextViewHolder(ToolsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.icon = view.findViewById(R.id.imageView);
        this.label = view.findViewById(R.id.textView);
        view.setOnClickListener(new ActionClickListener(adapter, 8, this));
    }
}
