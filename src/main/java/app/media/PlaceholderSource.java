package app.media;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talribex.videoeditor.activity.MediaChooserActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The grid of the media chooser. items holds the MediaState entries shown; selectedIds the ids
 * chosen so far, in order, when several may be chosen (entries is the same list). A tap calls
 * listener with the entry and whether it was chosen before the tap; the selection is already
 * updated then. Cells of chosen entries show their number in the selection.
 */
public final class PlaceholderSource extends RecyclerView.Adapter<PlaceholderSource.Cell> {
    public final MediaChooserActivity activity;
    public final boolean multiSelect;
    public final Function2 listener;
    public ArrayList items = new ArrayList();
    public final ArrayList<Long> selectedIds = new ArrayList<>();
    public final ArrayList<Long> entries = selectedIds;
    public final Drawable placeholder = new ColorDrawable(-14606047);
    public final RequestManager thumbnailLoader;

    public PlaceholderSource(MediaChooserActivity activity, boolean multiSelect, Function2 listener) {
        this.activity = activity;
        this.multiSelect = multiSelect;
        this.listener = listener;
        this.thumbnailLoader = Glide.with(activity);
    }

    /** A grid cell: the square thumbnail and the selection number over it. */
    public static final class Cell extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView badge;

        public Cell(FrameLayout root, ImageView imageView, TextView badge) {
            super(root);
            this.imageView = imageView;
            this.badge = badge;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public Cell onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cells are square: as tall as the column is wide.
        FrameLayout root = new FrameLayout(parent.getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        int margin = DensityUtil.dpToPxInt(1);
        ViewGroup.MarginLayoutParams rootParams = new ViewGroup.MarginLayoutParams(-1, -2);
        rootParams.setMargins(margin, margin, margin, margin);
        root.setLayoutParams(rootParams);
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        TextView badge = new TextView(parent.getContext());
        int size = DensityUtil.dpToPxInt(24);
        badge.setGravity(Gravity.CENTER);
        badge.setTextColor(-1);
        badge.setTextSize(12.0f);
        badge.setBackground(MiscUtils.createRoundedDrawable(-10879049, size / 2.0f));
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
        badgeParams.setMargins(margin * 4, margin * 4, margin * 4, margin * 4);
        root.addView(badge, badgeParams);
        Cell cell = new Cell(root, imageView, badge);
        root.setOnClickListener(view -> onTap(cell.getBindingAdapterPosition()));
        return cell;
    }

    @Override
    public void onBindViewHolder(@NonNull Cell cell, int position) {
        MediaState state = (MediaState) this.items.get(position);
        this.thumbnailLoader.load(state.source).placeholder(this.placeholder).error(this.placeholder).centerCrop().into(cell.imageView);
        bindSelection(cell, state);
    }

    @Override
    public void onBindViewHolder(@NonNull Cell cell, int position, @NonNull List<Object> payloads) {
        // A payload only changes the selection number; the thumbnail stays.
        if (payloads.isEmpty()) {
            onBindViewHolder(cell, position);
        } else {
            bindSelection(cell, (MediaState) this.items.get(position));
        }
    }

    public final void bindSelection(Cell cell, MediaState state) {
        int number = this.selectedIds.indexOf(state.id);
        if (number < 0) {
            cell.badge.setVisibility(View.GONE);
        } else {
            cell.badge.setVisibility(View.VISIBLE);
            cell.badge.setText(String.valueOf(number + 1));
        }
    }

    /** Rebinds the selection number of the cell at position. */
    public final void updateItem(int position, int payload) {
        notifyItemChanged(position, payload);
    }

    public final void onTap(int position) {
        if (position < 0 || position >= this.items.size()) {
            return;
        }
        MediaState state = (MediaState) this.items.get(position);
        boolean selected = this.selectedIds.contains(state.id);
        if (this.multiSelect) {
            if (selected) {
                this.selectedIds.remove(state.id);
                // Every later number moves down by one.
                notifyItemRangeChanged(0, this.items.size(), 0);
            } else {
                this.selectedIds.add(state.id);
                updateItem(position, 0);
            }
        }
        this.listener.invoke(state, selected);
    }
}
