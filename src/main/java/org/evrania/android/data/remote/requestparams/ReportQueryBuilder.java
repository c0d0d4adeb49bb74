/*
 * Collects report filters through chained setters and turns them into query parameters in build().
 * Dates are turned into strings as soon as they are set, so build() only copies stored strings and
 * numbers into a fresh map.
 */
package org.evrania.android.data.remote.requestparams;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.evrania.android.data.remote.typeadapters.DateAdapter;

public final class ReportQueryBuilder extends QueryBuilder {

    public static final Companion Companion = new Companion();

    private static final int DEFAULT_LIMIT = 30;

    private String startDate;
    private String endDate;
    private Integer status;
    private Integer year;
    /**
     * Page size sent when limit() is never called; offset likewise starts at 0, so both keys are
     * sent on every build.
     */
    private int limit = DEFAULT_LIMIT;
    private int offset;

    @Override
    public Map<String, String> build() {
        final Map<String, String> params = new HashMap<>();

        // Each filter is added only when it is set, so an unset filter sends no key at all.
        // Example: new ReportQueryBuilder().status(2).build() gives filter.status "2", limit "30"
        // and offset "0", and nothing else.
        if (startDate != null) {
            params.put("filter.startDate", String.valueOf(startDate));
        }

        if (endDate != null) {
            params.put("filter.endDate", String.valueOf(endDate));
        }

        if (status != null) {
            params.put("filter.status", String.valueOf(status));
        }

        if (year != null) {
            params.put("filter.year", String.valueOf(year));
        }

        params.put("limit", String.valueOf(limit));
        params.put("offset", String.valueOf(offset));

        return params;
    }

    /**
     * A null date is formatted to null, which clears the filter so that build() omits it.
     */
    public ReportQueryBuilder endDate(final Date endDate) {
        this.endDate = new DateAdapter().format(endDate);
        return this;
    }

    public ReportQueryBuilder limit(final int limit) {
        this.limit = limit;
        return this;
    }

    public ReportQueryBuilder offset(final int offset) {
        this.offset = offset;
        return this;
    }

    public ReportQueryBuilder startDate(final Date startDate) {
        this.startDate = new DateAdapter().format(startDate);
        return this;
    }

    public ReportQueryBuilder status(int status) {
        this.status = status;
        return this;
    }

    public ReportQueryBuilder year(int year) {
        this.year = year;
        return this;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
