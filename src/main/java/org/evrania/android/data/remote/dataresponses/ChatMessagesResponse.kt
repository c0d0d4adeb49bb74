/*
 * Maps the JSON "messages" array into a list of ChatMessage objects through Gson.
 */
package org.evrania.android.data.remote.dataresponses

import com.google.gson.annotations.SerializedName
import org.evrania.android.data.model.chat.ChatMessage

data class ChatMessagesResponse (
	@SerializedName("messages")
	val messages: List<ChatMessage>
)
