/*
 * Dispatches a click to one of three actions chosen by kind, each reading the target and flag
 * fixed at construction. Kinds 0 and 1 treat the target as a ToolbarFragment. Kind 0 either shows
 * the host's bottom sheet or edits the selected text. Kind 1 marks the selected overlay reversed,
 * then either finishes or switches to tab 3. Any other kind treats the target as a
 * BackgroundAdapter and shows a ColorPickerFragment whose arguments carry the flag and whether the
 * adapter belongs to a fragment.
 */
package app.media;

import android.os.Bundle;
import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public FragmentClickListener(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Fixes kind at 0, so clicks always run the bottom-sheet or text-editing branch.
     */
    public FragmentClickListener(boolean flag, ToolbarFragment target) {
        this.kind = 0;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                boolean flag = this.flag;
                ToolbarFragment toolbarFragment = (ToolbarFragment) this.target;
                // With flag set, only a VideoEditorActivity host gets showBottomSheet(true,
                // false); any other host makes the click do nothing.
                if (flag) {
                    DialogHost host = toolbarFragment.getHostActivity();
                    if (host instanceof VideoEditorActivity) {
                        ((VideoEditorActivity) host).showBottomSheet(true, false);
                        break;
                    }
                } else {
                    EditorActivity host2 = toolbarFragment.getEditorFragment();
                    if (host2 != null) {
                        host2.editSelectedText();
                    }
                }
                break;
            case 1:
                ToolbarFragment toolbarFragment2 = (ToolbarFragment) this.target;
                EditorActivity host3 = toolbarFragment2.getEditorFragment();
                Overlay layer = host3.getSelectedItem();
                layer.toString();
                // The old value is read before reversed is forced to true, so a second click on
                // the same layer always takes the finishAndDisable path.
                boolean oldReversed = layer.reversed;
                layer.reversed = true;
                // The tab switch happens only when the layer was not yet reversed, flag is false
                // and tab 3 is not already selected; e.g. selectedIndex 1 on a fresh layer calls
                // selectTab(3, false).
                if (oldReversed || this.flag || toolbarFragment2.selectedIndex == 3) {
                    host3.finishAndDisable();
                    break;
                } else {
                    toolbarFragment2.selectTab(3, false);
                    break;
                }
            default:
                BackgroundAdapter adapter = (BackgroundAdapter) this.target;
                Object bgTarget = adapter.target;
                // Uses the activity's support fragment manager when the adapter's target is a
                // BaseActivity, otherwise the Fragment's child manager.
                ChildFragmentManager fm = new ChildFragmentManager(bgTarget instanceof BaseActivity ? ((BaseActivity) bgTarget).getSupportFragmentManager() : (bgTarget instanceof Fragment ? (Fragment) bgTarget : null).getChildFragmentManager());

                boolean fromFragment = bgTarget instanceof Fragment;
                boolean useAlpha = this.flag;

                ColorPickerFragment dialog = new ColorPickerFragment();
                Bundle args = new Bundle();
                // Key AA carries this listener's flag and key AB whether the adapter's target is a
                // Fragment.
                args.putBoolean("AA", useAlpha);
                args.putBoolean("AB", fromFragment);
                dialog.setArguments(args);
                dialog.show(fm, null);
                break;
        }
    }
}
