/*
 * Bottom panel for setting a clip's interval, with a slider whose progress maps to a duration in
 * steps of 100, a custom-interval button and an apply-to-all check box. onCreateView builds the
 * views in code, onViewCreated reads the current clip's duration from the hosting SlideActivity
 * and wires the listeners, and onClosed writes the slider value back to the timeline. Progress
 * comes from duration / 100 - 1 and goes back as (progress + 1) * 100, so a multiple of 100
 * survives the round trip: 2500 gives progress 24, and 24 gives 2500 again.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.SlideActivity;

public final class IntervalFragment extends BaseFragment {
    public RangeSlider2 intervalSeekBar;
    public TextView customIntervalButton;
    public CheckBoxView applyAllBox;
    /**
     * Read in onClosed: when it is false and the apply-all box is not activated, closing leaves
     * the timeline untouched.
     */
    public boolean userChecked;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        // Match-parent width and wrap-content height, anchored to the bottom of a FrameLayout
        // parent, since 80 is Gravity.BOTTOM.
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1, -2);
        rootParams.gravity = 80;
        root.setLayoutParams(rootParams);
        intervalSeekBar = new RangeSlider2(context);
        intervalSeekBar.setId(R.id.seekBar);
        // Progress 0 stands for 0.1, in line with the (progress + 1) / 10 label that
        // updateIntervalText writes for the end value.
        intervalSeekBar.setStartValueText("0.1");
        intervalSeekBar.setSidePadding(DensityUtil.dpToPxInt(32));
        intervalSeekBar.setBottomOffset(DensityUtil.dpToPxInt(8));
        ConstraintParams seekParams = new ConstraintParams(-1, DensityUtil.dpToPxInt(48));
        int sideMargin = DensityUtil.dpToPxInt(5);
        seekParams.setMargins(sideMargin, 0, sideMargin, DensityUtil.dpToPxInt(16));
        seekParams.bottomToBottom = 0;
        intervalSeekBar.setLayoutParams(seekParams);
        customIntervalButton = Preconditions.createButton(context);
        customIntervalButton.setId(R.id.button1);
        customIntervalButton.setText(R.string.custom_interval);
        ConstraintParams buttonParams = new ConstraintParams(-2, -2);
        // The button sits above the slider, with no space taken above it because the vertical bias
        // is 0.
        buttonParams.bottomToTop = intervalSeekBar.getId();
        buttonParams.verticalBias = 0;
        buttonParams.setMargins(0, 0, DensityUtil.dpToPxInt(12), DensityUtil.dpToPxInt(24));
        customIntervalButton.setLayoutParams(buttonParams);
        applyAllBox = new CheckBoxView(context);
        applyAllBox.setId(R.id.checkBox);
        applyAllBox.setText(R.string.apply_to_all);
        ConstraintParams checkParams = new ConstraintParams(-2, -2);
        // Constraining both top and bottom to the button centres the check box vertically on it.
        checkParams.bottomToBottom = customIntervalButton.getId();
        checkParams.topToTop = customIntervalButton.getId();
        checkParams.horizontalBias = 0;
        checkParams.setMargins(DensityUtil.dpToPxInt(12), 0, 0, 0);
        applyAllBox.setLayoutParams(checkParams);
        root.addView(intervalSeekBar);
        root.addView(applyAllBox);
        root.addView(customIntervalButton);
        return root;
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        VideoEditorActivity editorActivity = getEditorActivity();
        SlideActivity host = editorActivity instanceof SlideActivity ? (SlideActivity) editorActivity : null;
        VideoTimeline timeline = host.timeline;
        // currentIndex selects the clip being edited, and the cast expects a ClipItem at that
        // position in clips2.
        ClipItem clip = (ClipItem) timeline.clips2.get(host.currentIndex);
        float clipSpeed = clip.duration / 100f;
        // Example: duration 2500 gives 25.0, and minus 1 gives progress 24; the int cast
        // truncates, so 2550 also gives 24.
        int intervalProgress = (int) ((clipSpeed) - 1);
        // The range end is never below 599, so the end label reads at least 60.0; only a clip
        // longer than 60000 raises it to that clip's own progress.
        updateIntervalText(Math.max(599, intervalProgress));
        intervalSeekBar.setProgressInternal(intervalProgress, true);
        host.hideControls();
        // With a single clip there is nothing else to apply to, so the box is taken out of the
        // layout instead of being wired.
        if (host.timeline.clips2.size() <= 1) {
            applyAllBox.setVisibility(View.GONE);
        } else {
            this.applyAllBox.setOnClickListener(new OptionClickListener(this, 0));
        }
        this.intervalSeekBar.setTextChangeListener(new LabelFormatter(1));
        this.customIntervalButton.setOnClickListener(new OptionClickListener(this, 1));
        this.intervalSeekBar.setEventListener(new SliderEventListener(8, this));
    }
    @Override
    public final void onClosed(VideoEditorActivity host) {
        SlideActivity slideActivity = host instanceof SlideActivity ? (SlideActivity) host : null;
        if (!userChecked && !applyAllBox.isActivated()) {
            host.showControls();
            return;
        }
        modified = true;
        // -1 is passed instead of the current index when apply-all is activated; otherwise the
        // current clip's index is used.
        int targetPosition = applyAllBox.isActivated() ? -1 : slideActivity.currentIndex;
        VideoTimeline timeline = slideActivity.timeline;
        // Example: progress 24 stores a duration of (24 + 1) * 100 = 2500.
        timeline.setDuration(targetPosition, (intervalSeekBar.getProgress() + 1) * 100);
        slideActivity.syncController();
        slideActivity.setCurrentQuality(slideActivity.currentIndex);
        slideActivity.applyEditsToFragment();
        host.showControls();
    }
    public final void updateIntervalText(int progress) {
        intervalSeekBar.setRange(0, progress);
        // Example: progress 599 gives 60.0. Because %.1f follows the default locale, the decimal
        // separator may be a comma.
        String labelText = String.format("%.1f", new Object[]{Float.valueOf((progress + 1) / 10f)});
        intervalSeekBar.setEndValueText(labelText);
    }
}
