/*
 * Declares the abstract surface of an action-bar-like host. It covers inflating menus, getting a
 * themed context, setting and reading back the title, subtitle, logo, custom view and display
 * options, and showing, invalidating or collapsing the bar. Subclasses supply all of the
 * behaviour, and tag and expanded are open fields they share.
 */
package app.media;

import android.content.Context;
import android.view.MenuInflater;
import android.view.View;

public abstract class ActionBarHost {
    public Object tag;
    public boolean expanded;

    public abstract MenuInflater getMenuInflater();

    public abstract Context getThemedContext();

    public abstract void setHomeEnabled(boolean enabled);

    public abstract void setDisplayOption(int option);

    public abstract void setLogo(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setCustomView(View view);

    public abstract void invalidate();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract View getCustomView();

    public abstract boolean isShowing();

    public abstract void collapse();
}
