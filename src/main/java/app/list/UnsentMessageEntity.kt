/*
 * Wraps a not-yet-sent chat message as a list item dated by its local send date, never marked last
 * in chat, always shown as the user's own and not interactive.
 */
package app.list

import app.chat.ChatItemType
import org.evrania.android.data.model.chat.UnsentChatMessage

class UnsentMessageEntity(
    private val message: UnsentChatMessage
) : ListItem(
    message.localSendDate, false
) {
    override fun getPayload(): Any = message

    override fun getStatus(): ChatItemType = ChatItemType.OWN_MESSAGE

    override fun isInteractive(): Boolean = false

    /**
     * Equality and hash both rest on the wrapped message only.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnsentMessageEntity

        if (message != other.message) return false

        return true
    }


    override fun hashCode(): Int {
        return message.hashCode()
    }
}
