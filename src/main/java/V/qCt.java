/*
 * Builds the trim panel in code. p creates every view, wires the ConstraintLayout constraints
 * between them and adds them in a fixed order. The private helpers make each kind of child at a
 * fixed height, with its bottom anchored to the top of the trim bar. Constraints point at views by
 * id, so each view gets its id before another view's params refer to it.
 */
package V;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;

import app.media.AndroidCompat;
import app.media.AppUtils;
import app.media.ConstraintParams;
import app.media.MiscUtils;
import app.media.VideoTrimView;

public final class qCt {
    /**
     * Builds the trim panel: the trim bar at the bottom and above it a row with the start handle
     * controls (ivBackward, tvStart, ivBack) at the end on a rounded strip (view2), the end handle
     * controls (ivNext, tvEnd, ivForward) at the start on another strip, and between them the
     * current time (textView2) and the selected duration (textView1). margin is kept on the sides
     * and below; showTimes shows the two time labels.
     */
    public static ConstraintLayout p(int margin, Context context, boolean showTimes) {
        ConstraintLayout root = new ConstraintLayout(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the panel fills the width and is only as
        // tall as its children.
        root.setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
        // rowHeight sizes the buttons, labels and strips of the control row; pad is each button's
        // inner padding and the gap between a time label and its strip.
        int rowHeight = AndroidCompat.dpToPxInt(36);
        int pad = AndroidCompat.dpToPxInt(13);

        VideoTrimView trimView = new VideoTrimView(context);
        trimView.setId(R.id.vtpView);
        // The bar is full width and 58dp tall, with bottomToBottom 0 pinning it to the parent's
        // bottom. Every other child is placed above it.
        ConstraintParams trimParams = new ConstraintParams(-1, AndroidCompat.dpToPxInt(58));
        trimParams.bottomToBottom = 0;
        trimParams.setMargins(margin, 0, margin, margin);
        trimView.setLayoutParams(trimParams);

        // The start group is laid out right to left: back is pinned to the parent's end, the start
        // label sits before it and backward before the label, so the group grows leftward as the
        // label widens.
        ImageView back = button(context, R.id.ivBack, R.drawable.ic_seek_right_white, pad, rowHeight, trimView);
        ((ConstraintParams) back.getLayoutParams()).endToEnd = 0;
        ((ConstraintParams) back.getLayoutParams()).setMargins(0, 0, margin, 0);
        TextView start = label(context, R.id.tvStart, rowHeight, trimView);
        ((ConstraintParams) start.getLayoutParams()).endToStart = back.getId();
        ImageView backward = button(context, R.id.ivBackward, R.drawable.ic_seek_left_white, pad, rowHeight, trimView);
        ((ConstraintParams) backward.getLayoutParams()).endToStart = start.getId();

        // The end group mirrors the start group from the parent's start edge, with each view
        // chained after the one before it.
        ImageView next = button(context, R.id.ivNext, R.drawable.ic_seek_left_white, pad, rowHeight, trimView);
        ((ConstraintParams) next.getLayoutParams()).startToStart = 0;
        ((ConstraintParams) next.getLayoutParams()).setMargins(margin, 0, 0, 0);
        TextView end = label(context, R.id.tvEnd, rowHeight, trimView);
        ((ConstraintParams) end.getLayoutParams()).startToEnd = next.getId();
        ImageView forward = button(context, R.id.ivForward, R.drawable.ic_seek_right_white, pad, rowHeight, trimView);
        ((ConstraintParams) forward.getLayoutParams()).startToEnd = end.getId();

        // Width 0 makes each strip fill the span between its group's first and last view, so it
        // stretches with its label's text.
        View startStrip = strip(context, R.id.view2, rowHeight, trimView);
        ((ConstraintParams) startStrip.getLayoutParams()).startToStart = backward.getId();
        ((ConstraintParams) startStrip.getLayoutParams()).endToEnd = back.getId();
        View endStrip = strip(context, R.id.view, rowHeight, trimView);
        ((ConstraintParams) endStrip.getLayoutParams()).startToStart = next.getId();
        ((ConstraintParams) endStrip.getLayoutParams()).endToEnd = forward.getId();

        // The two time labels sit just inside the strips, each pad away from its strip, and have
        // no other horizontal anchor.
        TextView current = label(context, R.id.textView2, rowHeight, trimView);
        ((ConstraintParams) current.getLayoutParams()).endToStart = startStrip.getId();
        ((ConstraintParams) current.getLayoutParams()).setMargins(0, 0, pad, 0);
        TextView duration = label(context, R.id.textView1, rowHeight, trimView);
        ((ConstraintParams) duration.getLayoutParams()).startToEnd = endStrip.getId();
        ((ConstraintParams) duration.getLayoutParams()).setMargins(pad, 0, 0, 0);
        // GONE instead of INVISIBLE, so hidden labels take no space; no view is constrained to
        // them, so nothing else moves.
        int visibility = showTimes ? View.VISIBLE : View.GONE;
        current.setVisibility(visibility);
        duration.setVisibility(visibility);

        // The strips go in first so they draw beneath the buttons and labels on them. The trim
        // bar is child 8, where the text timing panel (SlideController) takes it from.
        root.addView(startStrip);
        root.addView(endStrip);
        root.addView(back);
        root.addView(start);
        root.addView(backward);
        root.addView(next);
        root.addView(end);
        root.addView(forward);
        // Counted from zero: two strips and six controls come first, so adding or reordering any
        // earlier view moves the trim bar off index 8.
        root.addView(trimView);
        root.addView(current);
        root.addView(duration);
        return root;
    }

    /**
     * Makes a square round button with a fixed tint, anchored only vertically, above below;
     * callers add the horizontal constraint.
     */
    private static ImageView button(Context context, int id, int icon, int pad, int size, View below) {
        ImageView view = new ImageView(context);
        view.setId(id);
        view.setImageResource(icon);
        view.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
        view.setPadding(pad, pad, pad, pad);
        view.setImageTintList(ColorStateList.valueOf(-4342339));
        ConstraintParams params = new ConstraintParams(size, size);
        params.bottomToTop = below.getId();
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Makes a single-line label that is wrap-content wide and the row's height tall, so its
     * vertically centred text lines up with the buttons; callers set the horizontal constraint.
     */
    private static TextView label(Context context, int id, int height, View below) {
        TextView view = new TextView(context);
        view.setId(id);
        // Gravity.CENTER_VERTICAL.
        view.setGravity(16);
        view.setTypeface(AppUtils.getIranYekanTypeface(context, 4));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size follows the user's font scale.
        view.setTextSize(2, 12.0f);
        view.setTextColor(Color.rgb(200, 200, 200));
        view.setSingleLine();
        ConstraintParams params = new ConstraintParams(-2, height);
        params.bottomToTop = below.getId();
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Makes a strip whose corner radius is half its height, so a 36dp row gets fully rounded ends;
     * width 0 leaves its extent to the caller's start and end constraints.
     */
    private static View strip(Context context, int id, int height, View below) {
        View view = new View(context);
        view.setId(id);
        view.setBackground(MiscUtils.createRoundedDrawable(-14538198, height / 2.0f));
        ConstraintParams params = new ConstraintParams(0, height);
        params.bottomToTop = below.getId();
        view.setLayoutParams(params);
        return view;
    }
}
