package org.evrania.android.data.model.tasksandfiles

import com.google.gson.annotations.SerializedName

/**
 * Name and id of a document, each keyed by its SerializedName annotation.
 */
data class CreateMessageDocument(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Id")
    val id: Long
)
