/*
 * Phone and confirmation code body; the Int code serializes as a JSON number, so leading zeros are
 * dropped.
 */
package org.evrania.android.data.remote.requestparams

import com.google.gson.annotations.SerializedName

data class CheckSmsCodeParams(
        @SerializedName("Phone") val phone: String,
        @SerializedName("ConfirmCode") val code: Int
)
