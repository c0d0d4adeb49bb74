/*
 * Lists nine document states. Gson reads and writes them as the quoted numbers 1 to 9 given in
 * SerializedName, so the JSON carries "5" for STATUS_DONE rather than the constant name.
 * getEntries keeps declaration order.
 */
package org.evrania.android.data.model.tasksandfiles;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DocumentStatus {

    /**
     * The SerializedName values run 1 to 9 in declaration order. Keep each value with its constant when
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

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
