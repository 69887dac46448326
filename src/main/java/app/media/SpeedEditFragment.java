/*
 * Shows a single slider for one track's playback speed inside a TrimActivity and converts between
 * slider steps and stored values. onViewCreated reads the selected track's flag, stretch and trim
 * end from the activity's project, picks linear or curve mode, sets the slider range and labels,
 * and moves the slider to the matching step. SpeedSeekListener then calls progressToSpeed on each
 * move and writes the result back, setting dirty so onClosed pushes the edits to the activity.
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
import com.talribex.videoeditor.activity.TrimActivity;

public final class SpeedEditFragment extends BaseFragment2 {
    /**
     * Linear-mode bounds used by progressToSpeed; onViewCreated lowers minSpeed to 0.1 and raises
     * maxSpeed to 10 for curve mode.
     */
    public float minSpeed = 0.25f;
    public float maxSpeed = 4.0f;
    public RangeSlider2 seekBar;
    /**
     * Copied from the track's entry in project.flags; it selects the curve formulas and the sign
     * flip between slider step and formula input.
     */
    public boolean usesCurve;

    /**
     * In curve mode, i = 5 gives 1/(1 - 0.5) = 2, i = 0 gives -1/-1 = 1, and i = -9 gives -1/-10 =
     * 0.1.
     */
    public final float progressToSpeed(int i, boolean z) {
        RangeSlider2 rangeSlider2 = null;
        if (z) {
            if (i > 0) {
                return (float)(1.0D / (1.0D - ((double)i) / 10.0d));
            }
            return -1.0f / (i - 1);
        } else if (i >= 0) {
            float f = this.maxSpeed;
            int i2 = 1;
            float f2 = (f - i2) * ((float)i);
            RangeSlider2 rangeSlider22 = this.seekBar;
            if (rangeSlider22 != null) {
                rangeSlider2 = rangeSlider22;
            }
            float maxValue = (float)rangeSlider2.getMaxValue();
            return f2 / maxValue + i2;
        } else {
            double scale=1.0-minSpeed;
            RangeSlider2 rangeSlider23 = this.seekBar;
            if (rangeSlider23 != null) {
                rangeSlider2 = rangeSlider23;
            }
            // Both i and the slider minimum are negative here, so the ratio is positive; with a
            // minimum of -15 and minSpeed 0.25, i = -5 gives 1 - 0.75*(-5)/(-15) = 0.75.
            return (float)(1 - scale * (double)i / (double)rangeSlider2.getMinValue());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        float floatValue;
        RangeSlider2 findViewById = (RangeSlider2)view.findViewById(R.id.seekBar);
        this.seekBar = findViewById;
        RangeSlider2 listenerTarget = null;
        // Mode 0 formats each step as a two-decimal label, always through the linear mapping.
        findViewById.setTextChangeListener(new SpeedSeekListener(this, 0));
        TextView findViewById2 = (TextView)view.findViewById(R.id.titleTextView);
        VideoEditorActivity videoEditorActivity = getEditorActivity();
        // Requires a TrimActivity host; any other host leaves trimActivity null, and the field
        // read below throws.
        if (!(videoEditorActivity instanceof TrimActivity)) {
            videoEditorActivity = null;
        }
        TrimActivity trimActivity = (TrimActivity)videoEditorActivity;
        int selectedIndex = trimActivity.selectedIndex;
        // Stored so that SpeedSeekListener and onClosed act on the track that was selected when
        // the view was built.
        this.trackIndex = selectedIndex;
        AnimatedFrames animatedFrames = trimActivity.project;
        this.usesCurve = ((Boolean)animatedFrames.flags.get(selectedIndex)).booleanValue();
        AnimatedFrames animatedFrames2 = trimActivity.project;
        float floatValue2 = ((Number)animatedFrames2.stretches.get(this.trackIndex)).floatValue();
        // Curve mode uses bounds 0.1 to 10 over steps -9..9; linear mode keeps 0.25 to 4 over
        // steps -15..15.
        if (this.usesCurve) {
            floatValue = floatValue2;
            AnimatedFrames animatedFrames3 = trimActivity.project;
            // In curve mode a trim end below 1 stands for a value above 1, stored as its inverse;
            // a trim end of 0.5 is read back as 2.
            if (((Number)animatedFrames3.trimEnds.get(this.trackIndex)).floatValue() < 1.0f) {
                AnimatedFrames animatedFrames4 = trimActivity.project;
                floatValue = 1.0f / ((Number)animatedFrames4.trimEnds.get(this.trackIndex)).floatValue();
            }
            this.minSpeed = 0.1f;
            this.maxSpeed = 10.0f;
            RangeSlider2 rangeSlider24 = this.seekBar;
            rangeSlider24.setRange(-9, 9);
            RangeSlider2 rangeSlider25 = this.seekBar;
            rangeSlider25.setStartValueText("0.1s");
            RangeSlider2 rangeSlider26 = this.seekBar;
            rangeSlider26.setEndValueText("10s");
            findViewById2.setText(R.string.interval);
        } else {
            floatValue = floatValue2;
            RangeSlider2 rangeSlider27 = this.seekBar;
            rangeSlider27.setRange(-15, 15);
            RangeSlider2 rangeSlider28 = this.seekBar;
            rangeSlider28.setStartValueText("0.25");
            RangeSlider2 rangeSlider29 = this.seekBar;
            rangeSlider29.setEndValueText("4.00");
            findViewById2.setText(R.string.speed);
        }

        RangeSlider2 seekBar = this.seekBar;
        // Converts the stored value back into a slider step.
        float stretch = 0.1f;
        // For a curve value of 2: 0.1 + 10*(1 - 0.5) = 5.1, which truncates to 5 and is negated to
        // step -5; SpeedSeekListener negates it back to 5, and progressToSpeed gives 2. A value of
        // 0.5 gives 0.1 - 2 = -1.9, which truncates to -1, so the step is 1.
        if (this.usesCurve) {
            if (floatValue > 1.0f)
                stretch += 10 * (1 - 1.0f / floatValue);
            else
                stretch += -1.0f / floatValue;
        } else {
            // If the slider spans -15..15, a value of 2 gives 0.1 + 1*15/3 = 5.1, step 5, and 0.75
            // gives 0.25*(-15)/0.75 - 0.1 = -5.1, step -5. The 0.1 pushes the value away from
            // zero, so float rounding just short of a whole step does not truncate one step toward
            // zero.
            if (floatValue > 1.0f) {
                stretch += (floatValue - 1) * seekBar.getMaxValue() / (this.maxSpeed - 1);
            } else {
                stretch = (1 - floatValue) * seekBar.getMinValue() / (1 - this.minSpeed) - 0.1f;
            }
        }

        // The int cast truncates toward zero; curve mode negates the step because
        // SpeedSeekListener negates it again before calling progressToSpeed.
        seekBar.setProgressInternal((usesCurve ? -1 : 1) * (int) stretch, true);
        RangeSlider2 rangeSlider212 = this.seekBar;
        // This is attached only after the initial step is set, so restoring the stored value does
        // not go through SpeedSeekListener's write-back or set dirty.
        rangeSlider212.setProgressListener(new SpeedSeekListener(this, 1));
        RangeSlider2 rangeSlider211 = this.seekBar;
        if (rangeSlider211 != null) {
            listenerTarget = rangeSlider211;
        }
        listenerTarget.setEventListener(new DispatchListener(6, this));
        return;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Context context = layoutInflater.getContext();
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        // Fills the parent and, through gravity 80 (Gravity.BOTTOM), sits at the bottom of a
        // FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 80;
        constraintLayout.setLayoutParams(layoutParams);
        RangeSlider2 rangeSlider = new RangeSlider2(context);
        rangeSlider.setId(R.id.seekBar);
        rangeSlider.setSidePadding(AndroidCompat.dpToPxInt(32));
        rangeSlider.setBottomOffset(AndroidCompat.dpToPxInt(8));
        // The slider is 48 dp tall, with 5 dp side margins and 16 dp below it.
        ConstraintParams constraintParams = new ConstraintParams(-1, AndroidCompat.dpToPxInt(48));
        int dpToPxInt = AndroidCompat.dpToPxInt(5);
        constraintParams.setMargins(dpToPxInt, 0, dpToPxInt, AndroidCompat.dpToPxInt(16));
        constraintParams.bottomToBottom = 0;
        rangeSlider.setLayoutParams(constraintParams);
        View view = Preconditions.createHeader(context, R.string.speed, null, null, 12);
        view.setId(R.id.view);
        constraintLayout.addView(rangeSlider);
        constraintLayout.addView(view);
        return constraintLayout;
    }

    @Override
    public final void onClosed(VideoEditorActivity videoEditorActivity) {
        if (!(videoEditorActivity instanceof TrimActivity)) {
            videoEditorActivity = null;
        }
        TrimActivity trimActivity = (TrimActivity)videoEditorActivity;
        // dirty is set by SpeedSeekListener when the slider moves; while it is false, closing
        // pushes nothing back to the activity.
        if (this.dirty) {
            AnimatedFrames animatedFrames = trimActivity.project;
            // setCurrentQuality runs only when the project has clips, while applyEditsToFragment
            // runs on every dirty close.
            if (animatedFrames.hasClips()) {
                trimActivity.setCurrentQuality(this.trackIndex);
            }
            trimActivity.applyEditsToFragment();
        }
    }
}
