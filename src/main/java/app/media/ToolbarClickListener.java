/*
 * Routes a toolbar tap to ToolbarFragment.selectTab without forcing a reload: mode 0 opens tab 1,
 * mode 1 opens tab 0, and any other mode opens tab 3.
 */
package app.media;

import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final ToolbarFragment owner;

    public ToolbarClickListener(ToolbarFragment toolbarFragment, int i) {
        this.mode = i;
        this.owner = toolbarFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Tab 1 highlights buttons[2], the button that ToolbarFragment gives this mode.
                this.owner.selectTab(1, false);
                return;
            case 1:
                this.owner.selectTab(0, false);
                return;
            default:
                this.owner.selectTab(3, false);
                return;
        }
    }
}
