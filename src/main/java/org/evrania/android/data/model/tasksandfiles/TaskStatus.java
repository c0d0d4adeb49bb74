/*
 * Lists task states. Gson maps the first four to the quoted strings "1" to "4", and maps ALL,
 * which has no annotation, to its constant name.
 */
package org.evrania.android.data.model.tasksandfiles;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TaskStatus {
    @SerializedName("1") IN_PROGRESS,
    @SerializedName("2")  WAITING_FOR_USER_ACTION,
    @SerializedName("3") DONE,
    @SerializedName("4") PENDED,
    /**
     * ALL has no SerializedName value, unlike the other four.
     */
    ALL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
