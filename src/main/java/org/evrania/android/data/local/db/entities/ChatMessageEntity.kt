package org.evrania.android.data.local.db.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A cached chat message of a company; [name], [position] and [url] describe the operator. */
@Entity(tableName = "chat_messages", indices = [Index("sendDate")])
data class ChatMessageEntity(
    @PrimaryKey val id: String,
    val sendDate: Long,
    val text: String,
    val direction: String?,
    val companyId: String,
    val name: String?,
    val position: String?,
    val url: String?
)
