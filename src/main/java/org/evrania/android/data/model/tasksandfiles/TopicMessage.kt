/*
 * Wraps one message text under the JSON key "message". The text may be null.
 */
package org.evrania.android.data.model.tasksandfiles

import com.google.gson.annotations.SerializedName

data class TopicMessage(@SerializedName("message") val message: String?)
