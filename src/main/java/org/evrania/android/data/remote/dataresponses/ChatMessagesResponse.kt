package org.evrania.android.data.remote.dataresponses

import bb.c_2
import org.evrania.android.data.model.chat.ChatMessage

/**
 * Non-null type: the list may be empty, but the property is never null.
 */
data class ChatMessagesResponse (
	@c_2("messages")
	val messages: List<ChatMessage>
)
