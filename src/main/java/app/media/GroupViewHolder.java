/*
 * Shows the folders in items as a dialog holding a RecyclerView with a rounded background, filled
 * by an anonymous adapter. Each row is a TextView built in code rather than inflated, then wrapped
 * in a GroupHeader that also receives this dialog. A row shows its folder's uri, or the "all"
 * string when the uri is null. GroupHeader handles the tap.
 */
package app.media;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;

import java.util.List;

/**
 * The media chooser's folder list: one GroupHeader row per MediaFolder, the one with a null uri
 * standing for all media. A tap shows that folder's media and closes the list.
 */
public final class GroupViewHolder extends Dialog {
    public final DialogHost host;
    /**
     * A raw List: onBindViewHolder casts every element to MediaFolder, so an element of any other
     * type throws ClassCastException when its row is bound.
     */
    public final List items;

    public GroupViewHolder(DialogHost host, List items) {
        super(host, R.style.WideDialogTheme);
        this.host = host;
        this.items = items;
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setBackground(MiscUtils.createRoundedDrawable(-15064799, AndroidCompat.dpToPx(5.0f)));
        list.setAdapter(new RecyclerView.Adapter<GroupHeader>() {
            @Override
            public GroupHeader onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView label = new TextView(parent.getContext());
                int padding = AndroidCompat.dpToPxInt(12);
                label.setPadding(padding, padding, padding, padding);
                // -1 is the colour int for opaque white.
                label.setTextColor(-1);
                label.setTextSize(16.0f);
                label.setTypeface(AppUtils.getIranYekanTypeface(parent.getContext(), 0));
                label.setBackgroundResource(R.drawable.bg_btn_rect_transparent);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full-width rows just tall
                // enough for their text.
                label.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new GroupHeader(GroupViewHolder.this, label);
            }

            @Override
            public void onBindViewHolder(GroupHeader holder, int position) {
                String uri = ((MediaFolder) GroupViewHolder.this.items.get(position)).uri;
                if (uri != null) {
                    holder.label.setText(uri);
                } else {
                    holder.label.setText(R.string.all);
                }
            }

            @Override
            public int getItemCount() {
                return GroupViewHolder.this.items.size();
            }
        });
        setContentView(list);
    }

    public final DialogHost getHost() {
        return host;
    }
}
