/*
 * Request body with type, title and message; Id and Extra default to null, which Gson's default
 * settings omit from the JSON.
 */
package org.evrania.android.data.remote.requestparams

import com.google.gson.annotations.SerializedName

data class TestPushParams(
        @SerializedName("Type")
        val type: String?,

        @SerializedName("Title")
        val title: String?,

        @SerializedName("Message")
        val message: String?,

        @SerializedName("Id")
        val id: String? = null,

        @SerializedName("Extra")
        val extra: String? = null
)
