package org.evrania.android.data.model.tasksandfiles

import bb.c_2
import java.util.ArrayList
import java.util.Date

/**
 * Only id is non-null; every other field, including author and documents, may be null.
 */
data class TopicComment(
        @c_2("Id") val id: String,
        @c_2("AuthorId") val authorId: String?,
        @c_2("Author") val author: Author?,
        @c_2("Text") val text: String?,
        @c_2("DateTime") val dateTime: Date?,
        @c_2("Documents") val documents: ArrayList<AttachedDocument>?
)
