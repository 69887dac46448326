/*
 * Builds a full-size layout with a title view and a horizontal list that is 64 dp high and has a
 * 16 dp bottom margin. When the view is created, it reads the current effect value, selects the
 * matching list item, scrolls so that item is visible and applies the value again without seeking.
 * setEffectValue stores the chosen value and, when flag is true, moves playback to the start of
 * the clip.
 */
package app.media;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talribex.videoeditor.R;
import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;

/**
 * Lets the user pick a voice effect from a horizontal list. With useSavedSelection the value goes
 * into project.zooms of a TrimActivity at trackIndex; otherwise it goes through
 * activity.setVolume.
 */
public final class VoiceChangerFragment extends BaseFragment2 {

    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public boolean useSavedSelection = true;

    public final OptionsAdapter adapter = new OptionsAdapter(new ActionHandler(14, this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView list;
        Context context = inflater.getContext();
        ConstraintLayout layout = new ConstraintLayout(context);
        // Both -1 values are MATCH_PARENT, so the layout fills its parent.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layout.setLayoutParams(layoutParams);
        list = new RecyclerView(context, null);
        list.setId(R.id.recyclerView);
        list.setNestedScrollingEnabled(false);
        ConstraintParams listParams = new ConstraintParams(-1, AndroidCompat.dpToPxInt(64));
        listParams.bottomToBottom = 0;
        listParams.setMargins(0, 0, 0, AndroidCompat.dpToPxInt(16));
        list.setLayoutParams(listParams);
        View textView = ViewFactory.createTitleView(context, R.string.voice_changer, null, null, 12);
        textView.setId(R.id.view);
        layout.addView(list);
        layout.addView(textView);
        return layout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerView);
        // Orientation 0 is horizontal, and the list is not reversed.
        layoutManager = new LinearLayoutManager(null, 0, false);
        recyclerView.setLayoutManager(layoutManager);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // The "AA" argument overrides the default of true only when arguments are present.
            useSavedSelection = arguments.getBoolean("AA", useSavedSelection);
        }
        VideoEditorActivity activity = this.getHostActivity();
        // trackIndex is stored here and used later by setEffectValue.
        int quality = trackIndex = activity.getDefaultQuality();
        float effectValue;
        if (useSavedSelection) {
            // If useSavedSelection is true but the host is not a TrimActivity, trimActivity is
            // null and reading its project throws.
            TrimActivity trimActivity = activity instanceof TrimActivity ? (TrimActivity) activity : null;
            AnimatedFrames project = trimActivity.project;
            effectValue = ((Number) project.zooms.get(quality)).floatValue();
        } else {
            effectValue = ((AudioEditState) activity.getProject().clips.get(0)).pitch;
        }
        OptionsAdapter optionsAdapter = adapter;
        ArrayList items = optionsAdapter.items;
        int lastIndex = items.size() - 1;
        int i = 0;
        // This is a linear search with exact float equality. For example, a stored value of 1.5
        // matches an item whose value is 1.5f, while 1.4999 matches nothing and falls back to
        // index 0.
        while (true) {
            if (i > lastIndex) {
                optionsAdapter.selectedIndex = 0;
                break;
            }
            if (((VoiceEffect) items.get(i)).value == effectValue) {
                optionsAdapter.selectedIndex = i;
                break;
            }
            i++;
        }
        RecyclerView list = recyclerView;
        list.setAdapter(optionsAdapter);
        int selectedIndex = optionsAdapter.selectedIndex;
        // The list scrolls only when the selection is past index 3, and it leaves two items before
        // it; for example, index 6 scrolls to 4.
        if (selectedIndex > 3) {
            LinearLayoutManager linearLayoutManager = layoutManager;
            linearLayoutManager.scrollToPosition(selectedIndex - 2);
        }
        VoiceEffect effect = (VoiceEffect) optionsAdapter.items.get(optionsAdapter.selectedIndex);
        // Passing false applies the value without seeking or pausing playback when the screen
        // opens.
        this.setEffectValue(activity, effect.value, false);
    }

    @Override
    public final void onClosed(VideoEditorActivity activity) {
        activity.updateWatermark();
    }

    public final void setEffectValue(VideoEditorActivity activity, float progress, boolean flag) {
        AnimatedFrames project;
        if (this.useSavedSelection) {
            TrimActivity trimActivity = activity instanceof TrimActivity ? (TrimActivity) activity : null;
            int trackIndex = this.trackIndex;
            project = trimActivity.project;
            project.zooms.set(trackIndex, progress);
            trimActivity.applyClipRange(trackIndex);
            if (flag) {
                AnimatedFrames prj = trimActivity.project;
                int totalDuration = 0;
                // This sums the frame units of every clip before trackIndex; for example, clips of
                // 300 and 500 before track 2 give 800.
                for (int i = 0; i < trackIndex; i++) {
                    totalDuration += prj.getFrameUnits(i);
                }
                PlayerController pc = trimActivity.player;
                PlaybackController player = pc.player;
                // The clip seek is skipped when there is no playback controller, but seekInClips
                // and the pause still run.
                if (player != null) {
                    player.seekClip(trackIndex, 0L);
                }
                pc.seekInClips(totalDuration);
                trimActivity.pausePlayback();
            }
        } else {
            activity.setVolume(progress, flag);
        }
    }
}
