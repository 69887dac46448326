package app.media;

import android.os.Bundle;

import com.talribex.videoeditor.activity.TrimActivity;

/**
 * Base of the panels that work on the clip selected in the trim editor: frameCell is that clip's
 * adjust state.
 */
public abstract class FragmentBase extends BaseFragment {
    public ParcelableData frameCell;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof TrimActivity) {
            TrimActivity activity = (TrimActivity) getActivity();
            if (activity.project != null) {
                this.frameCell = activity.project.getCell(activity.selectedIndex);
            }
        }
    }

    /** The hosting trim editor, or null when the host is another activity. */
    public TrimActivity getTrimActivity() {
        Object host = getHost();
        return host instanceof TrimActivity ? (TrimActivity) host : null;
    }

    /** The hosting trim editor; throws when the panel is not hosted by one. */
    public TrimActivity requireTrimActivity() {
        TrimActivity activity = getTrimActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " is not attached to a TrimActivity.");
        }
        return activity;
    }
}
