/*
 * One click listener whose kind field picks its action. Kinds 0 and 1 move a CalendarPicker to a
 * month derived from its month list's scroll position, counted from the start month held in the
 * payload. Kind 2, set only by the toolbar constructor, reports a prebuilt menu item to the
 * toolbar's window callback.
 */
package app.media;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ClickHandler2(CalendarPicker picker, com.google.android.material.datepicker.Z z, int i) {
        this.kind = i;
        this.owner = picker;
        this.payload = z;
    }

    /**
     * Builds the menu item once, titled with the toolbar's title and using the toolbar's context,
     * so every click hands the callback the same item instance.
     */
    public ClickHandler2(ToolbarWrapper toolbarWrapper) {
        this.kind = 2;
        this.owner = toolbarWrapper;
        Context context = toolbarWrapper.toolbar.getContext();
        CharSequence charSequence = toolbarWrapper.title;
        SimpleMenuItem menuItem = new SimpleMenuItem();
        menuItem.shortcutNumericModifiers = 4096;
        menuItem.shortcutAlphabeticModifiers = 4096;
        menuItem.iconTintList = null;
        menuItem.iconTintMode = null;
        menuItem.hasIconTint = false;
        menuItem.hasIconTintMode = false;
        menuItem.flags = 16;
        menuItem.context = context;
        menuItem.title = charSequence;
        this.payload = menuItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Offset is last visible position minus one, added as months (Calendar field 2 is
            // MONTH); with position 5 visible last, the picker moves to the start month plus 4
            // months.
            case 0:
                CalendarPicker picker = (CalendarPicker) this.owner;
                int monthOffset = ((LinearLayoutManager) picker.monthsView.getLayoutManager()).findLastVisibleItemPosition() - 1;
                Calendar calendar = CalendarUtils.toCalendar(((com.google.android.material.datepicker.Z) this.payload).D.Z.Z);
                calendar.add(2, monthOffset);
                picker.setCurrentMonth(new CalendarMonth(calendar));
                return;
            case 1:
                CalendarPicker picker2 = (CalendarPicker) this.owner;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) picker2.monthsView.getLayoutManager();
                View childView = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());
                // If the first visible position has no attached view, the offset becomes -1 + 1 =
                // 0, so the picker falls back to the start month itself.
                int nextOffset = (childView == null ? -1 : LayoutManagerHelper.getPosition(childView)) + 1;
                Calendar calendar2 = CalendarUtils.toCalendar(((com.google.android.material.datepicker.Z) this.payload).D.Z.Z);
                calendar2.add(2, nextOffset);
                picker2.setCurrentMonth(new CalendarMonth(calendar2));
                return;
            default:
                ToolbarWrapper toolbarWrapper = (ToolbarWrapper) this.owner;
                Window.Callback callback = toolbarWrapper.windowCallback;
                // Nothing is dispatched until a window callback exists and the toolbar reports its
                // menu prepared; the item goes out under feature id 0.
                if (callback != null && toolbarWrapper.menuPrepared) {
                    callback.onMenuItemSelected(0, (SimpleMenuItem) this.payload);
                    return;
                }
                return;
        }
    }
}
