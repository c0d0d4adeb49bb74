package org.evrania.android.data.local.db.entities

import androidx.room.Entity

/** An attachment of a cached chat message. */
@Entity(tableName = "chat_docs", primaryKeys = ["messageId", "url", "name"])
data class ChatDocEntity(
    val type: String?,
    val name: String,
    val url: String,
    val messageId: String,
    val companyId: String
)
