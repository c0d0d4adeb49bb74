/*
 * Turns a millisecond timestamp into a short label. It returns a localized word for today or for
 * yesterday, and otherwise the day and full month name. formatRelative tries these three cases in
 * that order, and isYesterday decides the middle one by comparing calendar fields.
 */
package app.common;

import android.content.Context;
import android.text.format.DateUtils;

import app.resources.StringIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateLabelFormatter {

    /**
     * The pattern gives the day number and full month name with no year. The locale is read once,
     * when this formatter is constructed.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM", Locale.getDefault());

    public final String formatRelative(Context context, long timestamp) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Future timestamps match neither word check and fall through to the date pattern.
        if (DateUtils.isToday(timestamp)) {
            String string = context.getString(StringIds.stringTodayWord);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        } else if (isYesterday(timestamp)) {
            String string2 = context.getString(StringIds.stringYesterdayWord);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            return string2;
        } else {
            SimpleDateFormat simpleDateFormat = this.dateFormat;
            Date date = new Date();
            date.setTime(timestamp);
            String format = simpleDateFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return format;
        }
    }

    private final boolean isYesterday(long timestamp) {
        // Both day-of-year and year are compared. On the first day of a year, the previous year's
        // last day still matches, while the same day number in another year does not.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar messageDate = Calendar.getInstance();
        messageDate.setTimeInMillis(timestamp);
        
        // Check if message date falls on the day before today
        return yesterday.get(Calendar.DAY_OF_YEAR) == messageDate.get(Calendar.DAY_OF_YEAR) &&
               yesterday.get(Calendar.YEAR) == messageDate.get(Calendar.YEAR);
    }
}
