package app.media;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar used as an action bar: its title, and the window callback its menu items go to once
 * the menu is prepared.
 */
public final class ToolbarWrapper {
    public final Toolbar toolbar;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;

    public ToolbarWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
    }
}
