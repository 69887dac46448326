/*
 * Adapter for a horizontal option picker with three modes, fixed by the constructor overload used:
 * voice effects, watermark drawables, or aspect-ratio cards filled later by addRatioItems.
 * onCreateViewHolder and onBindViewHolder switch on the mode to build and fill the matching holder
 * type, and cast list elements to the type that mode stores. selectedIndex marks the highlighted
 * item. selectItem sends the chosen ratio to the listener and rebinds the old and new positions so
 * only one shows as selected.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talribex.videoeditor.R;

import java.util.ArrayList;

public final class OptionsAdapter extends Adapter {
    /**
     * Starts at 0, so the first item looks selected until selectItem runs. selectItem skips
     * refreshing the previous position only when it is -1.
     */
    public int selectedIndex;
    // 0: aspect ratios, 1: watermarks, 2: voice effects
    public final int mode;
    /**
     * The overload is picked by the argument's static type: an ActionHandler or WatermarkHost
     * declared as Invokable still lands in mode 0.
     */
    public final Invokable listener;
    /**
     * Holds VoiceEffect objects in mode 2, boxed drawable ids in mode 1 and LabelEntry objects in
     * mode 0. Any other element type fails the casts in binding.
     */
    public final ArrayList items;

    /**
     * Nine fixed effects, each pairing an icon with a float factor. List order is display order,
     * so selectedIndex 0 is the first entry.
     */
    public OptionsAdapter(ActionHandler listener) {
        mode = 2;
        this.listener = listener;

        items = ListUtils.arrayListOf(new VoiceEffect[]{
                new VoiceEffect(R.drawable.ic_voice_changer_normal, 1f),
                new VoiceEffect(R.drawable.ic_voice_changer_man, 0.801f),
                new VoiceEffect(R.drawable.ic_voice_changer_girl, 1.251f),
                new VoiceEffect(R.drawable.ic_voice_changer_young, 1.751f),
                new VoiceEffect(R.drawable.ic_voice_changer_robot_1, 0.511f),
                new VoiceEffect(R.drawable.ic_voice_changer_robot_2, 1.501f),
                new VoiceEffect(R.drawable.ic_voice_changer_robot_3, 1.991f),
                new VoiceEffect(R.drawable.ic_voice_changer_fan, 5.5001f),
                new VoiceEffect(R.drawable.ic_voice_changer_water, 5.6001f)
        });
    }

    /**
     * Fourteen watermark drawable ids shown in this order. WatermarkViewHolder.bind reads them by
     * position.
     */
    public OptionsAdapter(WatermarkHost listener) {
        mode = 1;
        this.listener = listener;
        items = new ArrayList();
        items.add(Integer.valueOf(R.drawable.wm_ig_3));
        items.add(Integer.valueOf(R.drawable.wm_ig_1));
        items.add(Integer.valueOf(R.drawable.wm_ig_2));
        items.add(Integer.valueOf(R.drawable.wm_ig_4));
        items.add(Integer.valueOf(R.drawable.wm_tiktok_1));
        items.add(Integer.valueOf(R.drawable.wm_tiktok_3));
        items.add(Integer.valueOf(R.drawable.wm_tiktok_2));
        items.add(Integer.valueOf(R.drawable.wm_tg_1));
        items.add(Integer.valueOf(R.drawable.wm_tg_2));
        items.add(Integer.valueOf(R.drawable.wm_tg_3));
        items.add(Integer.valueOf(R.drawable.wm_tg_4));
        items.add(Integer.valueOf(R.drawable.wm_tw_1));
        items.add(Integer.valueOf(R.drawable.wm_tw_2));
        items.add(Integer.valueOf(R.drawable.wm_youtube));
    }

    /**
     * Starts empty, so getItemCount returns 0 until addRatioItems fills the list.
     */
    public OptionsAdapter(Invokable listener) {
        mode = 0;
        this.listener = listener;
        items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each value is width divided by height: "16:9" is 1.77 and "4:5" is 0.8. An icon of -1 means
     * no icon. With z true a leading "normal" entry with value 0 is added, giving 11 entries
     * instead of 10. Each call appends, so calling twice duplicates the list.
     */
    public void addRatioItems(VideoEditorActivity videoEditorActivity, boolean z) {
        if (z) {
            items.add(new LabelEntry(0.0f, -1, videoEditorActivity.getString(R.string.normal)));
        }
        items.add(new LabelEntry(1.0f, R.drawable.ic_instagram_tiny, "1:1"));
        items.add(new LabelEntry(0.8f, R.drawable.ic_instagram_tiny, "4:5"));
        items.add(new LabelEntry(1.77f, R.drawable.ic_instagram_tiny, "16:9"));
        items.add(new LabelEntry(0.5625f, -1, "9:16"));
        items.add(new LabelEntry(0.75f, -1, "3:4"));
        items.add(new LabelEntry(1.33f, -1, "4:3"));
        items.add(new LabelEntry(0.66f, -1, "2:3"));
        items.add(new LabelEntry(1.5f, -1, "3:2"));
        items.add(new LabelEntry(0.5f, -1, "1:2"));
        items.add(new LabelEntry(2f, -1, "2:1"));
    }

    /**
     * Only valid in mode 0 because of the LabelEntry cast. An out-of-range index throws from get
     * before the listener or selection changes. The listener gets the value before the highlight
     * moves. Picking the current index rebinds that one position twice.
     */
    public void selectItem(int index) {
        Float value = ((LabelEntry) items.get(index)).value;
        listener.invoke(value);
        int prevIndex = selectedIndex;
        selectedIndex = index;
        if (prevIndex != -1) notifyItemChanged(prevIndex);
        notifyItemChanged(selectedIndex);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                // The card starts as a 120dp square. onBindViewHolder resizes it to the item's
                // ratio.
                int dp = AndroidCompat.dpToPxInt(120);

                Context context = parent.getContext();
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // onBindViewHolder recolours this background as a GradientDrawable, so it relies
                // on this drawable being one.
                linearLayout.setBackground(MiscUtils.createRoundedDrawable(-1, AndroidCompat.dpToPx(3f)));
                linearLayout.setForeground(MiscUtils.getSelectableBackground(context));
                linearLayout.setGravity(Gravity.CENTER);
                int dp2 = AndroidCompat.dpToPxInt(2);
                linearLayout.setPadding(dp2, dp2, dp2, dp2);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp, dp);
                layoutParams.gravity = Gravity.CENTER;
                int dp3 = AndroidCompat.dpToPxInt(5);
                layoutParams.setMargins(dp3, dp3, dp3, dp3);
                linearLayout.setLayoutParams(layoutParams);
                int dp4 = AndroidCompat.dpToPxInt(12);
                dp3 = AndroidCompat.dpToPxInt(2);
                BaseView imageView = new BaseView(context);
                // This id and the textView id below are what OptionViewHolder uses to find the two
                // children.
                imageView.setId(R.id.imageView);
                layoutParams = new LinearLayout.LayoutParams(dp4, dp4);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams.setMargins(dp3, dp3, dp3, dp3);
                imageView.setLayoutParams(layoutParams);

                TextView textView = new TextView(context);
                textView.setId(R.id.textView);
                textView.setSingleLine();
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the label is 11sp.
                textView.setTextSize(2, 11);
                textView.setTypeface(AppUtils.getIranYekanTypeface(context, 2));
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                textView.setLayoutParams(layoutParams);

                linearLayout.addView(imageView);
                linearLayout.addView(textView);

                return new OptionViewHolder(this, linearLayout);
            }
            // A 64dp square with 12dp padding, which leaves 40dp for the watermark image.
            case 1: {
                Context context = parent.getContext();
                BaseView imageView = new BaseView(context);
                int p = AndroidCompat.dpToPxInt(12);
                imageView.setPadding(p, p, p, p);
                int width = AndroidCompat.dpToPxInt(64);
                int height = AndroidCompat.dpToPxInt(64);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                return new WatermarkViewHolder(this, imageView);
            }
            default: {
                Context context = parent.getContext();
                int dp = AndroidCompat.dpToPxInt(42);
                int dp2 = AndroidCompat.dpToPxInt(4);
                // The base width is the 42dp icon plus its 4dp margin on each side, before
                // clampWidth adjusts it.
                int frameWidth = MiscUtils.clampWidth(dp + (dp2 * 2), dp2, 0);

                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(frameWidth, AndroidCompat.dpToPxInt(64)));
                TintedImageView view = new TintedImageView(context);
                view.setImageTintList(ColorStateList.valueOf(0xFFD3DEDE));
                // onBindViewHolder marks the selected effect by setting this view as activated,
                // not by changing its colours directly.
                view.setBackgroundResource(R.drawable.bg_selectable_tv);
                int p = AndroidCompat.dpToPxInt(12);
                view.setPadding(p, p, p, p);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dp, dp);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                layoutParams.setMargins(dp2, 0, dp2, 0);
                view.setLayoutParams(layoutParams);
                frameLayout.addView(view);

                return new VoiceEffectViewHolder(this, frameLayout);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        switch (mode) {
            case 0: {
                OptionViewHolder vh = (OptionViewHolder) viewHolder;
                OptionsAdapter adapter = vh.adapter;
                vh.item = (LabelEntry) adapter.items.get(i);
                int viewSize = AndroidCompat.dpToPxInt(120);
                LabelEntry item = vh.item;
                // A zero ratio is laid out as a square
                int height = (int) (viewSize / ((item.value == 0.0f ? 1.0f : item.value) + 1));
                int width = viewSize - height;
                LinearLayout linearLayout = vh.root;
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = width;
                linearLayout.setLayoutParams(layoutParams);

                linearLayout.setLayoutParams(layoutParams);
                int iconRes = vh.item.index;
                BaseView imageView = vh.imageView;
                // Entries added with icon -1 hide the image, and GONE lets the label take the card
                // alone.
                if (iconRes < 0) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(iconRes);
                }
                int selected = adapter.selectedIndex;
                TextView label = vh.label;
                // The selected card takes the colour other cards use for text as its background,
                // with rgb(30,30,30) text and icon. Unselected cards reverse this. Both branches
                // set every colour, so a recycled card never keeps a stale highlight.
                if (i == selected) {
                    Drawable background = linearLayout.getBackground();
                    GradientDrawable gradient = background instanceof GradientDrawable ? (GradientDrawable) background : null;
                    gradient.setColor(-2039584);
                    int rgb = Color.rgb(30, 30, 30);
                    label.setTextColor(rgb);
                    // A hidden icon gets no filter. A later bind that shows it applies one in
                    // either branch.
                    if (imageView.getVisibility() == View.VISIBLE) {
                        imageView.setColorFilter(rgb);
                    }
                } else {
                    Drawable background2 = linearLayout.getBackground();
                    GradientDrawable gradient2 = background2 instanceof GradientDrawable ? (GradientDrawable) background2 : null;
                    gradient2.setColor(-14538198);
                    label.setTextColor(-2039584);
                    if (imageView.getVisibility() == View.VISIBLE) {
                        imageView.setColorFilter(-2039584);
                    }
                }
                // Digits in labels such as "16:9" are localized before display.
                label.setText(AndroidCompat.localizeDigits(vh.item.label));
                return;
            }
            case 1:
                ((WatermarkViewHolder) viewHolder).bind(i);
                return;
            default: {
                VoiceEffectViewHolder vh = (VoiceEffectViewHolder) viewHolder;
                OptionsAdapter adapter = vh.adapter;
                int id = ((VoiceEffect) adapter.items.get(i)).iconRes;
                TintedImageView iconView = vh.iconView;
                iconView.setImageResource(id);
                // Recomputed on every bind, so the rebinds from selectItem move the activated
                // state.
                iconView.setActivated(i == adapter.selectedIndex);
                return;
            }
        }
    }
}
