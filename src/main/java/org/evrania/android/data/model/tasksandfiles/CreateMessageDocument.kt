package org.evrania.android.data.model.tasksandfiles

import bb.c_2

/**
 * Name and id of a document, each keyed by its c_2 annotation.
 */
data class CreateMessageDocument(
    @c_2("Name")
    val name: String,
    @c_2("Id")
    val id: Long
)
