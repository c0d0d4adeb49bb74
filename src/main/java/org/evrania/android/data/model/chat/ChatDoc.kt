/*
 * A chat attachment. Gson maps the JSON type strings Image and Doc onto DocType through the
 * annotations, and an unknown value leaves type null.
 */
package org.evrania.android.data.model.chat

import com.google.gson.annotations.SerializedName

data class ChatDoc(

    @SerializedName("type")
    val type: DocType?,

    @SerializedName("name")
    var name: String,

    @SerializedName("url")
    val url: String

) {

    enum class DocType(val s: String) {

        @SerializedName("Image")
        IMAGE("Image"),

        @SerializedName("Doc")
        DOC("Doc")

    }

}
