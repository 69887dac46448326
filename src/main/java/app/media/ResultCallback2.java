package app.media;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.talribex.videoeditor.activity.MainActivity;
import com.talribex.videoeditor.activity.SlideActivity;
import com.talribex.videoeditor.activity.TrimActivity;

import java.util.ArrayList;

/**
 * The main screen's callbacks. Kind 0 takes the media chooser's result and opens the tool it was
 * opened for: the slideshow editor for tool 3, else the video editor in the tool's mode. Kinds 1
 * and 3 are told that the video or slideshow editor closed and reload the project list. Kind 2
 * keeps the title clear of the status bar.
 */
public final class ResultCallback2 implements Callback, OnApplyWindowInsetsListener {
    public final MainActivity activity;
    public final int kind;

    public ResultCallback2(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        MainActivity activity = this.activity;
        if (this.kind != 0) {
            TaskRunner2.launch(activity, null, new RefreshList(false, true, activity, activity.getApplicationContext(), null), 3);
            return;
        }
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.data;
        if (activityResult.resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // "AB" holds the chosen media and "AC" the folder name the chooser copied them into.
        ArrayList clips = AndroidCompat.getParcelableArrayListCompat(data, "AB");
        String folderName = data.getStringExtra("AC");
        PendingRequest request = activity.pendingRequest;
        int type = request != null ? request.type : 0;
        if (type == 3) {
            Intent intent = new Intent(activity, SlideActivity.class);
            intent.putParcelableArrayListExtra("AA", clips);
            activity.tertiaryLauncher.launch(intent);
            return;
        }
        Intent intent = new Intent(activity, TrimActivity.class);
        intent.putParcelableArrayListExtra("TAA", clips);
        if (folderName != null) {
            intent.putExtra("TAD", folderName);
        }
        intent.putExtra("TASC", editModeOf(type));
        activity.secondaryLauncher.launch(intent);
    }

    /** Tool 1 (sound extraction) converts, 2 extracts pictures, 6 reverses; the others edit. */
    public static int editModeOf(int type) {
        switch (type) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 6:
                return 3;
            default:
                return TrimActivity.MODE_DEFAULT;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
