/*
 * Wraps a delivered chat message as an interactive list item, passing its send date and
 * last-in-chat flag to ListItem; equality and hash depend only on the wrapped message.
 */
package app.list

import app.chat.ChatItemType
import org.evrania.android.data.model.chat.ChatMessage

class ChatMessageEntity(
    private val message: ChatMessage
) : ListItem(
    message.sendDate,
    message.isLastMessageInChat
) {
    override fun getPayload(): Any = message

    override fun getStatus(): ChatItemType {
        // Direction IN maps to OWN_MESSAGE; any other direction, null included, maps to
        // OPERATOR_MESSAGE.
        return if (direction == ChatMessage.Direction.IN) ChatItemType.OWN_MESSAGE else ChatItemType.OPERATOR_MESSAGE
    }

    override fun isInteractive(): Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatMessageEntity

        if (message != other.message) return false

        return true
    }

    val direction: ChatMessage.Direction?
        get() = message.direction


    override fun hashCode(): Int {
        return message.hashCode()
    }
}
