/*
 * Builds paging parameters for a task list request from a since-date, a since-id and an optional
 * limit, all set through chained setters that return the same builder.
 */
package org.evrania.android.data.remote.requestparams;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.evrania.android.data.remote.typeadapters.DateAdapter;

public final class TasksQueryBuilder extends QueryBuilder {

    public static final Companion Companion = new Companion();

    private static final int DEFAULT_LIMIT = 30;

    /**
     * Null until limit() is called; build() then substitutes DEFAULT_LIMIT.
     */
    private Integer limit;
    private String sinceDate;
    private String sinceId;

    @Override
    public Map<String, String> build() {
        final Map<String, String> params = new HashMap<>();

        // All three keys are sent together or not at all. Without both a since-date and a since-id
        // the map is empty, even if limit() was called. Example: sinceId("a") plus a non-null date
        // and no limit gives sinceDate, sinceId "a" and limit "30". A null date passed to
        // sinceDate also leaves the map empty.
        if (sinceDate != null && sinceId != null) {
            params.put("limit", String.valueOf(limit != null ? limit : DEFAULT_LIMIT));
            params.put("sinceDate", String.valueOf(sinceDate));
            params.put("sinceId", String.valueOf(sinceId));
        }

        return params;
    }

    public TasksQueryBuilder limit(final int limit) {
        this.limit = limit;
        return this;
    }

    public TasksQueryBuilder sinceDate(final Date sinceDate) {
        this.sinceDate = new DateAdapter().format(sinceDate);
        return this;
    }

    public TasksQueryBuilder sinceId(final String sinceId) {
        this.sinceId = sinceId;
        return this;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
