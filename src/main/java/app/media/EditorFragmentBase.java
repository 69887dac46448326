/*
 * Fragment base for editor screens: when saveOnDestroy is set, destruction first asks the hosting
 * EditorActivity to save the project with a null Uri and flag true, then runs the normal teardown;
 * a host of any other type is skipped.
 */
package app.media;

public class EditorFragmentBase extends FragmentBase {
    public boolean saveOnDestroy;

    @Override
    public void onDestroy() {
        if (this.saveOnDestroy) {
            EditorActivity editor = getEditorFragment();
            if (editor != null) {
                editor.saveProject(null, true);
            }
        }
        super.onDestroy();
    }

    public EditorActivity getEditorFragment() {
        DialogHost host = getHostActivity();
        if (host instanceof EditorActivity) {
            return (EditorActivity) host;
        }
        return null;
    }

    public void onEditorReady() {
    }

    public void onEditorClosed() {
    }
}
