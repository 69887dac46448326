/*
 * Click listener that asks the owning BackgroundAdapter to turn the stored first and second values
 * into a list position through adjustIndex, then scrolls the given RecyclerView to that position.
 * All inputs are fixed at construction, so each click repeats the same lookup against the
 * adapter's state at that moment.
 */
package app.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollClickListener
implements View.OnClickListener {
    public final RecyclerView recyclerView;
    public final int mode;
    public final BackgroundAdapter owner;
    public final int first;
    public final int second;

    public ScrollClickListener(BackgroundAdapter backgroundAdapter, int first, int second, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.owner = backgroundAdapter;
        this.first = first;
        this.second = second;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and every other mode run identical code, so mode does not change the result.
        switch (this.mode) {
            case 0: {
                int position = this.owner.adjustIndex(this.first, this.second);
                this.recyclerView.scrollToPosition(position);
                return;
            }
            default: {
                int position = this.owner.adjustIndex(this.first, this.second);
                this.recyclerView.scrollToPosition(position);
                return;
            }
        }
    }
}
