/*
 * Turns Report data into display values. It formats the start and end dates as short "day month"
 * ranges, picks a highlight color for overdue reports, and resolves localized titles for filter
 * statuses. The constructor captures resource ids once, and the strings are looked up through the
 * Context on each call.
 */
package app.attachments2;

import android.content.Context;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.resources.ColorRes;
import app.resources.StringIds;

import org.evrania.android.data.model.Report;
import org.evrania.android.data.model.ReportFilterStatus;

public final class ReportPeriodFormatter {
    private final int allStatusTitle;
    private final int actualStatusTitle;
    private final int futureStatusTitle;
    private final int expiredStatusTitle;
    private final int completedStatusTitle;
    private final int overdueColor;
    private final int defaultColor;
    private final Context context;

    public ReportPeriodFormatter(Context context) {
        this.context = context;
        allStatusTitle = StringIds.reportStatusAll;
        actualStatusTitle = StringIds.reportStatusActual;
        futureStatusTitle = StringIds.reportStatusFuture;
        expiredStatusTitle = StringIds.reportStatusExpired;
        completedStatusTitle = StringIds.reportStatusCompleted;
        overdueColor = ColorRes.overdueColor;
        defaultColor = ColorRes.neutralColor;
    }

    private final String formatMonthDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The month name comes from the default locale and is lowercased. The format "%3.3s" then
        // pads or truncates it to exactly three characters, so the 5th of the month in March gives
        // "05 mar".
        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
        String lowerCase = month.toLowerCase();

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Object[] args = new Object[]{day, lowerCase};
        String result = String.format("%02d %3.3s", Arrays.copyOf(args, args.length));

        return result;
    }

    public final int getStatusColor(Report report) {
        // A report counts as overdue only when it has an end date, its status equals 1, and that
        // end date is strictly before the current moment. A null status makes equals return false,
        // so the default color is used.
        if (report.getEndDate() != null && Integer.valueOf(1).equals(report.getStatus()) && report.getEndDate().before(Calendar.getInstance().getTime())) {
            return this.overdueColor;
        } else {
            return this.defaultColor;
        }
    }

    public final String formatPeriod(Report report) {
        StringBuilder builder = new StringBuilder();
        if (report.getStartDate() != null && report.getEndDate() != null) {
            String start = this.formatMonthDay(report.getStartDate());
            String end = this.formatMonthDay(report.getEndDate());
            // The comparison is made on the formatted strings. Two dates with the same day and
            // month therefore collapse into one value even if their times or years differ. For
            // example, "05 mar" and "05 mar" give "05 mar" rather than a range.
            if (!start.equals(end)) {
                builder.append(start);
                builder.append(" - ");
                builder.append(end);
            } else {
                builder.append(start);
            }
        } else if (report.getStartDate() != null) {
            builder.append(this.formatMonthDay(report.getStartDate()));
        } else if (report.getEndDate() != null) {
            builder.append(this.formatMonthDay(report.getEndDate()));
        }
        // When both dates are null, the builder is untouched and an empty string is returned.
        String string = builder.toString();
        return string;
    }

    public final String getFilterTitle(ReportFilterStatus reportFilterStatus) {
        Context context = this.context;
        int titleRes;
        // A null status makes the switch throw NullPointerException.
        switch (reportFilterStatus) {
            case ACTUAL:
                titleRes = this.actualStatusTitle;
                break;
            case FUTURE:
                titleRes = this.futureStatusTitle;
                break;
            case EXPIRED:
                titleRes = this.expiredStatusTitle;
                break;
            case COMPLETED:
                titleRes = this.completedStatusTitle;
                break;
            case ALL:
                titleRes = this.allStatusTitle;
                break;
            default:
                // This branch is reached only by an enum constant that has no case above.
                throw new kotlin.NoWhenBranchMatchedException();
        }

        String string = context.getString(titleRes);
        return string;
    }
}
