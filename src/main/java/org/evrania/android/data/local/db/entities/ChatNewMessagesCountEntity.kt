package org.evrania.android.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The number of unread chat messages. */
@Entity(tableName = "chat_new_messages_count")
data class ChatNewMessagesCountEntity(
    @PrimaryKey val id: Int,
    val newMessagesCount: Int
)
