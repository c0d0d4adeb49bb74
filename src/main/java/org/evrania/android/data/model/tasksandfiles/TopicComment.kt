/*
 * A comment on a topic as Gson reads it. It carries the author both as an id and as an object, the
 * text and its time, and any attached documents. Every field except id may be null.
 */
package org.evrania.android.data.model.tasksandfiles

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date

data class TopicComment(
        @SerializedName("Id") val id: String,
        @SerializedName("AuthorId") val authorId: String?,
        @SerializedName("Author") val author: Author?,
        @SerializedName("Text") val text: String?,
        @SerializedName("DateTime") val dateTime: Date?,
        @SerializedName("Documents") val documents: ArrayList<AttachedDocument>?
)
