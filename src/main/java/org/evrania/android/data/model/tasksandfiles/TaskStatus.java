package org.evrania.android.data.model.tasksandfiles;

import com.google.gson.annotations.SerializedName;

import ge.a_2;
import ge.b_2;

public enum TaskStatus {
    @SerializedName("1") IN_PROGRESS,
    @SerializedName("2")  WAITING_FOR_USER_ACTION,
    @SerializedName("3") DONE,
    @SerializedName("4") PENDED,
    /**
     * ALL has no c_2 value, unlike the other four.
     */
    ALL;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
