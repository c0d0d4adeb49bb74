package org.evrania.android.data.model.tasksandfiles

import bb.c_2

/**
 * messageId together with the documents listed with it.
 */
data class CreateMessageResponse(
    @c_2("MessageId")
    val messageId: Long,
    @c_2("Documents")
    val documents: List<CreateMessageDocument>
)
