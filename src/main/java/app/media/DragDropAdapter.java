/*
 * Builds a fixed, ordered list of ListItem entries and shows it through a list adapter, where each
 * entry's kind decides how it is drawn. The constructor picks the entries for mode 0 or mode 1,
 * and readOnly drops the groups from addHeaderItems and addExtraItems plus two trailing mode 0
 * entries; any other mode leaves the list empty. getItemViewType maps kind -1 to view type 1,
 * which onCreateViewHolder builds as a rotated TextView label, and every other kind to type 0, a
 * framed ShadowTextView tile held by SelectableHolder. selectedPosition is shared with those
 * holders, and a bind that carries a payload only updates a tile's activated indicator instead of
 * rebinding it.
 */
package app.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talribex.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

public final class DragDropAdapter extends Adapter {
    /**
     * Holds the entries in display order, and the positions given to the bind and type methods
     * index straight into it. A capacity of 200 covers the largest list built here, which is 78
     * entries for mode 0 when not readOnly.
     */
    public final ArrayList items;
    public final SampleSizer touchHelper;
    public final Invokable listener;
    /**
     * Position of the selected tile. Positions start at 0, so -1 matches none and no indicator is
     * activated until this value changes.
     */
    public int selectedPosition;
    /**
     * When true, addHeaderItems and addExtraItems add nothing, mode 0 skips kinds 29 and 28, and
     * tiles keep the default typeface.
     */
    public final boolean readOnly;

    /**
     * Fills items in the order they will be shown. Mode 0 gives 78 entries, or 55 when readOnly;
     * mode 1 gives 51, or 30 when readOnly. Any other mode adds nothing, so getItemCount returns
     * 0.
     */
    public DragDropAdapter(int mode, boolean readOnly, Invokable listener) {
        this.readOnly = readOnly;
        this.listener = listener;
        this.selectedPosition = -1;
        this.items = new ArrayList(200);

        this.touchHelper = new SampleSizer(2, this);
        switch (mode) {
            case 0: {
                // Kind -1 entries carry no text and become label views through getItemViewType.
                // Mode 0 has two of them, here and again before kind 22, while mode 1 has none.
                this.items.add(new ListItem((String) null, -1));
                this.items.add(new ListItem((String) null, 0));
                // The header group goes right after kind 0 in both modes.
                this.addHeaderItems();
                this.items.add(new ListItem((String) null, 1));
                this.items.add(new ListItem((String) null, 2));
                this.items.add(new ListItem((String) null, 3));
                this.items.add(new ListItem((String) null, 4));
                this.items.add(new ListItem((String) null, 5));
                this.items.add(new ListItem((String) null, 6));
                this.items.add(new ListItem((String) null, 7));
                this.items.add(new ListItem((String) null, 8));
                this.items.add(new ListItem((String) null, 9));
                this.items.add(new ListItem((String) null, 81));
                this.items.add(new ListItem((String) null, 94));
                this.items.add(new ListItem((String) null, 86));
                this.items.add(new ListItem((String) null, 91));
                this.items.add(new ListItem((String) null, 92));
                this.items.add(new ListItem((String) null, 93));
                this.items.add(new ListItem((String) null, 82));
                this.items.add(new ListItem((String) null, 83));
                this.items.add(new ListItem((String) null, 84));
                this.items.add(new ListItem((String) null, 85));
                this.items.add(new ListItem((String) null, 95));
                this.items.add(new ListItem((String) null, 96));
                // In mode 0 the extra group sits mid-list before kind 116, while mode 1 appends it
                // last.
                this.addExtraItems();
                this.items.add(new ListItem((String) null, 116));
                this.items.add(new ListItem((String) null, 117));
                this.items.add(new ListItem((String) null, 119));
                this.items.add(new ListItem((String) null, 118));
                this.items.add(new ListItem((String) null, 107));

                this.items.add(new ListItem((String) null, 125));
                this.items.add(new ListItem((String) null, 126));
                this.items.add(new ListItem((String) null, 121));
                this.items.add(new ListItem((String) null, 123));
                this.items.add(new ListItem((String) null, 124));
                this.items.add(new ListItem((String) null, 122));
                this.items.add(new ListItem((String) null, 102));
                this.items.add(new ListItem((String) null, 97));

                this.items.add(new ListItem((String) null, -1));
                this.items.add(new ListItem((String) null, 22));
                this.items.add(new ListItem((String) null, 27));
                this.items.add(new ListItem((String) null, 11));
                this.items.add(new ListItem((String) null, 13));
                this.items.add(new ListItem((String) null, 12));
                this.items.add(new ListItem((String) null, 25));

                this.items.add(new ListItem((String) null, 17));
                this.items.add(new ListItem((String) null, 16));
                this.items.add(new ListItem((String) null, 18));
                this.items.add(new ListItem((String) null, 20));
                this.items.add(new ListItem((String) null, 19));
                this.items.add(new ListItem((String) null, 21));

                this.items.add(new ListItem((String) null, 10));
                this.items.add(new ListItem((String) null, 14));
                this.items.add(new ListItem((String) null, 15));

                this.items.add(new ListItem((String) null, 30));
                this.items.add(new ListItem((String) null, 31));
                this.items.add(new ListItem((String) null, 32));

                // Kinds 29 and 28 end the mode 0 list only when not readOnly. The return and the
                // break both leave the constructor, since nothing runs after the switch.
                if(!readOnly){
                    this.items.add(new ListItem((String) null, 29));
                    this.items.add(new ListItem((String) null, 28));
                    return;
                }
                break;
            }

            case 1: {
                // Mode 1 starts directly with kind 0, so every entry it adds is a type 0 tile.
                this.items.add(new ListItem((String) null, 0));
                this.addHeaderItems();

                this.items.add(new ListItem((String) null, 1));
                this.items.add(new ListItem((String) null, 2));
                this.items.add(new ListItem((String) null, 3));
                this.items.add(new ListItem((String) null, 4));
                this.items.add(new ListItem((String) null, 5));
                this.items.add(new ListItem((String) null, 6));
                this.items.add(new ListItem((String) null, 7));
                this.items.add(new ListItem((String) null, 81));
                this.items.add(new ListItem((String) null, 86));

                this.items.add(new ListItem((String) null, 91));
                this.items.add(new ListItem((String) null, 92));
                this.items.add(new ListItem((String) null, 93));

                this.items.add(new ListItem((String) null, 82));
                this.items.add(new ListItem((String) null, 83));
                this.items.add(new ListItem((String) null, 84));
                this.items.add(new ListItem((String) null, 85));

                this.items.add(new ListItem((String) null, 87));
                this.items.add(new ListItem((String) null, 88));

                this.items.add(new ListItem((String) null, 89));
                this.items.add(new ListItem((String) null, 90));

                this.items.add(new ListItem((String) null, 95));
                this.items.add(new ListItem((String) null, 96));

                this.items.add(new ListItem((String) null, 107));
                this.items.add(new ListItem((String) null, 102));
                this.items.add(new ListItem((String) null, 97));

                this.items.add(new ListItem((String) null, 116));
                this.items.add(new ListItem((String) null, 117));
                this.items.add(new ListItem((String) null, 119));
                this.items.add(new ListItem((String) null, 118));

                this.addExtraItems();
                break;
            }
        }

    }

