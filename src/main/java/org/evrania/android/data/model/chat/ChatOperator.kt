package org.evrania.android.data.model.chat

import serialization.JsonName

/**
 * The photoUrl key maps to url; all three fields are non-null.
 */
data class ChatOperator(

    @JsonName("name")
    val name: String,

    @JsonName("position")
    val position: String,

    @JsonName("photoUrl")
    val url: String

)
