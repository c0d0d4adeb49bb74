/*
 * A user profile read from JSON, which toUserEntity serializes whole back to a JSON string and
 * wraps in a database entity.
 */
package org.evrania.android.data.model

import com.google.gson.annotations.SerializedName
import com.google.gson.Gson
import org.evrania.android.data.local.db.entities.UserEntity

data class User(

    @SerializedName("defaultAvatarDrawable")
    var defaultAvatarId: Int? = null,

    @SerializedName("customAvatar")
    var customAvatarId: Int? = null,

    @SerializedName("Fio")
    val fio: String?,

    @SerializedName("Phone")
    val phone: String?,

    @SerializedName("Email")
    val email: String?

) {

    /**
     * Gson omits null fields by default, so avatar ids that are unset are missing from the stored
     * string.
     */
    fun toUserEntity(): UserEntity {
        val data = Gson().toJson(this)
        return UserEntity(user = data)
    }

}
