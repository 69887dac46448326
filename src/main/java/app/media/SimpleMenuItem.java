package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * The home item a toolbar sends to its window callback; the caller fills in the fields.
 */
public final class SimpleMenuItem extends ActionMenuItem {
    public int shortcutNumericModifiers;
    public int shortcutAlphabeticModifiers;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    public int flags;
    public Context context;
    public CharSequence title;

    public SimpleMenuItem() {
        super(null, 0, android.R.id.home, 0, 0, null);
    }

    @Override
    public final CharSequence getTitle() {
        return this.title;
    }
}
