/*
 * Shows one StickerFile thumbnail in a grid cell. bind shows a padded add-watermark icon when the
 * entry has no file, and otherwise loads the file's image with smaller padding. recycle clears the
 * thumbnail's load through a request built from the same fragment. Clicks and long clicks on the
 * cell go to listeners that carry this holder and the fragment.
 */
package app.media;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;

import java.io.File;

public final class StickerImageHolder extends StickerViewHolder {
    public float scale;
    public final ImageView thumbnail;
    public final StickerPickerFragment adapter;
    public boolean loaded;

    public StickerImageHolder(StickerPickerFragment adapter, ConstraintLayout constraintLayout) {
        super(adapter, constraintLayout);
        this.adapter = adapter;
        View childAt = constraintLayout.getChildAt(0);
        // thumbnail is null when the layout's first child is not an ImageView.
        this.thumbnail = childAt instanceof ImageView ? (ImageView) childAt : null;
        this.scale = 1.0f;
        constraintLayout.setOnClickListener(new ActionClickListener(this, 22, adapter));
        constraintLayout.setOnLongClickListener(new ActionLongClickListener(this, adapter, 3));
    }

    @Override
    public final void bind(int position) {
        StickerPickerFragment stickerPickerFragment = this.adapter;
        Object obj = stickerPickerFragment.items.get(position);
        if (!(obj instanceof StickerFile)) {
            obj = null;
        }
        File file = ((StickerFile) obj).file;
        ImageView imageView = this.thumbnail;
        // A null file marks the add-entry cell: 12dp padding around the add icon, while real files
        // get 6dp.
        if (file == null) {
            int dpToPxInt = DensityUtil.dpToPxInt(12);
            imageView.setPadding(dpToPxInt, dpToPxInt, dpToPxInt, dpToPxInt);
            imageView.setImageResource(R.drawable.ic_sticker_watermark_add);
        } else {
            int dpToPxInt2 = DensityUtil.dpToPxInt(6);
            imageView.setPadding(dpToPxInt2, dpToPxInt2, dpToPxInt2, dpToPxInt2);
            // The load request is built from the fragment, takes the file as its source and the
            // thumbnail as its view, and reports back through an ImageLoadCallback of kind 1
            // holding this holder.
            com.bumptech.glide.g.t(stickerPickerFragment).asType(Drawable.class).load(file).listener(new ImageLoadCallback(1, this)).into(imageView);
        }
    }

    @Override
    public final void recycle() {
        FrameLoader requests = com.bumptech.glide.g.t(this.adapter);
        requests.getClass();
        requests.clear(new ImageTarget(this.thumbnail));
    }
}
