/*
 * Lists the five report filter states; getEntries gives them in declaration order, starting with
 * ALL.
 */
package org.evrania.android.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportFilterStatus {
    ALL,
    ACTUAL,
    FUTURE,
    EXPIRED,
    COMPLETED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
