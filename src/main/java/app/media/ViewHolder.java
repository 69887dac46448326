package app.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import V.ZFe;

public abstract class ViewHolder extends ZFe {
    public ViewHolder(View itemView) {
        super(itemView);
    }

    /** Whether the adapter item behind this holder has been removed. */
    public final boolean isRemoved() {
        return ((RecyclerView.LayoutParams) itemView.getLayoutParams()).isItemRemoved();
    }
}
