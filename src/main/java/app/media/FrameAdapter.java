/*
 * Feeds a horizontal strip of frame thumbnails, one per stored URI, into a list view. Each view
 * holder wraps a rounded, padded image view built in code. On bind, the image is loaded from its
 * URI into that view, and on recycle the load is cleared. A dismiss gesture does not remove
 * anything directly: it opens a two-choice dialog whose handler is given the item position and
 * this adapter.
 */
package app.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talribex.videoeditor.R;

import java.util.ArrayList;

public final class FrameAdapter extends Adapter implements ItemTouchListener {

    public final ProjectActivity host;

    public final ActionHandler listener;

    /**
     * Item source: position n shows the Uri at index n, and the item count is simply this list's
     * size.
     */
    public final ArrayList uris;

    public FrameAdapter(ProjectActivity projectActivity, ActionHandler actionHandler) {
        this.host = projectActivity;
        this.listener = actionHandler;
        this.uris = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.uris.size();
    }

    @Override
    public final boolean onItemMove(int n, int n2) {
        return false;
    }

    @Override
    public final boolean isMovable(int n) {
        return true;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Context context = viewGroup.getContext();
        // All four corners share one shape, one zero-argument treatment and one 5dp size, so every
        // corner of the thumbnail is rounded alike.
        RoundedImageView imageView = new RoundedImageView(context);
        CornerShape cornerShape = new CornerShape();
        CornerShape cornerShape2 = new CornerShape();
        CornerShape cornerShape3 = new CornerShape();
        CornerShape cornerShape4 = new CornerShape();
        CornerTreatment cornerTreatment = new CornerTreatment(0);
        CornerTreatment cornerTreatment2 = new CornerTreatment(0);
        CornerTreatment cornerTreatment3 = new CornerTreatment(0);
        CornerTreatment cornerTreatment4 = new CornerTreatment(0);
        float f3 = AndroidCompat.dpToPx(5.0f);
        CornerSize cornerSize = new CornerSize(f3);
        CornerSize cornerSize2 = new CornerSize(f3);
        CornerSize cornerSize3 = new CornerSize(f3);
        CornerSize cornerSize4 = new CornerSize(f3);
        ShapeModel shapeModel = new ShapeModel(0);
        shapeModel.topLeft = cornerShape;
        shapeModel.topRight = cornerShape2;
        shapeModel.bottomRight = cornerShape3;
        shapeModel.bottomLeft = cornerShape4;
        shapeModel.topLeftSize = cornerSize;
        shapeModel.topRightSize = cornerSize2;
        shapeModel.bottomRightSize = cornerSize3;
        shapeModel.bottomLeftSize = cornerSize4;
        shapeModel.topEdge = cornerTreatment;
        shapeModel.rightEdge = cornerTreatment2;
        shapeModel.bottomEdge = cornerTreatment3;
        shapeModel.leftEdge = cornerTreatment4;
        imageView.setShapeAppearanceModel(shapeModel);
        // The 5dp padding keeps neighbouring thumbnails apart inside the strip.
        int n2 = AndroidCompat.dpToPxInt(5);
        imageView.setPadding(n2, n2, n2, n2);
        // -2 and -1 are WRAP_CONTENT for the width and MATCH_PARENT for the height, so each
        // thumbnail fills the strip's height and takes the width its image needs.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        return new FrameViewHolder(this, imageView);
    }

    @Override
    public final void onItemDismiss(int n) {
        // Index 0 holds the remove label and index 1 the return label; the choice handler receives
        // the chosen index along with the item position.
        String[] stringArray = new String[2];
        BaseFragment navEntry = this.host;
        Context context = navEntry.requireContext();
        String message = navEntry.getString(R.string.remove_this);
        stringArray[0] = navEntry.getString(R.string.remove);
        stringArray[1] = navEntry.getString(R.string.return_to);
        // The position n and this adapter are captured so that the chosen action can later act on
        // the right entry.
        MenuChoiceHandler choiceHandler = new MenuChoiceHandler(n, 2, this);
        new MessageDialog(context, message, null, stringArray, choiceHandler, null, null, 224).show();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int n) {
        // The holder keeps a reference to its adapter, and both the host and the URI list are read
        // through it.
        FrameViewHolder holder = (FrameViewHolder) viewHolder;
        FrameAdapter adapter = holder.adapter;
        FrameLoader frameLoader = com.bumptech.glide.g.t(adapter.host);
        // The list is indexed directly, so n must be a valid index into uris.
        Uri uri = (Uri) adapter.uris.get(n);
        ((TypedRequestBuilder) ((TypedRequestBuilder) ((TypedRequestBuilder) frameLoader.asType(Drawable.class).load(uri).withDefaults())
                .cacheStrategy(CacheStrategy.FRAME_STRATEGY)).transform(new CenterCropTransform(), true)).into(holder.imageView);
    }

    @Override
    public final void onViewRecycled(ViewHolder viewHolder) {
        FrameViewHolder holder = (FrameViewHolder) viewHolder;
        FrameLoader frameLoader = com.bumptech.glide.g.t(holder.adapter.host);
        // Clearing the holder's target when its view is recycled stops a load started for the old
        // position from landing in the reused view.
        frameLoader.clear(new ImageTarget(holder.imageView));
    }
}
