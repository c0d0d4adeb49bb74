/*
 * Gson model of a director: an Id key plus nullable surname, name and patronymic.
 */
package org.evrania.android.data.model

import com.google.gson.annotations.SerializedName

data class Director(
    @SerializedName("Id") var id: Int,
    @SerializedName("Surname") var surname: String?,
    @SerializedName("Name") var name: String?,
    @SerializedName("Patronymic") var patronymic: String?
)
