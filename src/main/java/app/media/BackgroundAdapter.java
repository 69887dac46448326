/*
 * Builds the flat list of background choices and maps each entry to a view holder. The constructor
 * fills items in up to three groups (an optional blur/image group, a fixed color group, and an
 * optional group of indexed entries) and closes each of the first two with a type -5 item whose
 * position is also recorded in separatorIndices. getItemViewType returns each item's type byte,
 * onCreateViewHolder picks a holder class from it, and BackgroundViewHolder calls
 * createShapeAppearance while binding so that each group's outer corners are rounded as one strip.
 * adjustIndex turns a group number plus an offset into an absolute position.
 */
package app.media;

import android.view.View;
import android.view.ViewGroup;

import com.talribex.videoeditor.App;
import com.talribex.videoeditor.R;

import java.util.ArrayList;

public final class BackgroundAdapter extends ListItemAdapter {
    public final Object target;
    public final boolean darkTheme;
    public final Invokable listener;
    /**
     * Holds BackgroundItem objects in display order; an item's index here is its adapter position,
     * and its type byte doubles as its view type.
     */
    public final ArrayList items;
    /**
     * Positions of the type -5 items in the order they were added; entry k-1 is the separator that
     * closes group k-1, which is how adjustIndex finds where group k starts.
     */
    public final ArrayList separatorIndices;
    /**
     * The blur group's contents depend on supportsImages but its size doesn't. With images it
     * holds original, the value-20 entry and blur 1–2; without images it holds original and blur
     * 1–3. Either way, four entries plus a separator fill positions 0–4.
     */
    public BackgroundAdapter(Object context, boolean supportsBlur, boolean supportsImages, boolean supportsColors, boolean supportsAlphaTypes, boolean darkTheme, Invokable onBackgroundChanged) {
        this.target = context;
        this.darkTheme = darkTheme;
        this.listener = onBackgroundChanged;
        // Capacity 150 exceeds the largest list this constructor can build: 5 blur-group items + 1
        // header + 71 colors + 1 separator + 1 header + 32 indexed entries = 111.
        this.items = new ArrayList(150);
        this.separatorIndices = new ArrayList();
        if (supportsBlur) {
            this.items.add(new BackgroundItem((byte)2, R.drawable.ic_background_original, 0));
            if (supportsImages) {
                this.items.add(new BackgroundItem((byte)2, R.drawable.ic_background_dark_white, 20));
            }
            this.items.add(new BackgroundItem((byte)2, R.drawable.ic_background_blur_1, 1));
            this.items.add(new BackgroundItem((byte)2, R.drawable.ic_background_blur_2, 2));
            if (!supportsImages) {
                this.items.add(new BackgroundItem((byte)2, R.drawable.ic_background_blur_3, 3));
            }
            this.items.add(new BackgroundItem((byte)-5, 0, 0));
            // The separator's position is read back as size - 1 right after it is added, so it is
            // always 4 when this group exists.
            this.separatorIndices.add(Integer.valueOf(this.items.size() - 1));
        }
        // A type -3 item heads the color group; onCreateViewHolder gives it a BackgroundViewHolder
        // created with withApply false.
        this.items.add(new BackgroundItem((byte)-3, 0, 0));
        // solid colors
        this.items.add(new BackgroundItem((byte)0, 0xffffffff, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffeeeeee, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffbdbdbd, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff8a8a8a, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff424242, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff212121, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff000000, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffef9a9a, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffef5350, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffe53935, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffc62828, 0));
        this.items.add(new BackgroundItem((byte)0, 0xfff48fb1, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffec407a, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffd81b60, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffad1457, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffce93d8, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffab47bc, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff8e24aa, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff6a1b9a, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffb39ddb, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff7e57c2, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff5e35b1, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff4527a0, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff9fa8da, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff5c6bc0, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff3949ab, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff283593, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff90caf9, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff42a5f5, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff1e88e5, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff1565c0, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffb0bbc5, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff78909c, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff546e7a, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff37474f, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff80deea, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff26c6da, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff00acc1, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff00838f, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff80cbc4, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff26a69a, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff00897b, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff00695c, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffa5d6a7, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff66bb6a, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff43a047, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff2e7d32, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffc5e1a5, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff9ccc65, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff7cb342, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff558b2f, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffe6ee9c, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffd4e157, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffc0ca33, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff9e9d24, 0));
        this.items.add(new BackgroundItem((byte)0, 0xfffff590, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffffee58, 0));
        this.items.add(new BackgroundItem((byte)0, 0xfffdd835, 0));
        this.items.add(new BackgroundItem((byte)0, 0xfff9a825, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffffcc80, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffffa726, 0));
        this.items.add(new BackgroundItem((byte)0, 0xfffb8c00, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffef6c00, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffffab91, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffff7043, 0));
        this.items.add(new BackgroundItem((byte)0, 0xfff4511e, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffd84315, 0));
        this.items.add(new BackgroundItem((byte)0, 0xffbcaaa4, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff8d6e63, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff6d4c41, 0));
        this.items.add(new BackgroundItem((byte)0, 0xff4e342e, 0));
        // Closes the color group. With the blur group present, this separator lands at 77 (header
        // at 5, colors at 6–76); without it, at 72.
        this.items.add(new BackgroundItem((byte)-5, 0, 0));
        this.separatorIndices.add(Integer.valueOf(this.items.size() - 1));
        if (supportsColors) {
            // A type -2 header gets a BackgroundViewHolder with withApply true. This group has no
            // closing separator, so its last item is the list's last position, which
            // createShapeAppearance also treats as a group end.
            this.items.add(new BackgroundItem((byte)-2, 0, 0));
            for (int i = 0; i < 32; i++) {
                // Index 19 is added only when supportsAlphaTypes is true, giving 31 entries
                // instead of 32. The stored value is the loop index, so later entries keep their
                // numbers (20 stays 20) rather than shifting down.
                if (supportsAlphaTypes || i != 19) {
                    this.items.add(new BackgroundItem((byte)1, i, 0));
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
    /**
     * offset picks a group: 0 means the list start, and k ≥ 1 means the position just after the
     * k-th recorded separator. adjustment is added only when k ≥ 1, and the sum is capped at the
     * last position. With both groups present separatorIndices is [4, 77], so adjustIndex(1, 2) =
     * min(5 + 2, last) = 7 and adjustIndex(0, 9) = 0. An offset above separatorIndices.size()
     * makes the list lookup throw.
     */
    public final int adjustIndex(int offset, int adjustment) {
        return Math.min((offset == 0 ? 0 : ((Number) this.separatorIndices.get(offset - 1)).intValue() + 1) + (offset == 0 ? 0 : adjustment), this.items.size() - 1);
    }

    public static final ShapeModel createShapeAppearance(BackgroundAdapter adapter, int position) {
        // Serves as a null check: a null adapter throws NullPointerException here, before any work
        // is done.
        adapter.getClass();
        // This is the radius for rounded corners, 8 dp converted to pixels. Every corner starts at
        // size 0, and only a group's outer corners are widened below.
        float cornerSize = DensityUtil.dpToPx(8.0F);
        RoundedArcPath topLeftCorner = new RoundedArcPath();
        RoundedArcPath topRightCorner = new RoundedArcPath();
        RoundedArcPath bottomRightCorner = new RoundedArcPath();
        RoundedArcPath bottomLeftCorner = new RoundedArcPath();

        CornerSize topLeftSize = new CornerSize(0.0F);
        CornerSize topRightSize = new CornerSize(0.0F);
        CornerSize bottomRightSize = new CornerSize(0.0F);
        CornerSize bottomLeftSize = new CornerSize(0.0F);

        CornerTreatment topLeftEdge = new CornerTreatment(0);
        CornerTreatment topRightEdge = new CornerTreatment(0);
        CornerTreatment bottomRightEdge = new CornerTreatment(0);
        CornerTreatment bottomLeftEdge = new CornerTreatment(0);

        // item types of -5 separate the groups
        boolean isFirstInGroup = false;
        // An item opens a group when it is at position 0 or directly follows a separator; position
        // 5, right after the separator at 4, is one example.
        if (position == 0 || (position >= 1 && ((BackgroundItem) adapter.items.get(position - 1)).type == -5)) {
            isFirstInGroup = true;
        }
        // Starts true so the final position counts as a group end even though no separator follows
        // it; for any other position it stays true only when the next item is a separator.
        boolean isLastInGroup = true;
        if (position != adapter.items.size() - 1) {
            int nextPosition = position + 1;
            if (nextPosition >= adapter.items.size() || ((BackgroundItem) adapter.items.get(nextPosition)).type != -5) {
                isLastInGroup = false;
            }
        }
        // round the outer corners of each group, mirrored for right-to-left layouts
        if ((App.instance == null ? null : App.instance).localeConfig.isLeftToRight() && isFirstInGroup || !(App.instance == null ? null : App.instance).localeConfig.isLeftToRight() && isLastInGroup) {
            // In left-to-right layouts a group's first item gets both left corners; an item that
            // is both first and last in its group gets all four corners rounded.
            topLeftSize = new CornerSize(cornerSize);
            bottomLeftSize = new CornerSize(cornerSize);
        }
        if ((App.instance == null ? null : App.instance).localeConfig.isLeftToRight() && isLastInGroup || !(App.instance == null ? null : App.instance).localeConfig.isLeftToRight() && isFirstInGroup) {
            // Right corners go to the last item in left-to-right layouts and to the first item in
            // right-to-left ones. The color group 6–76 therefore ends with rounded right corners
            // at 76 in left-to-right.
            topRightSize = new CornerSize(cornerSize);
            bottomRightSize = new CornerSize(cornerSize);
        }

        // Only the corner sizes vary with position; the arc paths and edge treatments are new
        // default objects on every call, so no two holders share a model.
        ShapeModel shapeAppearance = new ShapeModel(0);
        shapeAppearance.topLeftCorner = topLeftCorner;
        shapeAppearance.topRightCorner = topRightCorner;
        shapeAppearance.bottomRightCorner = bottomRightCorner;
        shapeAppearance.bottomLeftCorner = bottomLeftCorner;
        shapeAppearance.topLeftSize = topLeftSize;
        shapeAppearance.topRightSize = topRightSize;
        shapeAppearance.bottomRightSize = bottomRightSize;
        shapeAppearance.bottomLeftSize = bottomLeftSize;
        shapeAppearance.topLeftEdge = topLeftEdge;
        shapeAppearance.topRightEdge = topRightEdge;
        shapeAppearance.bottomRightEdge = bottomRightEdge;
        shapeAppearance.bottomLeftEdge = bottomLeftEdge;
        return shapeAppearance;
    }
    @Override
    public final ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean darkTheme = this.darkTheme;
        // viewType is the item's type byte from getItemViewType. Types -3, -2 and -4 all use
        // BackgroundViewHolder: -3 and -2 differ only in the withApply flag, and -4 uses the other
        // constructor.
        switch (viewType) {
            case 2:
                return new FrameViewHolder(this, AdsUtils.createFrameIcon(parent.getContext(), darkTheme));
            case -3:
                return new BackgroundViewHolder(this, AdsUtils.createFrameIcon(parent.getContext(), darkTheme), false);
            case -2:
                return new BackgroundViewHolder(this, AdsUtils.createFrameIcon(parent.getContext(), darkTheme), true);
            case -4:
                return new BackgroundViewHolder(this, AdsUtils.createFrameIcon(parent.getContext(), darkTheme));
            case 1:
                // Indexed-group items (type 1) get a kind 1 SwatchHolder built on an icon view
                // rather than a frame.
                return new SwatchHolder(this, AdsUtils.createIconView(parent.getContext(), darkTheme), 1);
            case -5:
                // group separator: transparent and not clickable
                View emptyFrame = AdsUtils.createIconView(parent.getContext(), darkTheme);
                PlaceholderViewHolder placeholder = new PlaceholderViewHolder(emptyFrame);
                emptyFrame.setBackgroundColor(0);
                emptyFrame.setClickable(false);
                return placeholder;
            default:
                // Type 0 color items, and any other unlisted type, use a kind 0 SwatchHolder.
                return new SwatchHolder(this, AdsUtils.createIconView(parent.getContext(), darkTheme), 0);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns the raw type byte, so negative view types are expected here; a type with no case
        // in onCreateViewHolder falls to the default swatch.
        return ((BackgroundItem) this.items.get(position)).type;
    }

    @Override
    public final void onBindViewHolder(ListItemHolder holder, int position) {
        // Only holders that implement BindableHolder get per-position binding; any other holder
        // keeps the state it was given at creation.
        if (holder instanceof BindableHolder) {
            ((BindableHolder) holder).bindItem(position);
        }
    }
}
