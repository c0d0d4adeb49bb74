/*
 * A chat message with its author and attachments. Its text is converted through toSpanned and
 * stripTags for display and search, and equality is based on content rather than id.
 */
package org.evrania.android.data.model.chat

import app.extensions.stripTags
import app.extensions.toSpanned
import com.google.gson.annotations.SerializedName

data class ChatMessage(

    @SerializedName("id")
    val id: String,

    @SerializedName("sendDate")
    val sendDate: Long,

    @SerializedName("text")
    val text: String,

    @SerializedName("direction")
    val direction: Direction?,

    @SerializedName("author")
    var operator: ChatOperator?,

    @SerializedName("attachments")
    val attachments: List<ChatDoc>

) {

    enum class Direction(val s: String) {

        @SerializedName("In")
        IN("In"),

        @SerializedName("Out")
        OUT("Out")

    }

    /**
     * Placeholder message: blank id and text, sendDate -1, no direction or author, and no
     * attachments.
     */
    constructor() : this("", -1, "", null, null, emptyList<ChatDoc>())

    fun addOperator(operator: ChatOperator?) {
        this.operator = operator
    }

    /**
     * A null substring yields false; otherwise the case-insensitive match runs on the same cleaned
     * text that getPurifiedText returns.
     */
    fun textContainsSubstring(substring: String?): Boolean {
        return substring?.let { substringNotNull ->
            val cleanedText = text
                .toSpanned()
                .toString()
                .stripTags()
            cleanedText.contains(substringNotNull, ignoreCase = true)
        } ?: false
    }

    fun getPurifiedText(): String {
        return text
            .toSpanned()
            .toString()
            .stripTags()
    }

    // The id is ignored; the send date only counts when both messages are outgoing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatMessage

        // For example, two incoming messages with the same text, author and attachments but
        // different send dates compare equal.
        if (direction == Direction.OUT && other.direction == Direction.OUT && sendDate != other.sendDate) return false
        if (isLastMessageInChat != other.isLastMessageInChat) return false
        if (text != other.text) return false
        if (direction != other.direction) return false
        if (operator != other.operator) return false
        if (attachments != other.attachments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Mirrors equals by hashing the date only for outgoing messages, which keeps equal objects
        // hashing alike.
        result = 31 * result + (if (direction == Direction.OUT) sendDate.hashCode() else 0)
        result = 31 * result + isLastMessageInChat.hashCode()
        result = 31 * result + (direction?.hashCode() ?: 0)
        result = 31 * result + (operator?.hashCode() ?: 0)
        result = 31 * result + attachments.hashCode()
        return result
    }

    /**
     * Because this is declared in the body, copy and toString leave it out, yet equals and
     * hashCode include it, so changing it alters the hash of a stored message.
     */
    var isLastMessageInChat: Boolean = false
}
