package app.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Maps the tapped (group, child) pair to an adapter position and hands it to the recycler view.
public final class ItemClickListener implements View.OnClickListener {
    public final int groupIndex;
    public final TrimIndicatorFragment owner;
    public final int childIndex;

    public ItemClickListener(TrimIndicatorFragment owner, int groupIndex, int childIndex) {
        this.owner = owner;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onClick(View view) {
        TrimIndicatorFragment owner = this.owner;
        BackgroundAdapter bgAdapter = owner.frameAdapter;
        // frameAdapter and recyclerView must both be non-null by the time a tap arrives. The
        // conditionals around them still pass null through.
        int index = bgAdapter.adjustIndex(groupIndex, childIndex);
        RecyclerView recycler = owner.recyclerView;
        recycler.scrollToPosition(index);
    }
}
