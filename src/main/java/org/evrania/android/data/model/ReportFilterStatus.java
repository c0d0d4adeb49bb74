package org.evrania.android.data.model;

import ge.a_2;
import ge.b_2;

public enum ReportFilterStatus {
    ALL,
    ACTUAL,
    FUTURE,
    EXPIRED,
    COMPLETED;

    /**
     * Built once from values(), so it follows declaration order.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
