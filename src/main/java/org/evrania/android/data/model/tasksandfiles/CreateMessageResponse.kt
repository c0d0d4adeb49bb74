/*
 * Gson maps the JSON keys MessageId and Documents to an id and its document list.
 */
package org.evrania.android.data.model.tasksandfiles

import com.google.gson.annotations.SerializedName

data class CreateMessageResponse(
    @SerializedName("MessageId")
    val messageId: Long,
    @SerializedName("Documents")
    val documents: List<CreateMessageDocument>
)
