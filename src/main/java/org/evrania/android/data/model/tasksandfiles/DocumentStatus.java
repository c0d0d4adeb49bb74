package org.evrania.android.data.model.tasksandfiles;

import com.google.gson.annotations.SerializedName;

import ge.a_2;
import ge.b_2;

public enum DocumentStatus {

    /**
     * The c_2 values run 1 to 9 in declaration order. Keep each value with its constant when
     * reordering.
     */
    @SerializedName("1")STATUS_PROCESSING,
    @SerializedName("2")STATUS_DUPLICATE,
    @SerializedName("3")STATUS_DRAFT,
    @SerializedName("4")STATUS_DISREGARD,
    @SerializedName("5") STATUS_DONE,
    @SerializedName("6")STATUS_DAMAGED,
    @SerializedName("7")STATUS_POOR_IMAGE_QUALITY,
    @SerializedName("8")STATUS_INCOMPLETE,
    @SerializedName("9")STATUS_WITHOUT_STAMP;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