    /**
     * Appends 14 entries when not readOnly and nothing otherwise. Six of them carry one of the two
     * block strings as text, and the other eight pass null.
     */
    public final void addExtraItems() {
        if (!readOnly) {
            this.items.add(new ListItem(null, 100));
            this.items.add(new ListItem(null, 101));

            final String icon = "■■■";
            this.items.add(new ListItem(icon, 111));
            this.items.add(new ListItem(icon, 105));

            this.items.add(new ListItem(icon, 109));
            final String iconBlank = "■ ■ ■";
            this.items.add(new ListItem(iconBlank, 129));
            this.items.add(new ListItem(iconBlank, 110));

            this.items.add(new ListItem((String) null, 113));
            this.items.add(new ListItem((String) null, 112));

            this.items.add(new ListItem((String) null, 114));
            this.items.add(new ListItem((String) null, 115));
            this.items.add(new ListItem((String) null, 128));

            this.items.add(new ListItem((String) null, 127));

            this.items.add(new ListItem(iconBlank, 103));
        }
    }

    /**
     * Appends seven entries, all with the spaced block string, when not readOnly and nothing
     * otherwise.
     */
    public final void addHeaderItems() {
        if (!readOnly) {
            final String iconBlank = "■ ■ ■";
            this.items.add(new ListItem(iconBlank, 120));
            this.items.add(new ListItem(iconBlank, 130));
            this.items.add(new ListItem(iconBlank, 104));
            this.items.add(new ListItem(iconBlank, 131));

            this.items.add(new ListItem(iconBlank, 133));
            this.items.add(new ListItem(iconBlank, 134));
            this.items.add(new ListItem(iconBlank, 132));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i, List payloads) {
		ItemHolder holder = (ItemHolder) viewHolder;
        if (payloads.isEmpty()) {
            holder.bind(i);
            return;
        }
        // A payload update only refreshes the selection state
        if (holder instanceof SelectableHolder) {
            SelectableHolder itemHolder = (SelectableHolder) holder;
            // Reads selectedPosition through the holder's adapter reference, which
            // onCreateViewHolder sets to this adapter.
            boolean isSelected = i == itemHolder.adapter.selectedPosition;
            itemHolder.indicator.setActivated(isSelected);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		Context context = viewGroup.getContext();
        if (i == 1) {
            
            LabelHolder labelHolder = null;
            TextView view = new TextView(context);
            
            // A rotation of -90 degrees makes the text run bottom to top inside a slot 32 dp wide
            // and 128 dp tall.
            view.setRotation(-90.0F);
            view.setGravity(21);
            // A text size of 5 scaled by 2.2 on both axes draws like 11 sp text (5 × 2.2).
            view.setTextSize(5.0F);
            view.setScaleX(2.2F);
            view.setScaleY(2.2F);
            view.setSingleLine(true);
            view.setTextColor(-10395295);
            view.setAlpha(0.5F);
            // Moves the label 28 dp down after layout. Translation does not change the space the
            // layout reserves for it.
            view.setTranslationY(DensityUtil.dpToPx(28.0F));
            view.setTypeface(AppUtils.getIranYekanTypeface((Context) context, 2));
            view.setLayoutParams((new LinearLayout.LayoutParams(DensityUtil.dpToPxInt(32), DensityUtil.dpToPxInt(128))));
            labelHolder = new LabelHolder(view);
            return labelHolder;
        }
        // Tiles are 36 dp high. Width comes from MiscUtils.clampWidth given 72 dp and 32
        // dp.
        int h = DensityUtil.dpToPxInt(36);
        int w = MiscUtils.clampWidth(DensityUtil.dpToPxInt(72), DensityUtil.dpToPxInt(32), 0);
        SelectableHolder holder = null;
        FrameLayout frameLayout = new FrameLayout(context);
        // Used below as a 1 dp margin on all four sides of the tile.
        int p = DensityUtil.dpToPxInt(1);
        
        frameLayout.setBackgroundResource(R.drawable.bg_rect_selectable_transparent);
        // A FrameLayout foreground draws above its children, so the touch feedback shows over the
        // text view.
        frameLayout.setForeground(MiscUtils.getSelectableBackground((Context) context));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
        
        layoutParams.setMargins(p, p, p, p);
        
        frameLayout.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
        ShadowTextView textView = new ShadowTextView(context);
        
        // Only editable lists switch tile text to the custom typeface, so readOnly tiles keep the
        // TextView default.
        if (!readOnly)
            textView.setTypeface(AppUtils.getIranYekanTypeface((Context) context, 2));
        textView.setBackgroundStyle((byte) 2, (new ColorPair(0, -14538198)));
        textView.setCustomTextColor((new ColorPair(0, -4342339)));
        textView.setGravity(17);
        
        // The value is doubled because the inset comes off both edges. This leaves the text view 3
        // dp smaller than the frame on each side, so a 36 dp frame holds roughly 30 dp of text
        // height.
        int inset = DensityUtil.dpToPxInt(3) * 2;
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(w - inset, h - inset);
        
        layoutParams2.gravity = 17;
        
        textView.setLayoutParams((ViewGroup.LayoutParams) layoutParams2);
        // A marker 8 dp square, set 8 dp in from the left and top. It starts as GONE, so it takes
        // no space until something makes it visible, and the R.id.view id lets code find it inside
        // the frame.
        View view2 = MiscUtils.createGradientView((Context) context);
        
        view2.setId(R.id.view);
        view2.setVisibility(View.GONE);
        
        int s = DensityUtil.dpToPxInt(8);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(s, s);
        
        layoutParams3.gravity = 51;
        layoutParams3.setMargins(DensityUtil.dpToPxInt(8), DensityUtil.dpToPxInt(8), 0, 0);
        
        view2.setLayoutParams((ViewGroup.LayoutParams) layoutParams3);
        frameLayout.addView((View) textView);
        frameLayout.addView(view2);
        // The holder keeps this adapter, and the payload bind reads selectedPosition through it.
        holder = new SelectableHolder(this, (View) frameLayout);
        return (ViewHolder) holder;
    }

    @Override
    public final int getItemViewType(int i) {
        // Kind -1 maps to type 1, which onCreateViewHolder builds as a label. Every other kind
        // maps to type 0, a tile.
        return ((ListItem) items.get(i)).kind != -1 ? 0 : 1;
    }
    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
		// A full bind with no payloads, the same holder.bind call as the empty-payload path above.
		ItemHolder holder = (ItemHolder) viewHolder;
        holder.bind(i);
    }
}
