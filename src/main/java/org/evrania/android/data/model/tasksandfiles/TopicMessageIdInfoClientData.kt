/*
 * Holds an id together with its topic's id, read from the keys Id and TopicId. Neither may be
 * null.
 */
package org.evrania.android.data.model.tasksandfiles

import com.google.gson.annotations.SerializedName

data class TopicMessageIdInfoClientData(
        @SerializedName("Id") val id: String,
        @SerializedName("TopicId") val topicId: String)
