package org.evrania.android.data.model.tasksandfiles

import bb.c_2

/**
 * Its one nullable field uses the lowercase key "message", unlike the capitalised keys elsewhere.
 */
data class TopicMessage(@c_2("message") val message: String?)
