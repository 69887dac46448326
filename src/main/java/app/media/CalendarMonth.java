package app.media;

import java.util.Calendar;

/**
 * One month of a CalendarPicker; Z is a UTC calendar at the first day of that month.
 */
public final class CalendarMonth {
    public final Calendar Z;
    public final int year;
    public final int month;

    public CalendarMonth(Calendar calendar) {
        Calendar first = CalendarUtils.toCalendar(calendar);
        first.set(Calendar.DAY_OF_MONTH, 1);
        this.Z = first;
        this.year = first.get(Calendar.YEAR);
        this.month = first.get(Calendar.MONTH);
    }

    public final int monthsUntil(CalendarMonth other) {
        return (other.year - year) * 12 + (other.month - month);
    }
}
