/*
 * Builds two view trees in code: a vertical list cell, and the ConstraintLayout trim panel. The
 * cell converts dp with DensityUtil and the panel with AndroidCompat. The panel is wired entirely
 * through view ids. The bar and the trim view get their ids before the two helpers run, because
 * each seek button and time label is pinned vertically between those two ids. The caller then adds
 * the horizontal links using the ids of neighbours that were built earlier.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;

/** Views built in code for the tool lists and the trim panel. */
public final class LayoutFactory {

    /**
     * A list cell: the thumbnail (imageView), its label (textView) and the bar under it (view) that
     * ItemViewHolder and ThumbnailViewHolder2 colour for the selection.
     */
    public static LinearLayout createListItemLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 1 is Gravity.CENTER_HORIZONTAL.
        layout.setGravity(1);
        layout.setBackgroundResource(R.drawable.bg_rect_selectable_transparent);
        // A single 4dp value is used for the cell padding and also for the top margins of the
        // label and the bar.
        int spacing = DensityUtil.dpToPxInt(4);
        layout.setPadding(spacing, spacing, spacing, spacing);
        // -2 means WRAP_CONTENT and -1 means MATCH_PARENT, so the cell is only as wide as its
        // content but fills the list's height.
        layout.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));

        BaseView image = new BaseView(context);
        image.setId(R.id.imageView);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail is a 56dp square, and CENTER_CROP fills it without distortion.
        int size = DensityUtil.dpToPxInt(56);
        image.setLayoutParams(new LinearLayout.LayoutParams(size, size));

        TextView label = new TextView(context);
        label.setId(R.id.textView);
        label.setTypeface(AppUtils.getIranYekanTypeface(context, 2));
        label.setSingleLine();
        label.setGravity(1);
        label.setTextSize(11.0f);
        // The label spans the full cell width, so its centred gravity lines its text up under the
        // thumbnail.
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, -2);
        labelParams.setMargins(0, spacing, 0, 0);
        label.setLayoutParams(labelParams);

        View bar = new View(context);
        bar.setId(R.id.view);
        // The selection bar is a 16dp by 2dp strip, placed 4dp below the label.
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(DensityUtil.dpToPxInt(16), DensityUtil.dpToPxInt(2));
        barParams.setMargins(0, spacing, 0, 0);
        bar.setLayoutParams(barParams);

        // In a vertical LinearLayout the order of addView is the on-screen order: thumbnail, then
        // label, then bar.
        layout.addView(image);
        layout.addView(label);
        layout.addView(bar);
        return layout;
    }

    /**
     * The trim panel of TrimRangeFragment, laid out like the cut panel: a title bar (with the ok
     * button when withOk), the start handle's controls (ivBack, tvStart, ivBackward) at the start
     * and the end handle's (ivForward, tvEnd, ivNext) at the end, the duration (textView1) and end
     * time (textView2) between them, and the range view (vtpView) at the bottom. Labels are
     * textHeight high.
     */
    public static View createView(int textHeight, Context context, boolean withOk) {
        ConstraintLayout layout = new ConstraintLayout(context);
        layout.setId(R.id.container);
        layout.setPadding(0, AndroidCompat.dpToPxInt(5), 0, 0);
        // The -1 sizes make the panel fill its parent in both directions.
        layout.setLayoutParams(new ConstraintParams(-1, -1));
        // barHeight is the height of the top bar, and margin is the 12dp inset of the outermost
        // seek buttons from each side.
        int barHeight = AndroidCompat.dpToPxInt(42);
        int margin = AndroidCompat.dpToPxInt(12);

        View bar = new View(context);
        bar.setId(R.id.view);
        bar.setBackgroundColor(-14538198);
        ConstraintParams barParams = new ConstraintParams(-1, barHeight);
        // 0 is ConstraintLayout's parent id, so the bar sits at the top of the panel, 10dp down.
        barParams.topToTop = 0;
        barParams.setMargins(0, AndroidCompat.dpToPxInt(10), 0, 0);
        bar.setLayoutParams(barParams);

        // Stays null when withOk is false, and createTitleBar then receives null in place of the
        // button.
        ImageView okButton = null;
        if (withOk) {
            okButton = new ImageView(context);
            okButton.setId(R.id.button1);
            okButton.setImageResource(R.drawable.ic_text_ok);
            int pad = AndroidCompat.dpToPxInt(13);
            okButton.setPadding(pad, pad, pad, pad);
        }
        View title = ViewFactory.createTitleBar(context, R.string.trim, null, okButton, 4);
        title.setId(R.id.title);

        VideoTrimView trimView = new VideoTrimView(context);
        trimView.setId(R.id.vtpView);
        ConstraintParams trimParams = new ConstraintParams(-1, AndroidCompat.dpToPxInt(58));
        // The trim view is anchored to the parent's bottom, 16dp up and 58dp tall. It marks the
        // lower end of the strip where the controls sit.
        trimParams.bottomToBottom = 0;
        trimParams.setMargins(0, 0, 0, AndroidCompat.dpToPxInt(16));
        trimView.setLayoutParams(trimParams);

        // The seek buttons are 36dp squares, and 13dp of padding inside leaves a 10dp icon.
        int buttonSize = AndroidCompat.dpToPxInt(36);
        // The start handle's group, chained from the start of the layout.
        BaseView back = createSeekButton(context, R.id.ivBack, R.drawable.ic_seek_left_white, buttonSize, bar, trimView);
        ((ConstraintParams) back.getLayoutParams()).startToStart = 0;
        ((ConstraintParams) back.getLayoutParams()).setMargins(margin, 0, 0, 0);
        // The start label follows the back button. Its horizontal link is added after creation
        // because the helper sets only vertical constraints.
        TextView start = createTimeLabel(context, R.id.tvStart, textHeight, bar, trimView);
        ((ConstraintParams) start.getLayoutParams()).startToEnd = back.getId();
        BaseView backward = createSeekButton(context, R.id.ivBackward, R.drawable.ic_seek_right_white, buttonSize, bar, trimView);
        ((ConstraintParams) backward.getLayoutParams()).startToEnd = start.getId();

        // The end handle's group, chained from the end of the layout.
        BaseView next = createSeekButton(context, R.id.ivNext, R.drawable.ic_seek_right_white, buttonSize, bar, trimView);
        ((ConstraintParams) next.getLayoutParams()).endToEnd = 0;
        ((ConstraintParams) next.getLayoutParams()).setMargins(0, 0, margin, 0);
        // The end group mirrors the start group from the right: next sits at the end edge, and end
        // and forward each sit before their neighbour.
        TextView end = createTimeLabel(context, R.id.tvEnd, textHeight, bar, trimView);
        ((ConstraintParams) end.getLayoutParams()).endToStart = next.getId();
        BaseView forward = createSeekButton(context, R.id.ivForward, R.drawable.ic_seek_left_white, buttonSize, bar, trimView);
        ((ConstraintParams) forward.getLayoutParams()).endToStart = end.getId();

        // The duration and the end time sit between the two groups.
        TextView duration = createTimeLabel(context, R.id.textView1, textHeight, bar, trimView);
        ConstraintParams durationParams = (ConstraintParams) duration.getLayoutParams();
        // Being linked to backward on one side and forward on the other centres the duration
        // horizontally in the gap between the two groups.
        durationParams.startToEnd = backward.getId();
        durationParams.endToStart = forward.getId();
        // The bar-to-trim-view range is shared with endTime. A bias of 0 pushes the duration to
        // its top, while endTime's bias of 1 pushes it to the bottom, so the two stack.
        durationParams.verticalBias = 0.0f;
        // -1 is opaque white, which makes the duration brighter than the rgb(200, 200, 200) of the
        // other labels.
        duration.setTextColor(-1);
        TextView endTime = createTimeLabel(context, R.id.textView2, textHeight, bar, trimView);
        ConstraintParams endTimeParams = (ConstraintParams) endTime.getLayoutParams();
        endTimeParams.startToEnd = backward.getId();
        endTimeParams.endToStart = forward.getId();
        endTimeParams.verticalBias = 1.0f;

        // A constraint only takes effect once both views are children of the same layout. The add
        // order also sets the drawing order, so the trim view is drawn last, on top.
        layout.addView(bar);
        layout.addView(title);
        layout.addView(back);
        layout.addView(start);
        layout.addView(backward);
        layout.addView(forward);
        layout.addView(end);
        layout.addView(next);
        layout.addView(duration);
        layout.addView(endTime);
        layout.addView(trimView);
        return layout;
    }

    /**
     * Sets only the vertical constraints, centring the button between above and below. The caller
     * must add a start or end link, otherwise the button has no horizontal position.
     */
    public static BaseView createSeekButton(Context context, int id, int icon, int size, View above, View below) {
        BaseView button = new BaseView(context);
        button.setId(id);
        button.setImageResource(icon);
        button.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
        int pad = AndroidCompat.dpToPxInt(13);
        button.setPadding(pad, pad, pad, pad);
        button.setImageTintList(ColorStateList.valueOf(-4342339));
        // Width and height are the same size, which makes the button square.
        ConstraintParams params = new ConstraintParams(size, size);
        params.topToBottom = above.getId();
        params.bottomToTop = below.getId();
        button.setLayoutParams(params);
        return button;
    }

    /**
     * The label's width wraps its text and its height is fixed to the given value. Like the
     * buttons, only its vertical constraints are set here.
     */
    public static TextView createTimeLabel(Context context, int id, int height, View above, View below) {
        TextView label = new TextView(context);
        label.setId(id);
        // Gravity.CENTER.
        label.setGravity(17);
        // The second argument picks a typeface variant of the shared helper, and every time label
        // uses the same variant.
        label.setTypeface(AppUtils.getIranYekanTypeface(context, 4));
        // Unit 2 is scaled pixels.
        label.setTextSize(2, 12.0f);
        label.setTextColor(Color.rgb(200, 200, 200));
        label.setSingleLine();
        ConstraintParams params = new ConstraintParams(-2, height);
        params.topToBottom = above.getId();
        params.bottomToTop = below.getId();
        label.setLayoutParams(params);
        return label;
    }
}
