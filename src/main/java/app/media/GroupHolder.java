/*
 * Binds one folder row of a GroupSource: the constructor finds the row's thumbnail, title and
 * count views by id, and a row click hands the row's adapter position to the source's callback,
 * then dismisses the source dialog.
 */
package app.media;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talribex.videoeditor.R;

/** One folder row of a GroupSource list: its thumbnail, name and item count. */
public final class GroupHolder extends RecyclerHolder {
    public final GroupSource source;
    public final androidx.lifecycle.q state;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView countView;

    public GroupHolder(GroupSource source, ViewGroup row) {
        super(row);
        this.source = source;
        this.state = new androidx.lifecycle.q();
        this.thumbnailView = row.findViewById(R.id.imageView);
        this.titleView = row.findViewById(R.id.textView1);
        this.countView = row.findViewById(R.id.textView2);
        row.setOnClickListener(view -> {
            int position = getBindingPosition();
            // RecyclerView reports NO_POSITION (-1) while the row is not bound to a position, so
            // such clicks are dropped.
            if (position >= 0) {
                source.callback.invoke(position);
                source.dismiss();
            }
        });
    }

    public final int getBindingPosition() {
        return getBindingAdapterPosition();
    }
}
