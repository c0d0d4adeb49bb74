package org.evrania.android.data.model.chat

import serialization.JsonName

data class ChatDoc(

    @JsonName("type")
    val type: DocType?,

    @JsonName("name")
    var name: String,

    @JsonName("url")
    val url: String

) {

    /**
     * Each constant's s repeats its JsonName key, so keep both in step.
     */
    enum class DocType(val s: String) {

        @JsonName("Image")
        IMAGE("Image"),

        @JsonName("Doc")
        DOC("Doc")

    }

}
