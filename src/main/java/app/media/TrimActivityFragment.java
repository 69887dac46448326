/*
 * Base fragment for the trim screen, acting only while its host is a TrimActivity. On destroy, a
 * TrimRangeFragment unbinds its listeners from the host, and when saveOnExit is set the project is
 * saved. On view creation, a TrimRangeFragment hides the other children of the host's video
 * container. getTrimActivity returns null under any other host, so each step is then skipped.
 */
package app.media;

import android.os.Bundle;
import android.view.View;

import com.talribex.videoeditor.activity.TrimActivity;

public class TrimActivityFragment extends FragmentBase {
    /**
     * When true, onDestroy saves the project through the host.
     */
    public boolean saveOnExit;

    @Override
    public void onDestroy() {
        if (this instanceof TrimRangeFragment) {
            TrimActivity trimActivity = getTrimActivity();
            if (trimActivity != null) {
                ExportHelper.unbindListeners(trimActivity, ((TrimRangeFragment) this).listeners);
            }
        }
        if (this.saveOnExit) {
            VideoEditorActivity videoEditorActivity = getTrimActivity();
            if (videoEditorActivity != null) {
                // Saved with a null first argument and true as the second.
                videoEditorActivity.saveProject(null, true);
            }
        }
        // Runs only after the unbinding and the save.
        super.onDestroy();
    }

    /**
     * Null when the fragment is detached or hosted by anything other than a TrimActivity.
     */
    public final TrimActivity getTrimActivity() {
        Object host = getHost();
        if (host instanceof TrimActivity) {
            return (TrimActivity) host;
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (this instanceof TrimRangeFragment) {
            EditorActivity activity = getTrimActivity();
            if (activity != null) {
                TrimRangeFragment trimRangeFragment = (TrimRangeFragment) this;
                AspectRatioFrameLayout videoFrameLayout = activity.videoContainer;
                ExportHelper.hideOtherChildren(videoFrameLayout, trimRangeFragment.listeners, -2);
            }
        }
    }
}
