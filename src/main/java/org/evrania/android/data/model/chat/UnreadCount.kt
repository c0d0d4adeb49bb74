/*
 * Holds the number of unread chat messages, read from the JSON count key.
 */
package org.evrania.android.data.model.chat

import com.google.gson.annotations.SerializedName

data class UnreadCount(

    @SerializedName("count")
    val count: Int

)
