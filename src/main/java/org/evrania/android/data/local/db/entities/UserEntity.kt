package org.evrania.android.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import org.evrania.android.data.model.User

/** The one stored user: the profile as JSON in [user]. */
@Entity(tableName = "users")
data class UserEntity(
    @PrimaryKey val id: Int = 0,
    val user: String
) {
    fun toUser(): User = Gson().fromJson(user, User::class.java)
}
