package org.evrania.android.data.model.tasksandfiles;

import com.google.gson.annotations.SerializedName;

import ge.a_2;
import ge.b_2;

public enum SpecialistType {
    /**
     * The c_2 values 1 to 3 follow declaration order.
     */
    @SerializedName("1") BOOK_KEEPER,
    @SerializedName("2") JURIST,
    @SerializedName("3") TAX_CONSULTANT;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
