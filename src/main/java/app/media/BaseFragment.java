package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.talribex.videoeditor.activity.TrimActivity;

/** Base of the editor's panel fragments: they build their view in onCreateView(inflater, container). */
public abstract class BaseFragment extends Fragment {
    /** Set once the panel changed the project. */
    public boolean modified;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** The hosting editor, or null when the host is another activity. */
    public final VideoEditorActivity getEditor() {
        FragmentActivity activity = getActivity();
        return activity instanceof VideoEditorActivity ? (VideoEditorActivity) activity : null;
    }

    /** The hosting EditorActivity as the caller's type (StoryStickerActivity hosts the text toolbar), or null. */
    public final <T> T getHostActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof EditorActivity ? (T) activity : null;
    }

    public final <T> T getEditorActivity() {
        return getHostActivity();
    }

    public final VideoEditorActivity getVideoEditorActivity() {
        return getEditor();
    }

    public final VideoEditorActivity getVideoEditor() {
        return getEditor();
    }

    /** The manager of the fragments inside this panel. */
    public final ChildFragmentManager getChildManager() {
        return new ChildFragmentManager(getChildFragmentManager());
    }

    /** Hooks the editor calls as the panel is shown, closed or left; none by default. */
    public void attachActivity(VideoEditorActivity activity) {
    }

    public void onHostAttached(VideoEditorActivity activity) {
    }

    public void onHostReady(VideoEditorActivity activity) {
    }

    public void onClosed(VideoEditorActivity activity) {
    }

    public void onDetach(VideoEditorActivity activity) {
    }

    public void onDestroyView(VideoEditorActivity activity) {
    }

    /** True when the panel consumed the back press. */
    public boolean onBackPressed(TrimActivity activity) {
        return false;
    }

    /** True while the panel is attached to an activity. */
    public final boolean hasHost() {
        return getActivity() != null;
    }

    /** True once the panel is attached and its view exists. */
    public boolean isReady() {
        return isAdded() && getView() != null;
    }
}
