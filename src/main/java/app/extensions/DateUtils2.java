/*
 * isSameDay compares two dates by calendar year and day of year, and a null other date is never
 * the same day.
 */
package app.extensions;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateUtils2 {
    public static final boolean isSameDay(Date date, Date other) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        if (other == null) {
            return false;
        }
        // Calendar.getInstance uses the default time zone, so two instants an hour apart across
        // local midnight give false.
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date);
        calendar2.setTime(other);
        // Field 6 is Calendar.DAY_OF_YEAR, field 1 is Calendar.YEAR.
        return calendar1.get(6) == calendar2.get(6) && calendar1.get(1) == calendar2.get(1);
    }
}
