/*
 * Builds and drives a frame-rate picker with a title, a row of four option buttons and a caption
 * underneath. onCreateView must run first, because it fills options with exactly four buttons and
 * assigns valueText, and onViewCreated reads both. onViewCreated labels the buttons for the
 * editor's timeline, gives each one a ButtonClickListener that carries its index, and marks the
 * button that matches timeline.rate. When the timeline is an AnimatedFrames with fixedScale set,
 * the two middle buttons are hidden and the last one shows the max_fps string in place of "60
 * FPS".
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talribex.videoeditor.R;

import java.util.ArrayList;

public final class FpsOptionsFragment extends BaseFragment {
    public final ArrayList<TextView> options = new ArrayList<>(4);
    public TextView valueText;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Timeline2 timeline = getEditor().getTimeline();
        ArrayList<TextView> list = options;
        list.get(0).setText("Auto");
        // Both the hiding of buttons 1 and 2 and the label of button 3 depend on this one flag, so
        // it is computed once.
        boolean fixedScaleAnimation = timeline instanceof AnimatedFrames && ((AnimatedFrames) timeline).fixedScale;
        if (fixedScaleAnimation) {
            list.get(1).setVisibility(View.GONE);
            list.get(2).setVisibility(View.GONE);
        } else {
            list.get(1).setText("24 FPS");
            list.get(2).setText("30 FPS");
        }

        if (fixedScaleAnimation) {
            list.get(3).setText(R.string.max_fps);
        } else {
            list.get(3).setText("60 FPS");
        }
        // The caption starts empty, and below it is shown only when the last option is the active
        // one.
        valueText.setText("");

        int size = list.size();
        // The index i is the only thing that tells the listeners apart, and it matches the
        // button's position in options.
        for (int i = 0; i < size; i++) list.get(i).setOnClickListener(new ButtonClickListener(this, timeline, i, 1));

        // Maps the frame-rate mode to the index of its option button.
        int index = timeline.rate == 1 ? 3 : timeline.rate == 2 ? 1 : timeline.rate == 3 ? 2 : 0;
        // For example, rate 2 gives index 1 and activates the "24 FPS" button, while any rate
        // other than 1, 2 or 3 falls back to "Auto".
        list.get(index).setActivated(true);
        valueText.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        // -1 is MATCH_PARENT, so the root fills its container.
        root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        View title = Preconditions.createTitleView(context, R.string.fps, null, null, 12);
        title.setId(R.id.title);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.bContainer);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Each button gets this margin on both sides, so there are 16dp between neighbouring
        // buttons.
        int m = DensityUtil.dpToPxInt(8);

        CheckBoxView button1 = new CheckBoxView(context);
        button1.setId(R.id.button1);
        button1.setActivated(false);
        LinearLayout.LayoutParams button1Params = new LinearLayout.LayoutParams(-2, -2);
        button1Params.setMargins(m, 0, m, 0);
        button1.setLayoutParams(button1Params);

        CheckBoxView button2 = new CheckBoxView(context);
        button2.setId(R.id.button2);
        button2.setActivated(false);
        LinearLayout.LayoutParams button2Params = new LinearLayout.LayoutParams(-2, -2);
        button2Params.setMargins(m, 0, m, 0);
        button2.setLayoutParams(button2Params);

        CheckBoxView button3 = new CheckBoxView(context);
        button3.setId(R.id.button3);
        button3.setActivated(false);
        LinearLayout.LayoutParams button3Params = new LinearLayout.LayoutParams(-2, -2);
        button3Params.setMargins(m, 0, m, 0);
        button3.setLayoutParams(button3Params);

        CheckBoxView button4 = new CheckBoxView(context);
        button4.setId(R.id.button4);
        button4.setActivated(false);
        LinearLayout.LayoutParams button4Params = new LinearLayout.LayoutParams(-2, -2);
        button4Params.setMargins(m, 0, m, 0);
        button4.setLayoutParams(button4Params);

        ConstraintParams linearLayoutParams = new ConstraintParams(-2, -2);
        // 0 is the parent id, and constraining all four sides to the parent centres the button
        // row.
        linearLayoutParams.startToStart = 0;
        linearLayoutParams.topToTop = 0;
        linearLayoutParams.endToEnd = 0;
        linearLayoutParams.bottomToBottom = 0;
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.addView(button1);
        linearLayout.addView(button2);
        linearLayout.addView(button3);
        linearLayout.addView(button4);
        // Clearing first keeps options at four entries when the view is created again, since
        // onViewCreated indexes the list from 0 to 3.
        options.clear();
        options.add(button1);
        options.add(button2);
        options.add(button3);
        options.add(button4);

        TextView textView = new TextView(context);
        textView.setId(R.id.textView);
        textView.setTextSize(12.0F);
        textView.setTypeface(FontUtil.getIranYekanTypeface(context, 1));
        // Gravity value 1 centres the caption text horizontally.
        textView.setGravity(1);
        textView.setTextColor(-4342339);
        ConstraintParams textViewParams = new ConstraintParams(-2, -2);
        textViewParams.startToStart = 0;
        // The caption sits below the button row and stays centred horizontally by its start and
        // end constraints.
        textViewParams.topToBottom = linearLayout.getId();
        textViewParams.endToEnd = 0;
        textViewParams.bottomToBottom = 0;
        int margin = DensityUtil.dpToPxInt(16);
        textViewParams.setMargins(margin, 0, margin, 0);
        textView.setLayoutParams(textViewParams);
        valueText = textView;

        root.addView(title);
        root.addView(linearLayout);
        root.addView(valueText);
        return root;
    }
}
