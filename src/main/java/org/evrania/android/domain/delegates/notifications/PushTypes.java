/*
 * Lists push message types. Gson maps lowercase JSON names such as chat_new_message to each
 * constant.
 */
package org.evrania.android.domain.delegates.notifications;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PushTypes {
    @SerializedName("chat_new_message")
    CHAT_NEW_MESSAGE,

    @SerializedName("task_new_comment")
    TASK_NEW_COMMENT,

    @SerializedName("info")
    INFO,
    ;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<PushTypes> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PushTypes> getEntries() {
        return entries;
    }
}
