package app.media;

import android.os.Bundle;

import com.talribex.videoeditor.activity.TrimActivity;

/** Base of the adjust panels: adjustData is the adjust state of the clip selected in the trim editor. */
public abstract class AdjustBaseFragment extends BaseFragment {
    public ParcelableData adjustData;
    public boolean dirty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof TrimActivity) {
            TrimActivity activity = (TrimActivity) getActivity();
            this.adjustData = activity.project.getCell(activity.selectedIndex);
        }
    }

    /** Called when the editor leaves the panel. */
    public void onFinish(VideoEditorActivity activity) {
    }
}
