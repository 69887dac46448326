package app.media;

import java.util.Calendar;
import java.util.TimeZone;

/** Day arithmetic of the CalendarPicker, in UTC. */
public final class CalendarUtils {
    /** A UTC calendar at the start of the same day as calendar. */
    public static Calendar toCalendar(Calendar calendar) {
        Calendar copy = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        copy.clear();
        copy.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return copy;
    }
}
