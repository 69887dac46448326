/*
 * RecyclerView adapter over ListItem rows kept in items, each shown in an IntervalHolder cell
 * built in code. removeItemById and insertAfterId find rows by id with a linear scan.
 * onBindViewHolder either rebinds a row fully or, for a String payload, refreshes only part of it.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps ListItem rows. Every insert or removal snapshots the old list and dispatches a DiffUtil
 * diff, not a full refresh.
 */
public final class LayerListAdapter extends RecyclerView.Adapter {

    public final int[] insetsDp;
    public boolean animate;
    public final ActionDispatcher3 host;
    public final ArrayList items;
    public boolean enabled;
    public long lastUpdate;

    public LayerListAdapter(ActionDispatcher3 actionDispatcher3) {
        this.host = actionDispatcher3;
        this.items = new ArrayList();
        this.animate = true;
        this.insetsDp = new int[]{1, 16};
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Removes only the first row with this id; an unknown id changes nothing and dispatches
     * nothing.
     */
    public final void removeItemById(int id) {
        Object found;
        ArrayList arrayList = this.items;
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (((ListItem) found).id == id) {
                break;
            }
        }
        ListItem itemInfo = (ListItem) found;
        if (itemInfo == null) {
            return;
        }
        // The copy must be taken before removal so the diff compares the old list against the new
        // one.
        ArrayList previousItems = new ArrayList();
        previousItems.addAll(arrayList);
        arrayList.remove(itemInfo);
        Preconditions.calculateDiff(new ListDiffCallback(previousItems, arrayList, 1)).dispatchUpdatesTo(this);
    }

    /**
     * A row whose id already exists is not inserted again.
     */
    public final void insertAfterId(ListItem item, int afterId) {
        ArrayList arrayList = this.items;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (((ListItem) it.next()).id == item.id) {
                return;
            }
        }
        Iterator it2 = arrayList.iterator();
        // Finds the position of afterId and inserts the new row right after it. If afterId is
        // absent, the index falls back to 0, so the row lands at position 1. Ids [5, 7, 9] with
        // afterId 7 give [5, 7, new, 9]; afterId 8 gives [5, new, 7, 9].
        int index = 0;
        while (true) {
            if (!it2.hasNext()) {
                index = 0;
                break;
            } else if (((ListItem) it2.next()).id == afterId) {
                break;
            } else {
                index++;
            }
        }
        ArrayList previousItems = new ArrayList();
        previousItems.addAll(arrayList);
        arrayList.add(index + 1, item);
        Preconditions.calculateDiff(new ListDiffCallback(previousItems, arrayList, 1)).dispatchUpdatesTo(this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IntervalHolder holder = (IntervalHolder) viewHolder;
        // A String payload that matches "A" refreshes only the enabled state, and any other String
        // payload also rebinds the item. An empty or non-String payload list falls through to a
        // full bind.
        if (!payloads.isEmpty() && (payloads.get(0) instanceof String)) {
            if (DelayKt.matches(payloads.get(0), "A")) {
                holder.updateEnabled();
                return;
            }
            holder.updateEnabled();
            holder.bindItem();
            return;
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // The cell is a wrap-content FrameLayout with 2 dp side margins that stacks three
        // children: an icon, a label and a hidden view.
        int dpToPxInt = AndroidCompat.dpToPxInt(2);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackground(new ColorDrawable2(0));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.setMarginStart(dpToPxInt);
        layoutParams.setMarginEnd(dpToPxInt);
        frameLayout.setLayoutParams(layoutParams);
        int dpToPxInt2 = AndroidCompat.dpToPxInt(24);
        int dpToPxInt3 = AndroidCompat.dpToPxInt(5);
        int dpToPxInt4 = AndroidCompat.dpToPxInt(5);
        BaseView baseView = new BaseView(context);
        baseView.setId(R.id.imageView);
        int dpToPxInt5 = AndroidCompat.dpToPxInt(2);
        // The extra 5 dp of top padding is matched by the 5 dp added to the icon's height. The 24
        // by 29 dp box therefore keeps a 20 by 20 dp image area.
        baseView.setPadding(dpToPxInt5, dpToPxInt5 + dpToPxInt3, dpToPxInt5, dpToPxInt5);
        baseView.setImageTintList(ColorStateList.valueOf(-2039584));
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(dpToPxInt2, dpToPxInt3 + dpToPxInt2);
        // Gravity 1 centers the icon horizontally.
        layoutParams2.gravity = 1;
        layoutParams2.setMargins(dpToPxInt4, dpToPxInt4, dpToPxInt4, dpToPxInt4);
        baseView.setLayoutParams(layoutParams2);
        TextView textView = new TextView(context);
        textView.setId(R.id.textView);
        textView.setTypeface(AppUtils.getIranYekanTypeface(context, 2));
        textView.setMaxLines(1);
        textView.setPadding(0, 0, 0, AndroidCompat.dpToPxInt(5));
        textView.setGravity(1);
        textView.setTextSize(11.0f);
        textView.setMinWidth(MiscUtils.clampWidth(AndroidCompat.dpToPxInt(48), AndroidCompat.dpToPxInt(4), dpToPxInt));
        textView.setTextColor(-6381922);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-1, -2);
        // The icon ends 34 dp down (5 dp margin plus 29 dp height), so a 42 dp top margin puts the
        // single-line label below it.
        layoutParams3.setMargins(0, AndroidCompat.dpToPxInt(42), 0, dpToPxInt4);
        textView.setLayoutParams(layoutParams3);
        View createGradientView = MiscUtils.createGradientView(context);
        createGradientView.setId(R.id.view);
        int dpToPxInt6 = AndroidCompat.dpToPxInt(12);
        // Starts hidden; the 12 dp view sits 4 dp in from the top-left corner.
        createGradientView.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(dpToPxInt6, dpToPxInt6);
        layoutParams4.gravity = 51;
        layoutParams4.setMargins(AndroidCompat.dpToPxInt(4), AndroidCompat.dpToPxInt(4), 0, 0);
        createGradientView.setLayoutParams(layoutParams4);
        frameLayout.addView(baseView);
        frameLayout.addView(textView);
        frameLayout.addView(createGradientView);
        return new IntervalHolder(this, frameLayout);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IntervalHolder holder = (IntervalHolder) viewHolder;
        // The list comes through the holder's own adapter reference, and the ListItem is stored on
        // the holder before bindItem and updateEnabled run.
        holder.item = (ListItem) holder.adapter.items.get(position);
        holder.bindItem();
        holder.updateEnabled();
    }
}
