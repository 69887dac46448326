/*
 * Builds a quality panel in code, with a slider pinned to the bottom and a title row holding an
 * adjust icon. onCreateView creates both views and stores them in fields. onViewCreated then reads
 * those fields, so it must run after onCreateView. It wires the slider to the host editor through
 * TrimSeekCallback and sizes it from the timeline. It also gives the icon a ButtonClickListener.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;

public final class QualityFragment extends BaseFragment {
    public ImageView adjustIcon;
    public SliderView qualitySlider;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        qualitySlider = new SliderView(context);
        qualitySlider.setId(R.id.view);
        // Width wraps content (-2) while height is fixed at 64dp; constraints pin it to the bottom
        // and to both sides.
        ConstraintParams sliderParams = new ConstraintParams(-2, AndroidCompat.dpToPxInt(64));
        sliderParams.bottomToBottom = 0;
        sliderParams.endToEnd = 0;
        sliderParams.startToStart = 0;
        int margin = AndroidCompat.dpToPxInt(20);
        // 20dp side margins and an 8dp bottom margin keep the slider off the edges.
        sliderParams.setMargins(margin, 0, margin, AndroidCompat.dpToPxInt(8));
        qualitySlider.setLayoutParams(sliderParams);

        adjustIcon = EditorViews.createIconView(context);
        adjustIcon.setImageResource(R.drawable.ic_adjust_white);

        View titleRow = EditorViews.createLabeledRow(context, R.string.quality, adjustIcon, null, 8);
        titleRow.setId(R.id.title);

        root.addView(qualitySlider);
        root.addView(titleRow);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        VideoEditorActivity host = getHostActivity();

        SliderView sliderView = qualitySlider;

        sliderView.setListener(new TrimSeekCallback(this, host));

        // Timeline duration and width come from the host editor and are passed to configure
        // together with the capped value.
        int duration = host.getTimeline().duration;
        int timelineWidth = host.getTimeline().getWidth();

        SliderView qualitySlider = this.qualitySlider;
        // Caps DelegateBase.x at 1080; e.g. 1440 becomes 1080 while 720 stays 720.
        int width = (DelegateBase.x > 1080) ? 1080 : DelegateBase.x;
        qualitySlider.configure(timelineWidth, duration, width);

        // The icon's listener is ButtonClickListener kind 2, given the host, this fragment and the
        // same timeline width used for the slider.
        Object adjustIcon = this.adjustIcon;
        ((View) adjustIcon).setOnClickListener(new ButtonClickListener(host, this, timelineWidth, 2));
    }
}
