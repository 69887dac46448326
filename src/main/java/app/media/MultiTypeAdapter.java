/*
 * RecyclerView adapter that serves four list screens from one class, chosen by type: 0 lists
 * timeline overlays from an ItemSource, 1 lists groups from a GroupSource, 2 lists a
 * ChoiceDialog's strings and 3 lists a StickerPickerFragment's mixed items. Each callback switches
 * on type and casts listener to that mode's host class, so the constructor's two arguments must
 * match. onCreateViewHolder builds every row in code rather than inflating layouts, and
 * onBindViewHolder fills it from the host's list. onViewRecycled releases image requests or
 * bindings, and onItemMove works only in mode 0.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import kotlin.Unit;

public final class MultiTypeAdapter extends RecyclerAdapter implements ItemTouchListener {
    /**
     * Host for the current mode. It is declared as a context-menu listener, but every use in this
     * class casts it to ItemSource, GroupSource, ChoiceDialog or StickerPickerFragment according
     * to type, so a mismatched pair throws ClassCastException on first use.
     */
    public final View.OnCreateContextMenuListener listener;
    /**
     * Mode selector. Values above 3 take the sticker branch of getItemCount, onBindViewHolder and
     * onCreateViewHolder. They do not take it in onViewRecycled or getItemViewType, which handle
     * only 3.
     */
    public final int type;

    public MultiTypeAdapter(View.OnCreateContextMenuListener obj, int i) {
        this.type = i;
        this.listener = obj;
    }

    /**
     * Casts listener to ItemSource, so this only works in mode 0, and it needs the host activity
     * to be a VideoEditorActivity. The activity's moveOverlay runs first, then the two overlay
     * entries are swapped, and only then is notifyItemMoved sent, so a rebind caused by the
     * notification reads the new order. For example, moving 2 to 3 swaps entries 2 and 3.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        ItemSource timeline = (ItemSource) this.listener;
        VideoEditorActivity hostActivity = timeline.getHostActivity();
        VideoEditorActivity activity = hostActivity instanceof VideoEditorActivity ? (VideoEditorActivity) hostActivity : null;
        activity.moveOverlay(fromPosition, toPosition);
        ListUtils.swap(timeline.overlays, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Every row reports itself movable, whatever the mode.
     */
    @Override
    public boolean isMovable(int position) {
        return true;
    }

    /**
     * Row count is the size of the list backing the current mode. The default branch serves mode
     * 3.
     */
    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return ((ItemSource) this.listener).overlays.size();
            case 1:
                return ((GroupSource) this.listener).groups.size();
            case 2:
                return ((ChoiceDialog) this.listener).choices.size();
            default:
                return ((StickerPickerFragment) this.listener).items.size();
        }
    }

    // Swipe-to-dismiss does nothing here.
    @Override
    public void onItemDismiss(int position) {}

    /**
     * Each case casts the holder to the class onCreateViewHolder made for that mode, and the rows
     * of modes 0 to 2 take their host from the holder rather than from listener.
     */
    @Override
    public final void onBindViewHolder(RecyclerHolder viewHolder, int position) {
        switch (this.type) {
            case 0: {
                AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
                ItemSource timeline = adViewHolder.host;
                Overlay overlay = (Overlay) timeline.overlays.get(position);
                TextView textView = adViewHolder.body;
                // The overlay's class picks the media view slot: 0 (TextView) for text, 1
                // (AnimatedImageView) for colors, and 2 (ImageView) for URIs, shapes and icons.
                // Only the text case fills body; the others clear it to null. An overlay of any
                // other class leaves body and media unchanged, but still gets its time label
                // below.
                if (overlay instanceof ShadowStyle) {
                    View obtainMediaView = adViewHolder.obtainMediaView(0);
                    TextView mediaTextView = obtainMediaView instanceof TextView ? (TextView) obtainMediaView : null;
                    ShadowStyle textItem = (ShadowStyle) overlay;
                    textView.setText(textItem.fontName);
                    String textString = textItem.fontName;
                    // Shows the first one or two characters of the text as its thumbnail.
                    if (textString != null) {
                        // For example, "Hello" shows "He" and "A" shows "A", while an empty or
                        // null string clears the thumbnail.
                        if (textString.length() == 1) {
                            mediaTextView.setText(textString.substring(0, 1));
                        } else if (textString.length() > 1) {
                            mediaTextView.setText(textString.substring(0, 2));
                        } else {
                            mediaTextView.setText("");
                        }
                    } else {
                        mediaTextView.setText("");
                    }
                } else if (overlay instanceof ColorItem) {
                    textView.setText(null);
                    View obtainMediaView2 = adViewHolder.obtainMediaView(1);
                    AnimatedImageView animatedImageView = obtainMediaView2 instanceof AnimatedImageView ? (AnimatedImageView) obtainMediaView2 : null;
                    // The color preview is requested at 48dp by 48dp. A value that is not an
                    // Integer is passed on as null.
                    int dpToPxInt = AndroidCompat.dpToPxInt(48);
                    Object obj = ((ColorItem) overlay).value.value;
                    animatedImageView.setupAnimation(obj instanceof Integer ? (Integer) obj : null, dpToPxInt, dpToPxInt);
                } else if (overlay instanceof UriItem) {
                    textView.setText(null);
                    View obtainMediaView3 = adViewHolder.obtainMediaView(2);
                    ImageView imageView = obtainMediaView3 instanceof ImageView ? (ImageView) obtainMediaView3 : null;
                    // The URI is loaded through Glide as a Drawable with the DEFAULT cache
                    // strategy and a center-crop transform into the slot-2 ImageView.
                    // onViewRecycled clears this request when the row is reused.
                    FrameLoader frameLoader = com.bumptech.glide.g.t(timeline);
                    Object uri = ((UriItem) overlay).getUri();
                    TypedRequestBuilder options = (TypedRequestBuilder) ((TypedRequestBuilder) frameLoader.asType(Drawable.class).load(uri).applyDefaults()).withCacheStrategy(CacheStrategy.DEFAULT);
                    com.bumptech.glide.load.resource.bitmap.DownsampleStrategy scaleStrategy = com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.DEFAULT;
                    ((TypedRequestBuilder) options.transform(new CenterCropTransform())).into(imageView);
                } else if (overlay instanceof AudioItem) {
                    textView.setText(null);
                    View obtainMediaView4 = adViewHolder.obtainMediaView(2);
                    ImageView imageView2 = obtainMediaView4 instanceof ImageView ? (ImageView) obtainMediaView4 : null;
                    AudioItem audioItem = (AudioItem) overlay;
                    // Only a shape index below 15 is looked up in MiscUtils.shapeIcons. A larger
                    // index leaves -1 as the resource passed to setImageResource. The tint comes
                    // from the item's colorPair color.
                    int shapeIndex = audioItem.value.getIntValue();
                    int iconRes = -1;
                    if (shapeIndex < 15) {
                        iconRes = MiscUtils.shapeIcons[shapeIndex];
                    }
                    imageView2.setImageResource(iconRes);
                    imageView2.setImageTintList(ColorStateList.valueOf(audioItem.colorPair.color));
                } else if (overlay instanceof IconItem) {
                    textView.setText(null);
                    View obtainMediaView5 = adViewHolder.obtainMediaView(2);
                    ImageView imageView3 = obtainMediaView5 instanceof ImageView ? (ImageView) obtainMediaView5 : null;
                    IconItem iconItem = (IconItem) overlay;
                    // The icon drawable is built from iconId and tinted with the icon item's own
                    // color.
                    imageView3.setImageDrawable(AdsUtils.createIconDrawable(iconItem.iconId));
                    imageView3.setImageTintList(ColorStateList.valueOf(iconItem.color.color));
                }
                // Builds the "start - end" label. Each position is multiplied by timeScale and
                // divided by 1000 before formatTime; for example, startPos 40 with timeScale 50
                // gives 2.0. The string is formatted with Locale.ENGLISH and then passed through
                // localizeDigits before it goes into headline.
                String localizeDigits = AndroidCompat.localizeDigits(String.format(Locale.ENGLISH, "%s - %s", Arrays.copyOf(new Object[]{MediaUtils.formatTime((overlay.startPos * timeline.timeScale) / 1000.0f), MediaUtils.formatTime((overlay.endPos * timeline.timeScale) / 1000.0f)}, 2)));
                adViewHolder.headline.setText(localizeDigits);
                return;
            }
            case 1: {
                GroupHolder groupHolder = (GroupHolder) viewHolder;
                GroupSource groupSource = groupHolder.source;
                ClickListener clickListener = groupSource.clickListener;
                ClickListener clickListener2 = clickListener;
                androidx.lifecycle.q state = groupHolder.state;
                // The listener's onBind gets the position, the holder's state and the thumbnail
                // view. onViewRecycled pairs it with unbind on the same listener.
                clickListener2.onBind(position, state, groupHolder.thumbnailView);
                state.C(null);
                ArrayList arrayList = groupSource.groups;
                // Every row shows its entry's count, but row 0 is titled with the shared "all"
                // string, so entry 0's name is never displayed.
                groupHolder.countView.setText(String.valueOf(((ListEntry) arrayList.get(position)).count));
                if (position == 0) {
                    groupHolder.titleView.setText(R.string.all);
                    return;
                } else {
                    groupHolder.titleView.setText(((ListEntry) arrayList.get(position)).name);
                    return;
                }
            }
            case 2: {
                ChoiceHolder choiceHolder = (ChoiceHolder) viewHolder;
                // The row text is the choice string at this position, cast to CharSequence.
                choiceHolder.textView.setText((CharSequence) choiceHolder.dialog.choices.get(position));
                return;
            }
            // Sticker holders bind through their own bind method with the position.
            default:
                ((StickerViewHolder) viewHolder).bind(position);
                return;
        }
    }

    /**
     * Releases per-row work. Mode 0 clears image requests, mode 1 unbinds the thumbnail and mode 3
     * calls the sticker holder's recycle. Mode 2 has nothing to release.
     */
    @Override
    public void onViewRecycled(RecyclerHolder viewHolder) {
        switch (this.type) {
            case 0: {
                AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
                View childAt = adViewHolder.mediaContainer.getChildAt(0);
                // The first child of mediaContainer is cleared only when it is an ImageView other
                // than AnimatedImageView, which covers the slot-2 view used for URI, shape and
                // icon rows. Clearing stops a reused holder from receiving an image requested for
                // its previous row.
                if ((childAt instanceof ImageView) && !(childAt instanceof AnimatedImageView)) {
                    FrameLoader frameLoader = com.bumptech.glide.g.t(adViewHolder.host);
                    frameLoader.clear(new ImageTarget(childAt));
                    return;
                }
                return;
            }
            case 1: {
                GroupHolder groupHolder = (GroupHolder) viewHolder;
                int position = groupHolder.getBindingPosition();
                // unbind runs only for a non-negative binding position. A negative value skips it.
                if (position >= 0) {
                    ClickListener clickListener = groupHolder.source.clickListener;
                    ClickListener clickListener2 = clickListener;
                    clickListener2.unbind(position, groupHolder.thumbnailView);
                    return;
                }
                return;
            }
            // Only type 3 hands recycling to the sticker holder. Other values above 2 fall to
            // default and release nothing.
            case 3:
                ((StickerViewHolder) viewHolder).recycle();
                return;
            default:
                return;
        }
    }

    /**
     * Builds each row's view tree in code. In the layout params, -1 is MATCH_PARENT and -2 is
     * WRAP_CONTENT. Modes 0 to 2 ignore viewType, while the sticker branch switches on it.
     */
    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        StickerViewHolder stickerImageHolder;
        switch (this.type) {
            case 0: {
                ItemSource timeline = (ItemSource) this.listener;
                Context context = viewGroup.getContext();
                // Overlay row: a 48dp media frame at the top end, an 18sp text beside it aligned
                // to its top, a 12sp text aligned to its bottom, and a 20dp drag-handle icon at
                // the start, centered on the frame's height.
                ConstraintLayout constraintLayout = new ConstraintLayout(context);
                constraintLayout.setBackgroundResource(R.drawable.bg_btn_rect_transparent);
                // The 10dp value is reused as the row's bottom padding and as the frame's start,
                // top and end margins.
                int dpToPxInt = AndroidCompat.dpToPxInt(10);
                constraintLayout.setPadding(0, 0, 0, dpToPxInt);
                constraintLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                FrameLayout frameLayout = new FrameLayout(context);
                // The frame's id must be set before the other views read frameLayout.getId() for
                // their constraints.
                frameLayout.setId(R.id.view1);
                // The frame background is translucent white (alpha 30) with 5dp rounded corners.
                frameLayout.setBackground(MiscUtils.createRoundedDrawable(Color.argb(30, 255, 255, 255), AndroidCompat.dpToPx(5.0f)));
                int dpToPxInt2 = AndroidCompat.dpToPxInt(48);
                ConstraintParams constraintLayoutParams = new ConstraintParams(dpToPxInt2, dpToPxInt2);
                constraintLayoutParams.topToTop = 0;
                constraintLayoutParams.endToEnd = 0;
                constraintLayoutParams.setMargins(dpToPxInt, dpToPxInt, dpToPxInt, 0);
                frameLayout.setLayoutParams(constraintLayoutParams);
                TextView textView = new TextView(context);
                textView.setId(R.id.textView1);
                textView.setTypeface(FontUtil.getIranYekanTypeface(context, 0));
                textView.setTextSize(18.0f);
                textView.setSingleLine();
                textView.setTextColor(Color.rgb(255, 255, 255));
                ConstraintParams constraintLayoutParams2 = new ConstraintParams(-2, -2);
                constraintLayoutParams2.endToStart = frameLayout.getId();
                constraintLayoutParams2.topToTop = frameLayout.getId();
                // Both texts keep an 8dp gap from the frame's start edge.
                constraintLayoutParams2.setMargins(0, 0, AndroidCompat.dpToPxInt(8), 0);
                textView.setLayoutParams(constraintLayoutParams2);
                ImageView imageView = new ImageView(context);
                imageView.setId(R.id.imageView1);
                int dpToPxInt3 = AndroidCompat.dpToPxInt(20);
                imageView.setAlpha(0.5f);
                imageView.setImageResource(R.drawable.ic_draggable_indicator);
                // The handle's background is read from the theme's actionBarItemBackground, and
                // the TypedArray is recycled right after the drawable is taken from it.
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarItemBackground});
                Drawable drawable = obtainStyledAttributes.getDrawable(0);
                obtainStyledAttributes.recycle();
                imageView.setBackground(drawable);
                ConstraintParams constraintLayoutParams3 = new ConstraintParams(dpToPxInt3, dpToPxInt3);
                constraintLayoutParams3.topToTop = frameLayout.getId();
                constraintLayoutParams3.bottomToBottom = frameLayout.getId();
                constraintLayoutParams3.startToStart = 0;
                // The handle sits 24dp from the row's start.
                constraintLayoutParams3.setMargins(AndroidCompat.dpToPxInt(24), 0, 0, 0);
                imageView.setLayoutParams(constraintLayoutParams3);
                TextView textView2 = new TextView(context);
                textView2.setId(R.id.textView2);
                textView2.setTypeface(FontUtil.getIranYekanTypeface(context, 1));
                textView2.setSingleLine();
                textView2.setTextSize(12.0f);
                textView2.setTextColor(Color.rgb(220, 220, 220));
                ConstraintParams constraintLayoutParams4 = new ConstraintParams(-2, -2);
                constraintLayoutParams4.endToStart = frameLayout.getId();
                constraintLayoutParams4.bottomToBottom = frameLayout.getId();
                constraintLayoutParams4.setMargins(0, 0, AndroidCompat.dpToPxInt(8), 0);
                textView2.setLayoutParams(constraintLayoutParams4);
                constraintLayout.addView(frameLayout);
                constraintLayout.addView(textView2);
                constraintLayout.addView(textView);
                constraintLayout.addView(imageView);
                return new AdViewHolder(timeline, constraintLayout);
            }
            case 1: {
                Context context2 = viewGroup.getContext();
                int dpToPxInt4 = AndroidCompat.dpToPxInt(10);
                // Group row: a 48dp rounded thumbnail at the top start, an 18sp title to its end
                // near the top, and a 12sp line to its end aligned with the thumbnail's bottom.
                ConstraintLayout constraintLayout2 = new ConstraintLayout(context2);
                constraintLayout2.setBackgroundResource(R.drawable.bg_btn_rect_transparent);
                constraintLayout2.setPadding(0, 0, 0, dpToPxInt4);
                constraintLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                RoundedImageView shapedImageView = new RoundedImageView(context2);
                shapedImageView.setId(R.id.imageView);
                CornerStyle cornerStyle = new CornerStyle();
                CornerStyle cornerStyle2 = new CornerStyle();
                CornerStyle cornerStyle3 = new CornerStyle();
                CornerStyle cornerStyle4 = new CornerStyle();
                EdgeStyle edgeStyle = new EdgeStyle(0);
                EdgeStyle edgeStyle2 = new EdgeStyle(0);
                EdgeStyle edgeStyle3 = new EdgeStyle(0);
                EdgeStyle edgeStyle4 = new EdgeStyle(0);
                // Same 4dp radius on every corner.
                float cornerRadiusPx = AndroidCompat.dpToPx(4.0f);
                CornerRadius cornerRadius = new CornerRadius(cornerRadiusPx);
                CornerRadius cornerRadius2 = new CornerRadius(cornerRadiusPx);
                CornerRadius cornerRadius3 = new CornerRadius(cornerRadiusPx);
                CornerRadius cornerRadius4 = new CornerRadius(cornerRadiusPx);
                // The shape model takes the four corner styles, the four 4dp radii and four
                // EdgeStyle(0) edges. CENTER_CROP then fills the rounded 48dp box.
                ShapeModel shapeModel = new ShapeModel(0);
                shapeModel.topLeftCorner = cornerStyle;
                shapeModel.topRightCorner = cornerStyle2;
                shapeModel.bottomRightCorner = cornerStyle3;
                shapeModel.bottomLeftCorner = cornerStyle4;
                shapeModel.topLeftRadius = cornerRadius;
                shapeModel.topRightRadius = cornerRadius2;
                shapeModel.bottomRightRadius = cornerRadius3;
                shapeModel.bottomLeftRadius = cornerRadius4;
                shapeModel.topEdge = edgeStyle;
                shapeModel.rightEdge = edgeStyle2;
                shapeModel.bottomEdge = edgeStyle3;
                shapeModel.leftEdge = edgeStyle4;
                shapedImageView.setShapeAppearanceModel(shapeModel);
                shapedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The thumbnail has 10dp start, top and end margins, matching the overlay row's
                // media frame.
                int dpToPxInt5 = AndroidCompat.dpToPxInt(48);
                ConstraintParams constraintLayoutParams5 = new ConstraintParams(dpToPxInt5, dpToPxInt5);
                constraintLayoutParams5.topToTop = 0;
                constraintLayoutParams5.startToStart = 0;
                constraintLayoutParams5.setMargins(dpToPxInt4, dpToPxInt4, dpToPxInt4, 0);
                shapedImageView.setLayoutParams(constraintLayoutParams5);
                TextView textView3 = new TextView(context2);
                textView3.setId(R.id.textView1);
                textView3.setTypeface(FontUtil.getIranYekanTypeface(context2, 0));
                textView3.setTextSize(18.0f);
                textView3.setSingleLine();
                textView3.setTextColor(Color.rgb(255, 255, 255));
                ConstraintParams constraintLayoutParams6 = new ConstraintParams(-2, -2);
                constraintLayoutParams6.startToEnd = shapedImageView.getId();
                constraintLayoutParams6.topToTop = 0;
                constraintLayoutParams6.setMargins(AndroidCompat.dpToPxInt(8), AndroidCompat.dpToPxInt(4), 0, 0);
                textView3.setLayoutParams(constraintLayoutParams6);
                TextView textView4 = new TextView(context2);
                textView4.setId(R.id.textView2);
                textView4.setTypeface(FontUtil.getIranYekanTypeface(context2, 1));
                textView4.setSingleLine();
                textView4.setTextSize(12.0f);
                textView4.setTextColor(Color.rgb(220, 220, 220));
                ConstraintParams constraintLayoutParams7 = new ConstraintParams(-2, -2);
                constraintLayoutParams7.startToEnd = shapedImageView.getId();
                constraintLayoutParams7.bottomToBottom = shapedImageView.getId();
                constraintLayoutParams7.setMargins(AndroidCompat.dpToPxInt(8), 0, 0, 0);
                textView4.setLayoutParams(constraintLayoutParams7);
                constraintLayout2.addView(shapedImageView);
                constraintLayout2.addView(textView4);
                constraintLayout2.addView(textView3);
                GroupSource groupSource = (GroupSource) this.listener;
                return new GroupHolder(groupSource, constraintLayout2);
            }
            case 2: {
                Context context3 = viewGroup.getContext();
                // Each choice row is a single full-width TextView, centered with gravity 17
                // (Gravity.CENTER) and given 10dp padding above and below.
                TextView choiceTextView = new TextView(context3);
                choiceTextView.setSingleLine();
                choiceTextView.setTypeface(FontUtil.getIranYekanTypeface(context3, 3));
                choiceTextView.setTextSize(14.0f);
                choiceTextView.setBackgroundResource(R.drawable.bg_btn_rect_transparent);
                choiceTextView.setGravity(17);
                choiceTextView.setTextColor(Color.rgb(220, 220, 220));
                int dpToPxInt6 = AndroidCompat.dpToPxInt(10);
                choiceTextView.setPadding(0, dpToPxInt6, 0, dpToPxInt6);
                choiceTextView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                ChoiceDialog choiceDialog = (ChoiceDialog) this.listener;
                return new ChoiceHolder(choiceDialog, choiceTextView);
            }
            default:
                StickerPickerFragment stickerPickerFragment = (StickerPickerFragment) this.listener;
                // In mode 3, viewType comes from getItemViewType. Any value not handled here,
                // including -1 for unrecognized items, throws RuntimeException.
                switch (viewType) {
                    case 0:
                        // Types 0 and 5 are plain spacer Views, 16dp and 1dp high, held by the
                        // base StickerViewHolder.
                        Context context4 = viewGroup.getContext();
                        View view = new View(context4);
                        view.setLayoutParams(new FrameLayout.LayoutParams(-1, AndroidCompat.dpToPxInt(16)));
                        stickerImageHolder = new StickerViewHolder(stickerPickerFragment, view);
                        break;
                    case 1:
                        Context context5 = viewGroup.getContext();
                        // Type 1 is a full-size RippleFrame with a selectable foreground, held by
                        // PackIconHolder. Type 11 builds the same frame but with PackColorHolder.
                        RippleFrame rippleFrame = new RippleFrame(context5, 1);
                        rippleFrame.setForeground(MiscUtils.getSelectableBackground(context5));
                        rippleFrame.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        stickerImageHolder = new PackIconHolder(stickerPickerFragment, rippleFrame);
                        break;
                    case 2:
                        // Types 2 and 4 both come from AdsUtils.createAdLayout with the fragment's
                        // view lifecycle owner. They differ only in the flag: false for
                        // StickerItemHolder and true for PackRowHolder.
                        ConstraintLayout createAdLayout = AdsUtils.createAdLayout(viewGroup.getContext(), stickerPickerFragment.getViewLifecycleOwner(), false);
                        stickerImageHolder = new StickerItemHolder(stickerPickerFragment, createAdLayout);
                        break;
                    case 4:
                        ConstraintLayout createAdLayout2 = AdsUtils.createAdLayout(viewGroup.getContext(), stickerPickerFragment.getViewLifecycleOwner(), true);
                        stickerImageHolder = new PackRowHolder(stickerPickerFragment, createAdLayout2);
                        break;
                    case 5:
                        Context context6 = viewGroup.getContext();
                        View view2 = new View(context6);
                        view2.setLayoutParams(new FrameLayout.LayoutParams(-1, AndroidCompat.dpToPxInt(1)));
                        stickerImageHolder = new StickerViewHolder(stickerPickerFragment, view2);
                        break;
                    case 7:
                        Context context7 = viewGroup.getContext();
                        // Header row: layout direction 1 (RTL) with vertical centering (gravity
                        // 16), wrap-sized and pinned left (gravity 3), holding the designer label
                        // followed by a 48dp website button.
                        LinearLayout linearLayout = new LinearLayout(context7);
                        linearLayout.setBackground(MiscUtils.createRoundedDrawable(Color.rgb(0, 0, 0), AndroidCompat.dpToPx(5.0f)));
                        linearLayout.setLayoutDirection(1);
                        linearLayout.setGravity(16);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                        int dpToPxInt7 = AndroidCompat.dpToPxInt(8);
                        layoutParams.setMargins(0, dpToPxInt7, dpToPxInt7, dpToPxInt7);
                        layoutParams.gravity = 3;
                        linearLayout.setLayoutParams(layoutParams);
                        TextView textView5 = new TextView(context7);
                        textView5.setId(R.id.textView);
                        textView5.setSingleLine();
                        textView5.setText(R.string.designer);
                        textView5.setTextColor(Color.rgb(255, 255, 255));
                        textView5.setTextSize(13.0f);
                        textView5.setTypeface(FontUtil.getIranYekanTypeface(context7, 0));
                        int dpToPxInt8 = AndroidCompat.dpToPxInt(8);
                        // The label has 16dp horizontal and 8dp vertical padding. The button's
                        // 16dp padding inside its 48dp box leaves a 16dp image area.
                        textView5.setPadding(dpToPxInt8 * 2, dpToPxInt8, dpToPxInt8 * 2, dpToPxInt8);
                        textView5.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                        ImageView imageView2 = new ImageView(context7);
                        imageView2.setId(R.id.button);
                        imageView2.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
                        int dpToPxInt9 = AndroidCompat.dpToPxInt(16);
                        imageView2.setPadding(dpToPxInt9, dpToPxInt9, dpToPxInt9, dpToPxInt9);
                        imageView2.setImageResource(R.drawable.ic_website_white);
                        imageView2.setLayoutParams(new LinearLayout.LayoutParams(AndroidCompat.dpToPxInt(48), AndroidCompat.dpToPxInt(48)));
                        linearLayout.addView(textView5);
                        linearLayout.addView(imageView2);
                        // The holder is created before the click listener because
                        // ActionClickListener receives it. Types 7 and 8 return directly instead
                        // of going through the shared return below.
                        StickerHeaderHolder stickerHeaderHolder = new StickerHeaderHolder(stickerPickerFragment, linearLayout);
                        linearLayout.findViewById(R.id.button).setOnClickListener(new ActionClickListener(stickerHeaderHolder, 17, stickerPickerFragment));
                        return stickerHeaderHolder;
                    case 8:
                        Context context8 = viewGroup.getContext();
                        // Image row with a 42dp top margin. The image is constrained to all four
                        // parent sides, keeps a 1:1 ratio and is at least 56dp high.
                        ConstraintLayout constraintLayout3 = new ConstraintLayout(context8);
                        constraintLayout3.setBackgroundResource(R.drawable.bg_btn_rect_transparent);
                        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2);
                        layoutParams2.setMargins(0, AndroidCompat.dpToPxInt(42), 0, 0);
                        constraintLayout3.setLayoutParams(layoutParams2);
                        ImageView imageView3 = new ImageView(context8);
                        imageView3.setId(R.id.imageView);
                        ConstraintParams constraintLayoutParams8 = new ConstraintParams(-1, -2);
                        constraintLayoutParams8.endToEnd = 0;
                        constraintLayoutParams8.startToStart = 0;
                        constraintLayoutParams8.topToTop = 0;
                        constraintLayoutParams8.bottomToBottom = 0;
                        imageView3.setMinimumHeight(AndroidCompat.dpToPxInt(56));
                        constraintLayoutParams8.dimensionRatio = "1:1";
                        imageView3.setLayoutParams(constraintLayoutParams8);
                        constraintLayout3.addView(imageView3);
                        return new StickerImageHolder(stickerPickerFragment, constraintLayout3);
                    case 9:
                        Context context9 = viewGroup.getContext();
                        // Outlined card with a 1dp stroke, an 8dp radius, 8dp elevation and a
                        // transparent background tint. It holds one text centered horizontally
                        // (gravity 1), with 16dp side and 8dp vertical margins.
                        MaterialCard materialCard = new MaterialCard(context9);
                        materialCard.setStrokeColor(-7697782);
                        materialCard.setStrokeWidth(AndroidCompat.dpToPxInt(1));
                        materialCard.setRadius(AndroidCompat.dpToPx(8.0f));
                        materialCard.setBackgroundTintList(ColorStateList.valueOf(0));
                        materialCard.setElevation(AndroidCompat.dpToPx(8.0f));
                        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-1, -2);
                        int dpToPxInt10 = AndroidCompat.dpToPxInt(8);
                        layoutParams3.setMargins(dpToPxInt10 * 2, dpToPxInt10, dpToPxInt10 * 2, dpToPxInt10);
                        materialCard.setLayoutParams(layoutParams3);
                        TextView textView6 = new TextView(context9);
                        textView6.setId(R.id.textView);
                        textView6.setTypeface(FontUtil.getIranYekanTypeface(context9, 1));
                        textView6.setTextSize(12.99f);
                        textView6.setGravity(1);
                        textView6.setTextColor(-7697782);
                        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(-1, -2);
                        int dpToPxInt11 = AndroidCompat.dpToPxInt(8);
                        layoutParams4.setMargins(dpToPxInt11 * 2, dpToPxInt11, dpToPxInt11 * 2, dpToPxInt11);
                        textView6.setLayoutParams(layoutParams4);
                        materialCard.addView(textView6);
                        stickerImageHolder = new PackColorHolder(stickerPickerFragment, materialCard);
                        break;
                    case 11:
                        Context context10 = viewGroup.getContext();
                        RippleFrame rippleFrame2 = new RippleFrame(context10, 1);
                        rippleFrame2.setForeground(MiscUtils.getSelectableBackground(context10));
                        rippleFrame2.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        stickerImageHolder = new PackColorHolder(stickerPickerFragment, rippleFrame2);
                        break;
                    case 12:
                        Context context11 = viewGroup.getContext();
                        // Type 12 layers a full-size RippleFrame (id imageView) under a centered
                        // 16dp edit icon (id button) inside a RippleFrameAlt, held by
                        // PackRowHolder.
                        RippleFrameAlt rippleFrameAlt = new RippleFrameAlt(context11, 0);
                        rippleFrameAlt.setForeground(MiscUtils.getSelectableBackground(context11));
                        rippleFrameAlt.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        RippleFrame rippleFrame3 = new RippleFrame(context11, 0);
                        rippleFrame3.setId(R.id.imageView);
                        rippleFrame3.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        ImageView imageView4 = new ImageView(context11);
                        imageView4.setId(R.id.button);
                        imageView4.setImageResource(R.drawable.ic_border_edit);
                        imageView4.setColorFilter(-10879049);
                        FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(AndroidCompat.dpToPxInt(16), AndroidCompat.dpToPxInt(16));
                        layoutParams5.gravity = 17;
                        imageView4.setLayoutParams(layoutParams5);
                        rippleFrameAlt.addView(rippleFrame3);
                        rippleFrameAlt.addView(imageView4);
                        stickerImageHolder = new PackRowHolder(stickerPickerFragment, rippleFrameAlt);
                        break;
                    default:
                        throw new RuntimeException();
                }
                return stickerImageHolder;
        }
    }

    /**
     * Mode 0 always uses viewType 0. Modes other than 0 and 3 use the base value. Mode 3 maps each
     * item's class to a viewType that onCreateViewHolder builds.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        switch (this.type) {
            case 0:
                return 0;
            case 3:
                Object obj = this.listener;
                // The checks run in this order and the first match wins: ItemId 1, PackSlot 2,
                // PackHeader 4, ColorIndexEntry 11, kotlin Unit 0 (the 16dp spacer),
                // PlaceholderItem 5, StickerFile 8 and StickerOption 12. Anything else gets -1,
                // which onCreateViewHolder rejects.
                if (((StickerPickerFragment) obj).items.get(position) instanceof ItemId) {
                    viewType = 1;
                } else if (((StickerPickerFragment) obj).items.get(position) instanceof PackSlot) {
                    viewType = 2;
                } else if (((StickerPickerFragment) obj).items.get(position) instanceof PackHeader) {
                    viewType = 4;
                } else if (((StickerPickerFragment) obj).items.get(position) instanceof ColorIndexEntry) {
                    viewType = 11;
                } else if (((StickerPickerFragment) obj).items.get(position) instanceof Unit) {
                    viewType = 0;
                } else if (((StickerPickerFragment) obj).items.get(position) instanceof PlaceholderItem) {
                    viewType = 5;
                } else if (((StickerPickerFragment) obj).items.get(position) instanceof StickerFile) {
                    viewType = 8;
                } else {
                    ((StickerPickerFragment) obj).items.get(position);
                    ((StickerPickerFragment) obj).items.get(position);
                    viewType = ((StickerPickerFragment) obj).items.get(position) instanceof StickerOption ? 12 : -1;
                }
                return viewType;
            default:
                return super.getItemViewType(position);
        }
    }
}
