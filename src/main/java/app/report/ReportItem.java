/*
 * Immutable row model for one report: a formatted period text, a title, and an int that
 * ReportPresenter fills with a status color resource id.
 */
package app.report;

import kotlin.jvm.internal.Intrinsics;

public final class ReportItem {
    /**
     * Holds the color resource id that ReportViewHolder passes to ContextCompat.getColor, not a
     * quantity.
     */
    private final int count;
    private final String date;
    private final String title;

    public ReportItem(String date, String title, int count) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(title, "title");
        this.date = date;
        this.title = title;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getTitle() {
        return this.title;
    }
}
