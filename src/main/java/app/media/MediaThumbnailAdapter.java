/*
 * Backs a list of media thumbnails in one of two modes fixed by the constructor. The MainActivity
 * constructor sets viewType 0 and builds 64dp rounded image cells. The MediaChooserActivity
 * constructor sets viewType 1 and builds a rounded image with a centred trim icon over it. Both
 * modes keep rows in items and call thumbnailLoader with a holder's position: load on bind,
 * release on recycle. Moves reorder items in place. A dismiss also drops the row from the
 * chooser's selection and updates its selection bar.
 */
package app.media;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.MainActivity;
import com.talribex.videoeditor.activity.MediaChooserActivity;

import java.util.ArrayList;

public final class MediaThumbnailAdapter extends Adapter implements ItemTouchListener {
   public final BaseActivity activity;
   /**
    * Holds the ActionDispatcher2 or WebViewAdapter passed in. onItemDismiss casts it to
    * WebViewAdapter, so dismissing works only on an adapter built by the MediaChooserActivity
    * constructor.
    */
   public final Object host;
   /**
    * One instance serves every holder, and bind and recycle address it by adapter position.
    */
   public final ClickListener thumbnailLoader;
   /**
    * Rows in display order, changed in place by onItemMove and onItemDismiss. onItemDismiss
    * expects MediaItem2 entries.
    */
   public final ArrayList items;
   /**
    * Set once to 0 or 1 by the constructor. Every layout, bind and recycle branch tests this
    * field, never the viewType argument of onCreateViewHolder.
    */
   public final int viewType;

   public MediaThumbnailAdapter(MainActivity activity, ActionDispatcher2 actionDispatcher) {
      this.viewType = 0;
      this.activity = activity;
      this.host = actionDispatcher;
      this.items = new ArrayList();
      // 48dp is converted to pixels once and given to FixedSizeProvider for every thumbnail this
      // mode loads.
      final int size = AndroidCompat.dpToPxInt(48);
      this.thumbnailLoader = new ClickListener(
         activity,
         new FixedSizeProvider(size, 2),
         new ActionHandler(19, this)
      );
   }

   public MediaThumbnailAdapter(MediaChooserActivity activity, WebViewAdapter webViewAdapter) {
      this.viewType = 1;
      this.activity = activity;
      this.host = webViewAdapter;
      this.items = new ArrayList();
      // This mode passes a LabelFormatter where the other passes a fixed pixel size.
      this.thumbnailLoader = new ClickListener(
         activity,
         new LabelFormatter(4),
         new ActionHandler(20, this)
      );
   }

   @Override
   public final int getItemCount() {
      // Both modes count rows the same way, straight from items.
      switch (this.viewType) {
         case 0:
            return items.size();
         default:
            return items.size();
      }
   }

   @Override
   public boolean onItemMove(int fromPosition, int toPosition) {
      // items is reordered before notifyItemMoved, so rows rebound afterwards read the new order.
      // Returning true accepts every move.
      Preconditions2.swap(items, fromPosition, toPosition);
      notifyItemMoved(fromPosition, toPosition);
      return true;
   }

   @Override
   public boolean isMovable(int position) {
      // No row is pinned, so every position can be moved.
      return true;
   }

   @Override
   public final ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
      // Only the field decides the layout here.
      final Context context = parent.getContext();

