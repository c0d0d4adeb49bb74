package org.evrania.android.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A chat message not sent yet, with the paths of its files and whether each is an image. */
@Entity(tableName = "unsent_chat_messages")
data class UnsentChatMessageEntity(
    val text: String?,
    val filesPaths: List<String>?,
    val isImage: List<Boolean>?,
    val companyId: String?,
    @PrimaryKey val id: String
)
