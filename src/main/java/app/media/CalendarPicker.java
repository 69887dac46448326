package app.media;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.datepicker.Z;

/**
 * Pages through months in monthsView; setCurrentMonth scrolls to the given month.
 */
public final class CalendarPicker {
    public final RecyclerView monthsView;
    public final Z months;
    public CalendarMonth currentMonth;

    public CalendarPicker(RecyclerView monthsView, Z months) {
        this.monthsView = monthsView;
        this.months = months;
    }

    public final void setCurrentMonth(CalendarMonth month) {
        int position = months.getPosition(month);
        int distance = currentMonth == null ? Integer.MAX_VALUE : position - months.getPosition(currentMonth);
        this.currentMonth = month;
        // Near months scroll smoothly, far ones jump.
        if (Math.abs(distance) <= 3) {
            monthsView.smoothScrollToPosition(position);
        } else {
            monthsView.scrollToPosition(position);
        }
    }
}
