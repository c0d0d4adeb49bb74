/*
 * Tests ReportPeriodFormatter under Robolectric with the default locale forced to English.
 * formatPeriod prints a report's start and end as a two-digit day and a short lowercase month, and
 * prints one date when both give the same text. getStatusColor marks a report overdue only when
 * its status is open and its end date has passed. The report helper varies only the dates and the
 * status.
 */
package app.attachments2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.resources.ColorRes;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.evrania.android.data.model.Report;
import org.evrania.android.data.model.ReportFilterStatus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportPeriodFormatterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ReportPeriodFormatter formatter = new ReportPeriodFormatter(context);
    private Locale previous;

    /**
     * The month names follow Locale.getDefault, so the old default is saved here and put back in
     * restore, leaving other tests unaffected.
     */
    @Before
    public void english() {
        previous = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
    }

    @After
    public void restore() {
        Locale.setDefault(previous);
    }

    private static Report report(Date start, Date end, Integer status) {
        return new Report(1, "НДС", start, end, status, 2024, 1, "Quarter", null);
    }

    /**
     * GregorianCalendar months are zero-based, so day(2024, 2, 5) is 5 March 2024 and prints as 05
     * mar.
     */
    private static Date day(int year, int month, int day) {
        return new GregorianCalendar(year, month, day).getTime();
    }

    @Test
    public void periodPrintsEachDistinctEnd() {
        assertEquals("05 mar - 10 mar", formatter.formatPeriod(report(day(2024, 2, 5), day(2024, 2, 10), 1)));
        // The start and end are a year apart but both print as 05 mar, so only one is shown; the
        // formatter compares the printed text, not the dates.
        assertEquals("05 mar", formatter.formatPeriod(report(day(2023, 2, 5), day(2024, 2, 5), 1)));
        // A missing start leaves only the end. When both are missing the result is an empty
        // string.
        assertEquals("10 mar", formatter.formatPeriod(report(null, day(2024, 2, 10), 1)));
        assertEquals("", formatter.formatPeriod(report(null, null, 1)));
    }

    @Test
    public void onlyAnOpenReportPastItsEndIsOverdue() {
        // An end in 2000 is past and one in 2999 is future. Status 100 counts as closed, so that
        // report stays neutral even though its end has passed.
        assertEquals(ColorRes.overdueColor, formatter.getStatusColor(report(null, day(2000, 0, 1), 1)));
        assertEquals(ColorRes.neutralColor, formatter.getStatusColor(report(null, day(2000, 0, 1), 100)));
        assertEquals(ColorRes.neutralColor, formatter.getStatusColor(report(null, day(2999, 0, 1), 1)));
        // The filter title comes back in Russian even though the default locale is English.
        assertEquals("Просроченные", formatter.getFilterTitle(ReportFilterStatus.EXPIRED));
    }
}
