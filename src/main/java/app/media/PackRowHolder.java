/*
 * View holder with two layouts, picked by the constructor. Kind 0 wraps a RippleFrameAlt and binds
 * a StickerOption: it shows the option's icon, and only when the id equals the fragment's
 * selectedItemIndex does it show the button view and switch the icon tint. Kind 1 wraps a
 * ConstraintLayout and binds a PackHeader. It sets the label and the image size depending on
 * whether the header has a pack id, then sets up an animation sized from the header's aspect
 * ratio.
 */
package app.media;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;

public final class PackRowHolder extends StickerViewHolder {

    /**
     * Either 0 or 1, set once in the constructor; it decides which branch bind takes.
     */
    public final int kind;
    public final ImageView icon;
    /**
     * A TextView in kind 1 and the button view in kind 0; it is cast to TextView only in the kind
     * 1 branch.
     */
    public final View label;
    public final StickerPickerFragment adapter;

    public PackRowHolder(StickerPickerFragment fragment, ConstraintLayout constraintLayout) {
        super(fragment, constraintLayout);
        this.kind = 1;
        this.adapter = fragment;
        this.icon = (AnimatedImageView) constraintLayout.findViewById(R.id.imageView);
        this.label = (TextView) constraintLayout.findViewById(R.id.textView);
        constraintLayout.setOnClickListener(new ActionClickListener(this, 19, fragment));
    }

    public PackRowHolder(StickerPickerFragment fragment, RippleFrameAlt rippleFrameAlt) {
        super(fragment, rippleFrameAlt);
        this.kind = 0;
        this.adapter = fragment;
        this.icon = (ImageView) rippleFrameAlt.findViewById(R.id.imageView);
        this.label = rippleFrameAlt.findViewById(R.id.button);
        rippleFrameAlt.setOnClickListener(new ActionClickListener(fragment, 16, this));
    }

    @Override
    public final void bind(int position) {
        switch (this.kind) {
            case 0:
                Object obj = this.fragment.items.get(position);
                int i = ((StickerOption) obj).id;
                Drawable createIconDrawable = AdsUtils.createIconDrawable(i);
                int selectedIndex = this.adapter.selectedItemIndex;
                boolean selected = false;
                if (selectedIndex == i) {
                    selected = true;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the button shows only on the selected
                // option.
                int visibility = selected ? 0 : 8;
                this.label.setVisibility(visibility);
                ImageView imageView = this.icon;
                imageView.setImageDrawable(createIconDrawable);
                imageView.setColorFilter(selected ? -10879049 : -1118482);
                return;
            default:
                Object obj2 = this.adapter.items.get(position);
                PackHeader header = null;
                if (obj2 instanceof PackHeader) header = (PackHeader) obj2;
                AnimatedImageView animatedImageView = (AnimatedImageView) this.icon;
                ViewGroup.LayoutParams layoutParams = animatedImageView.getLayoutParams();

                ConstraintParams constraintParams = null;
                if (layoutParams instanceof ConstraintParams) {
                    constraintParams = (ConstraintParams) layoutParams;
                }

                int packId = header.packId;
                TextView textView = (TextView) this.label;
                AspectRatioEntry aspectRatioEntry = header.details;
                // A real pack id gets a title, sized as a 48dp square with no background. The
                // title is the titleRes string when that is non-zero, otherwise "Pack " plus the
                // numeric name, so name 7 gives "Pack 7".
                if (packId != -1) {
                    int i2 = header.titleRes;
                    if (i2 == 0) {
                        textView.setText("Pack " + header.name);
                    } else {
                        textView.setText(i2);
                    }
                    textView.setTextColor(-2039584);
                    textView.setVisibility(View.VISIBLE);
                    animatedImageView.setBackground(null);
                    constraintParams.height = constraintParams.width = DensityUtil.dpToPxInt(48);
                } else {
                    // packId -1 gets a faint rounded background with a 5dp radius and a 112dp box.
                    // It shows the entry's label only when one exists.
                    animatedImageView.setBackground(MiscUtils.createRoundedDrawable(Color.argb(30, 255, 255, 255), DensityUtil.dpToPx(5.0f)));
                    if (aspectRatioEntry.label == null) {
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        textView.setTextColor(-10395295);
                        textView.setText(aspectRatioEntry.label);
                    }
                    constraintParams.height = constraintParams.width = DensityUtil.dpToPxInt(112);
                }
                // The ratio is written as "ratio:1" for the constraint layout; a ratio of 2.0
                // gives "2.0:1".
                constraintParams.dimensionRatio = aspectRatioEntry.ratio + ":1";
                // The animation width is the smaller of 112 pixels and 56dp in pixels, and its
                // height is that width divided by the ratio. At 112 px and a ratio of 2.0, the
                // height is 56.
                int min = Math.min(112, DensityUtil.dpToPxInt(56));
                int i3 = (int) (((float) min) / aspectRatioEntry.ratio);
                animatedImageView.setupAnimation(aspectRatioEntry.resource, min, i3);
                // Playback starts only when setupAnimation produced an animation, and the view is
                // marked visible before startIfReady is called.
                if (animatedImageView.animation != null) {
                    animatedImageView.visibleToUser = true;
                    animatedImageView.startIfReady();
                    return;
                }
                return;
        }
    }
}
