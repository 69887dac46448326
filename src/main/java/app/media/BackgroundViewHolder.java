/*
 * Holds a frame tile for the background list. The three-argument constructor (kind 0) shows an add
 * icon and sets a FragmentClickListener carrying withApply; the two-argument one (kind 1) shows an
 * empty-background preview and sets a ClickDispatcher. Binding gives either kind the group-aware
 * corner shape from BackgroundAdapter.createShapeAppearance.
 */
package app.media;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talribex.videoeditor.R;

public final class BackgroundViewHolder extends ListItemHolder implements BindableHolder {
    public final int kind;
    public final BackgroundAdapter adapter;
    public final RoundedImageView shapeView;
    public BackgroundViewHolder(BackgroundAdapter _this, FrameLayout view, boolean withApply) {
        super(view);
        this.kind = 0;
        this.adapter = _this;
        View childAt = view.getChildAt(1);
        // Expects child 1 to be an ImageView and child 0 a RoundedImageView. If not, the null from
        // the type check makes setImageResource here, or setShapeAppearanceModel in bindItem,
        // throw.
        ImageView iconView = childAt instanceof ImageView ? (ImageView) childAt : null;
        View childAt2 = view.getChildAt(0);
        this.shapeView = (RoundedImageView) (childAt2 instanceof RoundedImageView ? childAt2 : null);
        iconView.setImageResource(R.drawable.ic_add_simple);
        view.setOnClickListener(new FragmentClickListener(_this, withApply,2));
    }
    @Override
    public void bindItem(int pos) {
        // kind only selects a branch; both branches compute the shape from the adapter's items at
        // pos.
        if (this.kind != 0) {
            ShapeModel client = BackgroundAdapter.createShapeAppearance(this.adapter, pos);
            this.shapeView.setShapeAppearanceModel(client);
            return;
        }
        ShapeModel __ = BackgroundAdapter.createShapeAppearance(this.adapter, pos);
        this.shapeView.setShapeAppearanceModel(__);
    }
    public BackgroundViewHolder(BackgroundAdapter _this, FrameLayout view) {
        super(view);
        this.kind = 1;
        this.adapter = _this;
        View childAt3 = view.getChildAt(1);
        ImageView previewView = childAt3 instanceof ImageView ? (ImageView) childAt3 : null;
        View childAt4 = view.getChildAt(0);
        this.shapeView = (RoundedImageView) (childAt4 instanceof RoundedImageView ? childAt4 : null);
        view.setOnClickListener(new ClickDispatcher(3, _this));
        previewView.setImageResource(R.drawable.bg_none);
    }
}
