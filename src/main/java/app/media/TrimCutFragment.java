/*
 * Split screen for one clip of the trim project: it rebuilds a continuous piece of source video
 * from neighbouring project entries, shows that piece on a VideoTrimView with the existing split
 * points as markers, and offers frame stepping and a time readout. onViewCreated merges the
 * entries that share the selected entry's uri and meet end to start, and keeps the boundaries
 * between them in cutPoints as fractions of the merged piece. It then limits the player to that
 * piece through onTap, sizes the timeline and loads its thumbnails. The two seek buttons step by
 * stepMillis, tvSelect and undo hand off to SplitPointClickListener, and onClosed updates the
 * activity when pendingSave is set.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;

public final class TrimCutFragment extends TrimBaseFragment {
    /**
     * Step size for the frame buttons, 1000 divided by the entry's weight (weight 25 gives 40); -1
     * until onViewCreated sets it.
     */
    public int stepMillis = -1;
    /**
     * Split positions in ascending order: first collected as source-clip fractions, then remapped
     * onto 0..1 of the merged piece.
     */
    public final ArrayList cutPoints = new ArrayList();
    /**
     * Start and end of the merged piece as fractions of the source clip's duration; 0 and 1 mean
     * the clip's own edges.
     */
    public float startFraction;
    /**
     * Project index of the first entry in the merged piece; onViewCreated moves it back over the
     * preceding entries it joins.
     */
    public int segmentIndex;
    public float endFraction = 1.0f;
    /**
     * When set, onClosed refreshes the activity's remove and divide state and re-attaches the root
     * fragment.
     */
    public boolean pendingSave;
    public View backButton;
    public View backwardButton;
    public View undoButton;
    public TextView startTimeText;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.backwardButton = view.findViewById(R.id.ivBackward);
        this.backButton = view.findViewById(R.id.ivBack);
        this.startTimeText = (TextView) view.findViewById(R.id.tvStart);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.container);
        View findViewById = view.findViewById(R.id.button2);
        this.undoButton = findViewById;
        // Undo starts disabled; updateButtons enables it once cutPoints is filled.
        findViewById.setEnabled(false);
        TrimActivity activity = getTrimActivity();
        this.segmentIndex = activity.selectedIndex;
        AnimatedFrames animatedFrames = activity.project;
        int selectedIndex = this.segmentIndex;
        Uri uri = (Uri) animatedFrames.uris.get(selectedIndex);
        ArrayList<Number> trimStarts = animatedFrames.trimStarts;
        // The selected entry's trim bounds, as fractions of the source clip; both widen as
        // neighbours are joined.
        float leftBound = ((Number) trimStarts.get(this.segmentIndex)).floatValue();
        ArrayList<Number> trimEnds = animatedFrames.trimEnds;
        float rightBound = ((Number) trimEnds.get(this.segmentIndex)).floatValue();
        ArrayList<Uri> uris = animatedFrames.uris;
        int frameCount = uris.size();
        int frameIndex = this.segmentIndex;
        // Following pieces of the same clip that continue this one become split points
        while (true) {
            frameIndex++;
            if (frameIndex >= frameCount) {
                break;
            }
            // Joining stops at the first entry whose uri differs or that does not start exactly
            // where the piece ends; the float comparison means only exact matches join. Selecting
            // the first of [0,0.3] and [0.3,0.7] on one uri gives cutPoints [0.3] and rightBound
            // 0.7.
            if (!Equality.areEqual(uris.get(frameIndex), uri) || !(((Number) trimStarts.get(frameIndex)).floatValue() == rightBound)) {
                break;
            }
            this.cutPoints.add(Float.valueOf(rightBound));
            rightBound = ((Number) trimEnds.get(frameIndex)).floatValue();
        }
        // Same for the preceding pieces; the first of them becomes the edited segment
        for (int i = this.segmentIndex - 1; -1 < i && Equality.areEqual(uris.get(i), uri) && ((Number) trimEnds.get(i)).floatValue() == leftBound; i--) {
            this.cutPoints.add(0, Float.valueOf(leftBound));
            leftBound = ((Number) trimStarts.get(i)).floatValue();
            // segmentIndex follows the earliest joined entry, so every later lookup of weights,
            // durations, widths and uris uses that entry.
            this.segmentIndex = i;
        }
        this.startFraction = leftBound;
        this.endFraction = rightBound;
        // Map split points into the 0..1 range of the merged segment
        ArrayList arrayList1 = this.cutPoints;
        int n = arrayList1.size();
        int i = 0;
        while (i < n) {
            double doubleValue = ((Number) arrayList1.get(i)).doubleValue();
            double d = this.startFraction;
            // For a piece from 0.2 to 0.7, the split 0.45 becomes (0.45-0.2)/0.5 = 0.5.
            arrayList1.set(i, (float) ((doubleValue - d) / (this.endFraction - d)));
            i++;
        }
        // The player is limited to the merged piece before its positions are read below.
        onTap(activity);
        AnimatedFrames animatedFrames2 = activity.project;
        // Weight 30 gives 1000/30, truncated to 33.
        this.stepMillis = (int) (1000.0 / ((Number) animatedFrames2.weights.get(this.segmentIndex)).doubleValue());
        AnimatedFrames animatedFrames3 = activity.project;
        long longValue = ((Number) animatedFrames3.durations.get(this.segmentIndex)).longValue();
        // Length of the piece in the entry's duration units; when it is zero or negative the
        // progress stays 0 and no division happens.
        int clipLength = (int) ((this.endFraction - this.startFraction) * longValue);
        int rangeRangeFraction;
        float totalProgress = 0.0f;
        if (clipLength > 0) {
            PlayerController playerController = activity.player;
            totalProgress = ((float) playerController.getTotalPosition()) / ((float) clipLength);
        }
        VideoTrimView videoTrimView = this.trimView;
        videoTrimView.setProgress(totalProgress);
        VideoTrimView trimView = this.trimView;

        AnimatedFrames animatedFrames4 = activity.project;
        int idx = this.segmentIndex;
        ArrayList<Number> widths = animatedFrames4.widths;
        // With a positive width, the count is the span of widths between the piece's ends, each
        // rounded outward: width 100 with 0.2..0.7 gives round(70.45) - round(19.55) = 70 - 20 =
        // 50.
        if (((Number) widths.get(idx)).intValue() > 0) {
            rangeRangeFraction = Math.round(0.45f + this.endFraction * ((Number) widths.get(idx)).floatValue()) - Math.round(((Number) widths.get(idx)).floatValue() * this.startFraction - 0.45f);
        } else {
            double d = 0.0;
            // Otherwise the count sums getClipDuration over the first entry plus one per cut
            // point, which covers every merged entry, then multiplies by weight / 1000: 4000 at
            // weight 30 gives 120.
            for (int k = 0; k <= this.cutPoints.size(); k++) {
                d += animatedFrames4.getClipDuration(idx + k);
            }
            rangeRangeFraction = (int) ((((Number) animatedFrames4.weights.get(idx)).doubleValue() * d) / 1000.0f);
        }
        trimView.setRange(0.0f, 1.0f, rangeRangeFraction);
        VideoTrimView trimView2 = this.trimView;
        VideoTrimView videoTrimView2 = trimView2;
        AnimatedFrames animatedFrames5 = activity.project;
        // Thumbnails come from the first entry's uri over the piece's source fractions, using that
        // entry's duration.
        videoTrimView2.loadVideo((Uri) animatedFrames5.uris.get(this.segmentIndex), longValue, this.startFraction, this.endFraction);
        VideoTrimView trimView3 = this.trimView;
        ArrayList positions = this.cutPoints;
        trimView3.getClass();
        // Split points are copied into the view's marker list and the view is redrawn only when
        // there is at least one.
        if (positions.size() != 0) {
            int size = positions.size();
            for (int j = 0; j < size; j++) {
                Number number = (Number) positions.get(j);
                trimView3.markerPositions.add(Float.valueOf(number.floatValue()));
            }
            trimView3.invalidate();
        }
        // The readout starts at 0, and onPositionChanged keeps it current during playback.
        showTime(0L);
        updateButtons();
        View backView = this.backButton;
        View backButtonTouch = backView;
        MatrixHelper touchListener = this.touchListener;
        touchListener.getClass();
        // Both seek buttons pass their touches to the shared MatrixHelper through TouchDispatcher.
        backButtonTouch.setOnTouchListener(new TouchDispatcher(3, touchListener));

        View view2 = this.backwardButton;
        View backwardButtonTouch = view2;
        MatrixHelper touchListener2 = this.touchListener;
        touchListener2.getClass();
        backwardButtonTouch.setOnTouchListener(new TouchDispatcher(3, touchListener2));
        // tvSelect and undo share SplitPointClickListener, told apart by 0 and 1; the title bar's
        // button1 is hidden on this screen.
        view.findViewById(R.id.tvSelect).setOnClickListener(new SplitPointClickListener(this, 0));
        view.findViewById(R.id.button1).setVisibility(View.GONE);
        View undoBtn = this.undoButton;
        undoBtn.setOnClickListener(new SplitPointClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context ctx = inflater.getContext();

        // The layout is built entirely in code, and onViewCreated looks up the ids set here, so
        // the two must stay in step.
        ConstraintLayout constraintLayout5 = new ConstraintLayout(ctx);
        constraintLayout5.setId(R.id.container);
        constraintLayout5.setPadding(0, AndroidCompat.dpToPxInt(5), 0, 0);
        constraintLayout5.setLayoutParams(new ConstraintParams(-1, -1));
        int size1 = AndroidCompat.dpToPxInt(42);
        int margin1 = AndroidCompat.dpToPxInt(12);

        View view = new View(ctx);
        view.setId(R.id.view);
        view.setBackgroundColor(-14538198);
        // Strip 42dp tall, 10dp below the top; the undo button is pinned to its top end.
        ConstraintParams constraintParams9 = new ConstraintParams(-1, size1);
        constraintParams9.topToTop = 0;
        constraintParams9.setMargins(0, AndroidCompat.dpToPxInt(10), 0, 0);
        view.setLayoutParams(constraintParams9);

        ImageView imageButton1 = new ImageView(ctx);
        imageButton1.setId(R.id.button1);
        imageButton1.setImageResource(R.drawable.ic_text_ok);
        int pad1 = AndroidCompat.dpToPxInt(13);
        imageButton1.setPadding(pad1, pad1, pad1, pad1);
        View divider1 = ViewFactory.createTitleBar(ctx, R.string.divide, null, imageButton1, 4);
        divider1.setId(R.id.title);

        ImageView imageButton2 = new ImageView(ctx);
        imageButton2.setId(R.id.button2);
        imageButton2.setImageResource(R.drawable.ic_undo_small);
        imageButton2.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
        int pad2 = AndroidCompat.dpToPxInt(13);
        imageButton2.setPadding(pad2, pad2, pad2, pad2);
        ConstraintParams constraintParams11 = new ConstraintParams(size1, size1);
        constraintParams11.topToTop = view.getId();
        constraintParams11.endToEnd = 0;
        imageButton2.setLayoutParams(constraintParams11);

        // The trim view is set up for cutting: a dashed stroke for the slider line, the small cut
        // drawable as its handle, mode 1, and an empty marker list that onViewCreated fills.
        VideoTrimView videoTrimView = new VideoTrimView(ctx);
        videoTrimView.setId(R.id.vtpView);
        videoTrimView.sliderLinePath = new Path();
        videoTrimView.sliderPaint = new Paint();
        Paint cursorPaint = videoTrimView.sliderPaint;
        cursorPaint.setStyle(Paint.Style.STROKE);
        Paint paint2 = videoTrimView.sliderPaint;
        paint2.setPathEffect(new DashPathEffect(new float[]{AndroidCompat.dpToPx(2.0f), AndroidCompat.dpToPx(2.0f)}, 0.0f));
        videoTrimView.shadePaint.setColor(-2039584);
        videoTrimView.sliderDrawable = videoTrimView.getContext().getDrawable(R.drawable.ic_cut_tiny);
        videoTrimView.mode = 1;
        videoTrimView.markerPositions = new ArrayList();
        int size3 = AndroidCompat.dpToPxInt(58);
        ConstraintParams constraintParams12 = new ConstraintParams(-1, size3);
        constraintParams12.bottomToBottom = 0;
        constraintParams12.setMargins(0, 0, 0, AndroidCompat.dpToPxInt(16));
        videoTrimView.setLayoutParams(constraintParams12);

        int size2 = AndroidCompat.dpToPxInt(36);
        int pad3 = AndroidCompat.dpToPxInt(13);

        // ivBack shows the right-pointing icon, and onClick answers it with a backward step.
        BaseView imageView6 = new BaseView(ctx);
        imageView6.setId(R.id.ivBack);
        imageView6.setImageResource(R.drawable.ic_seek_right_white);
        imageView6.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
        imageView6.setPadding(pad3, pad3, pad3, pad3);
        imageView6.setImageTintList(ColorStateList.valueOf(-4342339));
        ConstraintParams constraintParams13 = new ConstraintParams(size2, size2);
        constraintParams13.topToBottom = view.getId();
        constraintParams13.endToEnd = 0;
        constraintParams13.bottomToTop = videoTrimView.getId();
        constraintParams13.setMargins(margin1, 0, 0, 0);
        // The row is laid out from the end: ivBack at the parent's end, the time text to its left
        // and ivBackward left of that, all between the top strip and the trim view.
        imageView6.setLayoutParams(constraintParams13);

        TextView textView = new TextView(ctx);
        textView.setId(R.id.tvStart);
        textView.setGravity(16);
        textView.setTypeface(AppUtils.getIranYekanTypeface(ctx, 4));
        textView.setTextSize(2, 12.0f);
        textView.setTextColor(Color.rgb(200, 200, 200));
        textView.setSingleLine();
        ConstraintParams constraintParams14 = new ConstraintParams(-2, size2);
        constraintParams14.topToBottom = view.getId();
        constraintParams14.bottomToTop = videoTrimView.getId();
        constraintParams14.endToStart = imageView6.getId();
        textView.setLayoutParams(constraintParams14);

        BaseView imageView7 = new BaseView(ctx);
        imageView7.setId(R.id.ivBackward);
        imageView7.setImageResource(R.drawable.ic_seek_left_white);
        imageView7.setBackgroundResource(R.drawable.bg_btn_circle_transparent);
        imageView7.setPadding(pad3, pad3, pad3, pad3);
        imageView7.setImageTintList(ColorStateList.valueOf(-4342339));
        ConstraintParams constraintParams15 = new ConstraintParams(size2, size2);
        constraintParams15.topToBottom = view.getId();
        constraintParams15.bottomToTop = videoTrimView.getId();
        constraintParams15.endToStart = textView.getId();
        imageView7.setLayoutParams(constraintParams15);

        View view2 = new View(ctx);
        view2.setId(R.id.view2);
        // Pill background under the row, from ivBackward's start to ivBack's end, with a radius of
        // half its height.
        view2.setBackground(MiscUtils.createRoundedDrawable(-14538198, size2 / 2.0f));
        ConstraintParams constraintParams16 = new ConstraintParams(0, size2);
        constraintParams16.topToBottom = view.getId();
        constraintParams16.startToStart = imageView7.getId();
        constraintParams16.endToEnd = imageView6.getId();
        constraintParams16.bottomToTop = videoTrimView.getId();
        constraintParams16.horizontalWeight = 1.0f;
        constraintParams16.setMargins(0, 0, 0, 0);
        view2.setLayoutParams(constraintParams16);

        TextView textView2 = ViewFactory.createTextButton(ctx);
        textView2.setId(R.id.tvSelect);
        textView2.setText(R.string.divide);
        ConstraintParams constraintParams17 = new ConstraintParams(-2, -2);
        constraintParams17.startToStart = 0;
        constraintParams17.endToStart = view2.getId();
        constraintParams17.topToTop = view2.getId();
        constraintParams17.bottomToBottom = view2.getId();
        constraintParams17.setMargins(0, 0, margin1, 0);
        textView2.setLayoutParams(constraintParams17);

        // view2 is added first so it draws beneath the buttons and text placed over it.
        constraintLayout5.addView(view2);
        constraintLayout5.addView(view);
        constraintLayout5.addView(divider1);
        constraintLayout5.addView(imageButton2);
        constraintLayout5.addView(imageView6);
        constraintLayout5.addView(imageView7);
        constraintLayout5.addView(textView2);
        constraintLayout5.addView(textView);
        constraintLayout5.addView(videoTrimView);
        return constraintLayout5;
    }

    @Override
    public final void onClosed(VideoEditorActivity context) {
        TrimActivity activity = null;
        if (context instanceof TrimActivity) {
            activity = (TrimActivity) context;
        }
        activity.setCurrentQuality(this.segmentIndex);
        if (pendingSave) {
            activity.updateRemoveItem();
            activity.updateDivideState();
            TimelineFragment f = activity.getRootFragment();
            if (f != null) {
                f.attachActivity(activity);
            }
        }
    }

    @Override
    public final boolean onTap(VideoEditorActivity context) {
        TrimActivity activity2 = null;
        if (context instanceof TrimActivity) {
            activity2 = (TrimActivity) context;
        }
        AnimatedFrames animatedFrames = activity2.project;
        if (!animatedFrames.hasMultipleFrames()) {
            return false;
        }
        PlayerController playerController = activity2.player;
        PlaybackController playbackController = playerController.player;
        long currentPos = playbackController != null ? playbackController.getCurrentPosition() : 0L;
        // -1 leaves that side of the clip unbounded
        long clipStartMs = startFraction == 0.0f ? -1L : (long) (((double) ((Number) (activity2.project == null ? null : activity2.project).durations.get(segmentIndex)).longValue()) * ((double) startFraction));
        long clipEndMs = endFraction == 1.0f ? -1L : (long) (((double) ((Number) (activity2.project == null ? null : activity2.project).durations.get(segmentIndex)).longValue()) * ((double) endFraction));

        // With a duration of 10000 and a piece of 0.2..0.7 the clip runs from 2000 to 7000; a
        // piece ending at 1.0 passes -1 as its end.
        activity2.player.setClip((Uri) (activity2.project == null ? null : activity2.project).uris.get(segmentIndex), clipStartMs, clipEndMs);

        PlayerController playerController2 = activity2.player;
        PlaybackController playbackController2 = playerController2.player;
        if (playbackController2 != null) {
            // The position read before setClip is applied again, and then the seek within the
            // clips is set to 0.
            playbackController2.seekTo(0, currentPos);
        }
        playerController2.seekInClips(0L);
        return true;
    }

    @Override
    public final void onPositionChanged(long position) {
        showTime(position);
    }

    @Override
    public final void onProgressStart(float f) {
    }

    @Override
    public final void onProgressEnd(float f) {
        TrimActivity activity = getTrimActivity();
        if (activity != null) {
            PlayerController playerController = activity.player;
            playerController.pausePlayers();
            PlayerController playerController2 = activity.player;
            PlayerController seekController = playerController2;
            long seekTime = (long) (playerController2.getPosition() * f);
            seekController.seekTo(seekTime, seekTime);
            PlayerController playerController3 = activity.player;
            PlayerController playerController4 = playerController3;
            showTime(playerController4.getTotalPosition());
        }
    }

    @Override
    public final void onProgressChange(float f) {
    }

    @Override
    public final void onReset() {
    }

    /**
     * Moves one stepMillis from the current total position; playback pauses in every case, but a
     * target below 0 or beyond getTotalDuration causes no seek. From 980 with 40 per step, forward
     * goes to 1020.
     */
    public final void stepFrame(boolean forward) {
        TrimActivity activity = getTrimActivity();
        PlayerController playerController = activity.player;

        long seekTime;
        if (forward) {
            seekTime = playerController.getTotalPosition() + this.stepMillis;
        } else {
            seekTime = playerController.getTotalPosition() - this.stepMillis;
        }
        PlayerController playerController2 = activity.player;
        playerController2.pausePlayers();

        if (seekTime <= getTotalDuration(activity) && seekTime >= 0) {
            PlayerController playerController3 = activity.player;
            playerController3.seekTo(seekTime, seekTime);
            showTime(seekTime);
        }
    }

    @Override
    public final void onClick(View v) {
        View b1 = this.backButton;
        if (v.equals(b1)) {
            this.stepFrame(false);
            return;
        }
        View b2 = this.backwardButton;
        if (v.equals(b2)) {
            this.stepFrame(true);
        }
    }

    @Override
    public final long getTotalDuration(TrimActivity activity) {
        PlayerController playerController = activity.player;
        return playerController.getPosition();
    }

    public final void showTime(long time) {
        TextView textView = this.startTimeText;
        textView.setText(TaskRunner2.formatTime(time));
    }

    public final void updateButtons() {
        // Undo is enabled at full opacity only while split points exist, and otherwise disabled
        // and dimmed to 0.2, animated over 150 ms each time.
        boolean empty = this.cutPoints.isEmpty();
        View view = this.undoButton;
        view.setEnabled(!empty);

        View view2 = this.undoButton;
        float targetAlpha = 0.2f;
        if (!empty) {
            targetAlpha = 1.0f;
        }

        view2.animate().setDuration(150L).alpha(targetAlpha).start();
    }
}
