package org.evrania.android.data.model

import serialization.JsonName
import com.google.gson.Gson
import entity.User2

data class User(

    @JsonName("defaultAvatarDrawable")
    var defaultAvatarId: Int? = null,

    @JsonName("customAvatar")
    var customAvatarId: Int? = null,

    @JsonName("Fio")
    val fio: String?,

    @JsonName("Phone")
    val phone: String?,

    @JsonName("Email")
    val email: String?

) {

    /**
     * Serialises the whole user with a fresh Gson instance, avatar ids included, into the User2
     * data field.
     */
    fun toUserEntity(): User2 {
        val data = Gson().toJson(this)
        return User2(data = data)
    }

}