      switch (this.viewType) {
         case 0: {
            final RoundedImageView thumbnailImage = new RoundedImageView(context);
            final RoundedCornerShape topLeft = new RoundedCornerShape();
            final RoundedCornerShape topRight = new RoundedCornerShape();
            final RoundedCornerShape bottomRight = new RoundedCornerShape();
            final RoundedCornerShape bottomLeft = new RoundedCornerShape();
            final CornerTreatment topEdge = new CornerTreatment(0);
            final CornerTreatment rightEdge = new CornerTreatment(0);
            final CornerTreatment bottomEdge = new CornerTreatment(0);
            final CornerTreatment leftEdge = new CornerTreatment(0);
            // Corner radius is 10dp in this mode and 12dp in the other. The same pixel size goes
            // to all four corners.
            final float radius = 10;
            final float radiusSize = AndroidCompat.dpToPx(radius);
            final CornerSize topLeftSize = new CornerSize(radiusSize);
            final CornerSize topRightSize = new CornerSize(radiusSize);
            final CornerSize bottomRightSize = new CornerSize(radiusSize);
            final CornerSize bottomLeftSize = new CornerSize(radiusSize);
            // Each corner, corner size and edge is set on the builder separately, so a shape
            // change must touch all four of each.
            final ShapeModBuilder shapeModelBuilder = new ShapeModBuilder(0);
            shapeModelBuilder.topLeftCorner = topLeft;
            shapeModelBuilder.topRightCorner = topRight;
            shapeModelBuilder.bottomRightCorner = bottomRight;
            shapeModelBuilder.bottomLeftCorner = bottomLeft;
            shapeModelBuilder.topLeftCornerSize = topLeftSize;
            shapeModelBuilder.topRightCornerSize = topRightSize;
            shapeModelBuilder.bottomRightCornerSize = bottomRightSize;
            shapeModelBuilder.bottomLeftCornerSize = bottomLeftSize;
            shapeModelBuilder.topEdge = topEdge;
            shapeModelBuilder.rightEdge = rightEdge;
            shapeModelBuilder.bottomEdge = bottomEdge;
            shapeModelBuilder.leftEdge = leftEdge;
            thumbnailImage.setShapeAppearanceModel(shapeModelBuilder);
            thumbnailImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cell is 64dp square with 7dp padding on each side. The image therefore gets 64 -
            // 14 = 50dp, while the selectable foreground covers the full 64dp.
            final int size = AndroidCompat.dpToPxInt(64);
            thumbnailImage.setForeground(MiscUtils.getSelectableBackground(context));
            final int padding = AndroidCompat.dpToPxInt(7);
            thumbnailImage.setPadding(padding, padding, padding, padding);
            final ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(size, size);
            // 8dp margins on the left and right, and none at top or bottom.
            params.setMargins(AndroidCompat.dpToPxInt(8), 0, AndroidCompat.dpToPxInt(8), 0);
            thumbnailImage.setLayoutParams(params);
            return new ThumbnailHolder(this, thumbnailImage);
         }

         default: {
            final ConstraintContainer root = new ConstraintContainer(context);
            final ViewGroup.MarginLayoutParams rootParams = new ConstraintParams(1, -1);
            final int startMargin = AndroidCompat.dpToPxInt(4);
            final int defaultMargin = AndroidCompat.dpToPxInt(8);
            // Each card gets 4dp at start and end and 8dp at top and bottom.
            rootParams.setMargins(startMargin, defaultMargin, startMargin, defaultMargin);
            root.setLayoutParams(rootParams);

            final RoundedImageView thumbnail = new RoundedImageView(context);
            thumbnail.setId(R.id.imageView);
            final RoundedCornerShape topLeft = new RoundedCornerShape();
            final RoundedCornerShape topRight = new RoundedCornerShape();
            final RoundedCornerShape bottomRight = new RoundedCornerShape();
            final RoundedCornerShape bottomLeft = new RoundedCornerShape();
            final CornerTreatment topEdge = new CornerTreatment(0);
            final CornerTreatment rightEdge = new CornerTreatment(0);
            final CornerTreatment bottomEdge = new CornerTreatment(0);
            final CornerTreatment leftEdge = new CornerTreatment(0);
            final float radiusBig = 12;
            final float radiusSizeBig = AndroidCompat.dpToPx(radiusBig);
            final CornerSize topLeftSize = new CornerSize(radiusSizeBig);
            final CornerSize topRightSize = new CornerSize(radiusSizeBig);
            final CornerSize bottomRightSize = new CornerSize(radiusSizeBig);
            final CornerSize bottomLeftSize = new CornerSize(radiusSizeBig);
            final ShapeModBuilder shapeModelBuilder = new ShapeModBuilder(0);
            shapeModelBuilder.topLeftCorner = topLeft;
            shapeModelBuilder.topRightCorner = topRight;
            shapeModelBuilder.bottomRightCorner = bottomRight;
            shapeModelBuilder.bottomLeftCorner = bottomLeft;
            shapeModelBuilder.topLeftCornerSize = topLeftSize;
            shapeModelBuilder.topRightCornerSize = topRightSize;
            shapeModelBuilder.bottomRightCornerSize = bottomRightSize;
            shapeModelBuilder.bottomLeftCornerSize = bottomLeftSize;
            shapeModelBuilder.topEdge = topEdge;
            shapeModelBuilder.rightEdge = rightEdge;
            shapeModelBuilder.bottomEdge = bottomEdge;
            shapeModelBuilder.leftEdge = leftEdge;
            thumbnail.setShapeAppearanceModel(shapeModelBuilder);
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final ViewGroup.MarginLayoutParams thumbnailParams = new ConstraintParams(-1, -1);
            final int lImage = AndroidCompat.dpToPxInt(4);
            // A 4dp margin on every side insets the image inside the card.
            thumbnailParams.setMargins(lImage, lImage, lImage, lImage);
            thumbnail.setLayoutParams(thumbnailParams);

            final ImageView icon = new ImageView(context);
            icon.setId(R.id.imageView1);
            // Translucent white at alpha 150 of 255 (about 59 percent) with 6dp rounded corners
            // sits behind the icon, which is tinted dark grey.
            icon.setBackground(
               MiscUtils.createRoundedDrawable(Color.argb(150, 255, 255, 255), AndroidCompat.dpToPx(6))
            );
            icon.setImageResource(R.drawable.ic_trim_white);
            icon.setColorFilter(Color.rgb(48, 48, 48));
            final int iconPadding = AndroidCompat.dpToPxInt(6);
            icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

            // At 32dp with 6dp padding on each side, the icon image gets 32 - 12 = 20dp.
            final int iconSize = AndroidCompat.dpToPxInt(32);
            ConstraintParams iconParams = new ConstraintParams(iconSize, iconSize);
            // Top and bottom, like left and right, tie to the same target 0, so the fixed-size
            // icon sits centred between equal anchors on both axes.
            iconParams.topToTop = 0;
            iconParams.bottomToBottom = 0;
            iconParams.rightToRight = 0;
            iconParams.leftToLeft = 0;
            icon.setLayoutParams(iconParams);

            // The icon is added after the image, so it is drawn on top of it.
            root.addView(thumbnail);
            root.addView(icon);

            return new SelectedMediaHolder(this, root);
         }
      }
   }

   @Override
   public void onItemDismiss(int position) {
      // position must be a valid index. The entry is read here before it is removed at the end,
      // and get throws for an index outside items.
      final ArrayList list0 = items;
      final MediaState file = ((MediaItem2) list0.get(position)).media;

      // The chooser activity is reached through the host's delegate, and this cast needs the
      // MediaChooserActivity constructor.
      final MediaChooserActivity act = (MediaChooserActivity) ((WebViewAdapter) host).delegate;
      final PlaceholderSource adapter = act.mediaAdapter;
      // Boxing the id to Long calls remove with an object, so the id is removed by value and never
      // read as an index.
      adapter.selectedIds.remove(Long.valueOf(file.id));

      // Linear scan by id: only the first match is updated, and with no match the chooser's rows
      // stay as they are.
      for (int i = 0, l = adapter.items.size(); i < l; i++) {
         if (((MediaState) adapter.items.get(i)).id == file.id) {
            adapter.updateItem(i, 0);
            break;
         }
      }

      // The bar is shown while any id stays selected and hidden once the last one is gone.
      if (act.mediaAdapter.selectedIds.size() > 0) {
         act.showSelectionBar();
      } else {
         act.hideSelectionBar();
      }

      // remove(int) drops the row by index. The notify call follows, so the view matches items
      // again.
      list0.remove(position);
      notifyItemRemoved(position);
   }

   @Override
   public final void onBindViewHolder(ViewHolder holder, int position) {
      switch (this.viewType) {
         case 0:
            final ThumbnailHolder thumbnail = (ThumbnailHolder) holder;
            // Mode 0 calls load before loadState.C(null), while mode 1 calls C(null) first. Each
            // branch keeps its own order.
            thumbnail.adapter.thumbnailLoader.load(position, thumbnail.loadState, thumbnail.target);
            thumbnail.loadState.C(null);
            break;

         default:
            final SelectedMediaHolder holder1 = (SelectedMediaHolder) holder;
            holder1.loadState.C(null);
            holder1.adapter.thumbnailLoader.load(position, holder1.loadState, holder1.target);
            break;
      }
   }

   @Override
   public final void onViewRecycled(ViewHolder holder) {
      switch (this.viewType) {
         case 0:
            final ThumbnailHolder thumbnail = (ThumbnailHolder) holder;
            // A negative position means the holder no longer maps to a row, so release is skipped
            // for it.
            final int position = thumbnail.getAdapterPosition();

            if (position >= 0) {
               thumbnail.adapter.thumbnailLoader.release(position, thumbnail.target);
            }
            break;

         default:
            final SelectedMediaHolder holder1 = (SelectedMediaHolder) holder;
            final int position1 = holder1.getAdapterPosition();

            if (position1 >= 0) {
               holder1.adapter.thumbnailLoader.release(position1, holder1.target);
            }
            break;
      }
   }
}
