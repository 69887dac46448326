/*
 * RecyclerView adapter whose items list mixes element classes, and each element's class picks its
 * view type; every holder view is built in code. Type 2 gets a row holding a rounded thumbnail, a
 * transition button and a spacer. Type 1 gets a rounded thumbnail handled by ClipViewHolder, type
 * 3 an add button, and anything else a thin gap. Selection and drag progress live in
 * selectedPosition, dragFromPosition and dragToPosition, which SelectableViewHolder also reads and
 * resets. A drag reorders the items, the view and the editor's project together, and
 * recycleBitmaps frees bitmap items and empties the list.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talribex.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

public final class TransitionAdapter extends RecyclerAdapter implements ItemTouchListener {
    public final TimelineFragment player;
    public final boolean showAddButton;
    public final ActionDispatcher3 thumbnailProvider;
    /**
     * getItemViewType picks view types from element classes. A Bitmap, which recycleBitmaps frees,
     * matches none of Uri, Byte or Integer and so shows as type 1.
     */
    public final ArrayList items;
    public ClickListener callback;
    /**
     * Each is -1 when unset: no item selected, no drag under way.
     */
    public int selectedPosition, dragToPosition, dragFromPosition;

    public TransitionAdapter(
            TimelineFragment player,
            boolean showAddButton,
            ActionDispatcher3 thumbnailProvider) {
        this.player = player;
        this.showAddButton = showAddButton;
        this.thumbnailProvider = thumbnailProvider;
        items = new ArrayList();
        selectedPosition = -1;
        dragToPosition = -1;
        dragFromPosition = -1;
        // The click callback gets a FixedSizeProvider sized from 42 dp, matching the 42 dp
        // thumbnail frames built below.
        callback = new ClickListener(player.requireContext(), new FixedSizeProvider(AndroidCompat.dpToPxInt(42), 2), new ActionHandler(24, this));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The classes checked are mutually exclusive, e.g. a Uri gives 2, an Integer 3, a Byte 0,
        // and a Bitmap or any other object 1.
        Object item = items.get(position);
        if (item instanceof Uri) return 2;
        if (item instanceof Byte) return 0;
        if (item instanceof Integer) return 3;
        return 1;
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Type 0 and any unlisted type share this gap view: 15 raw pixels wide (not dp), -1
            // (MATCH_PARENT) tall, with 2 dp of padding around a gray fill.
            default -> {
                Context context = parent.getContext();
                var frame = new GapView(context);
                int px2dp = AndroidCompat.dpToPxInt(2);
                frame.setBackgroundColor(Color.rgb(68, 68, 68));
                frame.setPadding(px2dp, px2dp, px2dp, px2dp);
                {
                    var params = new FrameLayout.LayoutParams(15, -1);
                    int px8dp = AndroidCompat.dpToPxInt(8);
                    int px3dp = AndroidCompat.dpToPxInt(3);
                    params.setMargins(px8dp, px3dp, px8dp, px3dp);
                    frame.setLayoutParams(params);
                }
                return new SimpleHolder(frame);
            }
            // Builds the row that TransitionViewHolder receives: a horizontal LinearLayout that
            // wraps its width and is 42 dp tall.
            case 2 -> {
                Context context = parent.getContext();
                var layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                {
                    int px42dp = AndroidCompat.dpToPxInt(42);
                    var params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, px42dp);
                    int margins = AndroidCompat.dpToPxInt(8);
                    int margins2 = AndroidCompat.dpToPxInt(3);
                    params.setMargins(0, margins2, 0, margins2);
                    // The 8 dp start margin takes the place of the 0 left margin and follows the
                    // layout direction; top and bottom stay at 3 dp.
                    params.setMarginStart(margins);
                    layout.setLayoutParams(params);
                }
                var iconFrame = new RoundedImageView(context);
                iconFrame.setId(R.id.imageView);
                {
                    // Each corner gets its own arc path, treatment and 3 dp fixed size, so the
                    // thumbnail is rounded equally on all four corners.
                    var topLeft = new RoundedArcPath();
                    var topRight = new RoundedArcPath();
                    var bottomRight = new RoundedArcPath();
                    var bottomLeft = new RoundedArcPath();
                    var topLeftCorner = new CornerTreatment(0);
                    var topRightCorner = new CornerTreatment(0);
                    var bottomRightCorner = new CornerTreatment(0);
                    var bottomLeftCorner = new CornerTreatment(0);
                    float radius = AndroidCompat.dpToPx(3.0f);
                    var topLeftSize = new FixedCornerSize(radius);
                    var topRightSize = new FixedCornerSize(radius);
                    var bottomRightSize = new FixedCornerSize(radius);
                    var bottomLeftSize = new FixedCornerSize(radius);
                    var model = new ShapeModel(0);
                    model.topLeftPath = topLeft;
                    model.topRightPath = topRight;
                    model.bottomRightPath = bottomRight;
                    model.bottomLeftPath = bottomLeft;
                    model.topLeftSize = topLeftSize;
                    model.topRightSize = topRightSize;
                    model.bottomRightSize = bottomRightSize;
                    model.bottomLeftSize = bottomLeftSize;
                    model.topLeftTreatment = topLeftCorner;
                    model.topRightTreatment = topRightCorner;
                    model.bottomRightTreatment = bottomRightCorner;
                    model.bottomLeftTreatment = bottomLeftCorner;
                    iconFrame.setShapeAppearanceModel(model);
                    // Only the 2 dp stroke width is set here;
                    // SelectableViewHolder.setSelectedState adds the stroke color when selected
                    // and removes it otherwise.
                    iconFrame.setStrokeWidth(AndroidCompat.dpToPx(2.0f));
                    int margins = AndroidCompat.dpToPxInt(2);
                    iconFrame.setPadding(margins, margins, margins, margins);
                    iconFrame.setForeground(MiscUtils.getSelectableBackground(context));
                    int px42dp = AndroidCompat.dpToPxInt(42);
                    var params = new LinearLayout.LayoutParams(px42dp, px42dp);
                    iconFrame.setLayoutParams(params);
                }
                var iconButton = new ImageView(context);
                iconButton.setId(R.id.button);
                {
                    int px11dp = AndroidCompat.dpToPxInt(11);
                    // With 11 dp of padding on each side, the 36 dp button leaves 14 dp for its
                    // icon.
                    iconButton.setPadding(px11dp, px11dp, px11dp, px11dp);
                    iconButton.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
                    iconButton.setImageResource(R.drawable.ic_transition_thumb_white);
                    int px36dp = AndroidCompat.dpToPxInt(36);
                    var params = new LinearLayout.LayoutParams(px36dp, px36dp);
                    int px3dp = AndroidCompat.dpToPxInt(3);
                    params.setMargins(0, px3dp, 0, 0);
                    int px8dp = AndroidCompat.dpToPxInt(8);
                    params.setMarginStart(px8dp);
                    iconButton.setLayoutParams(params);
                }
                var divider = new View(context);
                divider.setId(R.id.view);
                {
                    int px12dp = AndroidCompat.dpToPxInt(12);
                    var params = new LinearLayout.LayoutParams(px12dp, 1);
                    divider.setLayoutParams(params);
                }

                // Added in this order, so the row runs thumbnail, transition button, then spacer
                // from its start edge.
                layout.addView(iconFrame);
                layout.addView(iconButton);
                layout.addView(divider);
                return new TransitionViewHolder(this, layout);
            }
            // Type 3 is the add button; isMovable and onItemMove keep it from being dragged or
            // replaced by another item.
            case 3 -> {
                Context context = parent.getContext();
                var frame = new BaseView(context);
                frame.setImageResource(R.drawable.ic_add_media);
                frame.setBackgroundResource(R.drawable.bg_btn_rect_transparent);
                int px1dp = AndroidCompat.dpToPxInt(1);
                frame.setPadding(px1dp, px1dp, px1dp, px1dp);
                frame.setImageTintList(ColorStateList.valueOf(0xFF616161));
                {
                    int px42dp = AndroidCompat.dpToPxInt(42);
                    var params = new FrameLayout.LayoutParams(px42dp, px42dp);
                    int px8dp = AndroidCompat.dpToPxInt(8);
                    int px3dp = AndroidCompat.dpToPxInt(3);
                    params.setMargins(px8dp, px3dp, px8dp, px3dp);
                    frame.setLayoutParams(params);
                }
                var holder = new SimpleHolder(frame);
                frame.setOnClickListener(new ClickDispatcher(17, this));
                return holder;
            }
            // Uses the same 3 dp rounded shape, 2 dp stroke width, 2 dp padding and 42 dp size as
            // the transition thumbnail, but stands alone with 8 dp side margins and 3 dp vertical
            // margins.
            case 1 -> {
                Context context = parent.getContext();
                var clipFrame = new RoundedImageView(context);
                {
                    var topLeft = new RoundedArcPath();
                    var topRight = new RoundedArcPath();
                    var bottomRight = new RoundedArcPath();
                    var bottomLeft = new RoundedArcPath();
                    var topLeftCorner = new CornerTreatment(0);
                    var topRightCorner = new CornerTreatment(0);
                    var bottomRightCorner = new CornerTreatment(0);
                    var bottomLeftCorner = new CornerTreatment(0);
                    float radius = AndroidCompat.dpToPx(3.0f);
                    var topLeftSize = new FixedCornerSize(radius);
                    var topRightSize = new FixedCornerSize(radius);
                    var bottomRightSize = new FixedCornerSize(radius);
                    var bottomLeftSize = new FixedCornerSize(radius);
                    var model = new ShapeModel(0);
                    model.topLeftPath = topLeft;
                    model.topRightPath = topRight;
                    model.bottomRightPath = bottomRight;
                    model.bottomLeftPath = bottomLeft;
                    model.topLeftSize = topLeftSize;
                    model.topRightSize = topRightSize;
                    model.bottomRightSize = bottomRightSize;
                    model.bottomLeftSize = bottomLeftSize;
                    model.topLeftTreatment = topLeftCorner;
                    model.topRightTreatment = topRightCorner;
                    model.bottomRightTreatment = bottomRightCorner;
                    model.bottomLeftTreatment = bottomLeftCorner;
                    clipFrame.setShapeAppearanceModel(model);
                }
                clipFrame.setStrokeWidth(AndroidCompat.dpToPx(2.0f));
                int px2dp = AndroidCompat.dpToPxInt(2);
                clipFrame.setPadding(px2dp, px2dp, px2dp, px2dp);
                clipFrame.setForeground(MiscUtils.getSelectableBackground(context));
                {
                    int width = AndroidCompat.dpToPxInt(42);
                    int height = AndroidCompat.dpToPxInt(42);
                    var params = new FrameLayout.LayoutParams(width, height);
                    int px8dp = AndroidCompat.dpToPxInt(8);
                    int px3dp = AndroidCompat.dpToPxInt(3);
                    params.setMargins(px8dp, px3dp, px8dp, px3dp);
                    clipFrame.setLayoutParams(params);
                }
                return new ClipViewHolder(this, clipFrame);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        // Other holders get no per-position binding.
        if (holder instanceof SelectableViewHolder) {
            var holderX = (SelectableViewHolder) holder;
            holderX.updateSelection(position);
            holderX.bind(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position, List payloads) {
        if (holder instanceof SelectableViewHolder) {
            var holderX = (SelectableViewHolder) holder;
            // An Integer payload of 0 only clears the selection look. Any other Integer, like the
            // 1 sent by SelectableViewHolder.onItemClear, recomputes it from selectedPosition. No
            // payload, or a payload of another type, falls back to a full bind.
            if (!payloads.isEmpty() && payloads.get(0) instanceof Integer) {
                if (Equality.areEqual(payloads.get(0), 0))
                    holderX.setSelectedState(false);
                else
                    holderX.updateSelection(position);
            } else
                onBindViewHolder(holderX, position);
        } else {
            // Non-selectable holders always get the full bind, which leaves them unchanged.
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerHolder holder) {
        if (holder instanceof TransitionViewHolder) {
            var holderX = ((TransitionViewHolder) holder);
            // A non-negative bound position means the holder still shows an item; that position
            // and its item go to callback.onItemClick before the views are reused.
            int position = holderX.getBoundPosition();
            if (position >= 0) {
                var callback = holderX.transitionAdapter.callback;
                callback.onItemClick(position, holderX.item);
            }
        }
    }

    @Override
    public final boolean isMovable(int position) {
        // Only the add button (type 3) stays in place; every other item, gaps included, can be
        // dragged.
        return getItemViewType(position) != 3;
    }

    @Override
    public final boolean onItemMove(int fromPosition, int toPosition) {
        // Returning false refuses a move onto the add button, so it never leaves its slot.
        if (getItemViewType(toPosition) == 3) return false;
        dragToPosition = toPosition;
        // Only the first step of a drag sets the origin, and later steps update just the target,
        // e.g. moving 1 to 2 and then 2 to 3 records a start of 1 and a target of 3.
        if (dragFromPosition == -1) dragFromPosition = fromPosition;
        // The list is reordered before the view hears of the move, so rebinding at the new
        // positions reads the moved items.
        Preconditions2.moveItem(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        var player = this.player;
        // The host must be an EditorFragment; any other host leaves null here and the call throws.
        // The project's own order moves with the list (Timeline2.setSize moves/swaps two items).
        player.getEditor().getProject().setSize(fromPosition, toPosition);
        return true;
    }

    @Override
    public final void onItemDismiss(int position) {
    }

    public final void recycleBitmaps() {
        var items = this.items;
        // Recycles every Bitmap element not yet recycled, then empties the whole list; no change
        // is notified here, so the view is not told that the items are gone.
        for (var item : items) {
            Bitmap bitmap = (item instanceof Bitmap) ? (Bitmap) item : null;
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        }
        items.clear();
    }

}
