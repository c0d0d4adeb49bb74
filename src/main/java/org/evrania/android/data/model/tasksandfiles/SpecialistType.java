/*
 * Lists three specialist kinds that Gson maps to and from the quoted JSON strings "1", "2" and "3"
 * instead of their constant names.
 */
package org.evrania.android.data.model.tasksandfiles;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SpecialistType {
    /**
     * The SerializedName values 1 to 3 follow declaration order.
     */
    @SerializedName("1") BOOK_KEEPER,
    @SerializedName("2") JURIST,
    @SerializedName("3") TAX_CONSULTANT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
