package com.google.android.material.datepicker;

import app.media.CalendarMonth;

/**
 * The months a CalendarPicker pages through: position 0 is the month D.Z.
 */
public final class Z {
    public final Bounds D;

    public Z(CalendarMonth start) {
        this.D = new Bounds(start);
    }

    public final int getPosition(CalendarMonth month) {
        return D.Z.monthsUntil(month);
    }

    /** The first month that can be shown. */
    public static final class Bounds {
        public final CalendarMonth Z;

        public Bounds(CalendarMonth start) {
            this.Z = start;
        }
    }
}
