package app.media;

import android.os.Bundle;

/** Base of the adjust panels; adjustData is the clip's adjust state (the same as frameCell). */
public abstract class AdjustBaseFragment extends FragmentBase {
    public ParcelableData adjustData;
    public boolean dirty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.adjustData = this.frameCell;
    }

    /** Called when the editor leaves the panel. */
    public void onFinish(VideoEditorActivity activity) {
    }
}
