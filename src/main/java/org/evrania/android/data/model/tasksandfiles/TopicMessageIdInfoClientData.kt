package org.evrania.android.data.model.tasksandfiles

import bb.c_2

/**
 * Ties a message id to its topic id; both are required non-null.
 */
data class TopicMessageIdInfoClientData(
        @c_2("Id") val id: String,
        @c_2("TopicId") val topicId: String)
