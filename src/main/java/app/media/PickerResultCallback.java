package app.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;

/**
 * Kind 1: clips chosen in the media chooser to add to the video editor's project. The project is
 * imported again with its clips (their trims kept) followed by the new ones, in the same folder.
 */
public final class PickerResultCallback implements Callback {
    public final int kind;
    public final TrimActivity activity;

    public PickerResultCallback(int kind, TrimActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        ActivityResult pickerResult = (ActivityResult) result;
        Intent data = pickerResult.data;
        if (pickerResult.resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<FrameSpec> chosen = AndroidCompat.getParcelableArrayListCompat(data, "AB");
        if (chosen == null || chosen.isEmpty()) {
            return;
        }
        TrimActivity activity = this.activity;
        AnimatedFrames project = activity.project;
        ArrayList<FrameSpec> clips = new ArrayList<>();
        for (int i = 0; i < project.uris.size(); i++) {
            clips.add(new FrameSpec((Uri) project.uris.get(i), ((Number) project.trimStarts.get(i)).floatValue(),
                    ((Number) project.trimEnds.get(i)).floatValue(), (Boolean) project.flags.get(i)));
        }
        clips.addAll(chosen);
        activity.stopPlayback();
        activity.importMedia(clips, false, data.getStringExtra("AC"), false);
    }
}
