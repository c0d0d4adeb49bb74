/*
 * The author of a chat message as Gson reads it, where the JSON photoUrl key fills url.
 */
package org.evrania.android.data.model.chat

import com.google.gson.annotations.SerializedName

data class ChatOperator(

    @SerializedName("name")
    val name: String,

    @SerializedName("position")
    val position: String,

    @SerializedName("photoUrl")
    val url: String

)
