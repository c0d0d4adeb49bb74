/*
 * Checks under Robolectric that ReportCache keeps complete and incomplete reports in two stores,
 * chosen by the status passed to saveReports and loadReports. After clearCache, loading either
 * store throws FileNotFoundException.
 */
package app.attachments2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.evrania.android.data.model.Report;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportCacheTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ReportCache cache = new ReportCache(context);

    @Test
    public void completeAndIncompleteListsAreKeptApartAndCleared() throws Exception {
        List<Report> complete = new ArrayList<>(Collections.singletonList(new Report(1, "НДС", null, null, 100, 2024, 1, "Quarter", null)));
        List<Report> incomplete = new ArrayList<>(Collections.singletonList(new Report(2, "УСН", null, null, 1, 2024, 1, "Year", null)));
        cache.saveReports(complete, 100);
        cache.saveReports(incomplete, 1);

        // The incomplete list is saved with 1 and loaded with 0 and still comes back, so the store
        // is not keyed by the exact status value. Only 100 reached the complete store here.
        assertEquals(complete, cache.loadReports(100));
        assertEquals(incomplete, cache.loadReports(0));

        cache.clearCache();
        // Each store is read from a file, so once it is cleared a load fails with an exception
        // instead of returning an empty list.
        assertThrows(FileNotFoundException.class, () -> cache.loadReports(100));
        assertThrows(FileNotFoundException.class, () -> cache.loadReports(1));
    }
}
